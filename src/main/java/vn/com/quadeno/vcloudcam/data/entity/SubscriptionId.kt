package vn.com.quadeno.vcloudcam.data.entity

import com.android.billingclient.api.SkuDetails
import com.google.gson.annotations.SerializedName

/**
 * A plan on sale; id is its store sku.
 */
data class SubscriptionId(
    @SerializedName("id") val id: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("maxCam") val maxCam: Int?,
    @SerializedName("billingPeriod") val billingPeriod: String?,
    @SerializedName("resolution") val resolution: Int?,
    @SerializedName("maxFps") val maxFps: Int?,
    @SerializedName("durationStorage") val durationStorage: Long?,
    @SerializedName("numLiveView") val numLiveView: Int?
) {
    /**
     * The store's details, saved with the order for the order confirmation.
     */
    var skuDetail: SkuDetails? = null
}
