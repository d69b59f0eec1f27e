/*
 * Models a subscription record parsed from JSON, with optional Google or Apple purchase details, a
 * skuInfo slot filled after parsing, and a check on the license id format.
 */
package vn.com.quadeno.vcloudcam.data.entity

import com.google.gson.annotations.SerializedName

data class Subscription(
    @SerializedName("id") private val id: Int? = null,
    @SerializedName("invoiceId") val invoiceId: String? = null,
    @SerializedName("licenseId") val licenseId: String? = null,
    @SerializedName("recordStream") private val recordStream: String? = null,
    @SerializedName("resolution") val resolution: Int? = null,
    @SerializedName("total") val total: Int? = 0,
    @SerializedName("typeStorage") private val typeStorage: String? = null,
    @SerializedName("chargeTime") val chargeTime: Long? = null,
    @SerializedName("userId") private val userId: Int? = 0,
    @SerializedName("numberCameraMapped") val numberCameraMapped: Int? = 0,
    @SerializedName("durationStorage") val durationStorage: Long? = 0L,
    @SerializedName("expire") val expire: Long? = 0L,

    @SerializedName("subscription_google") private val subscriptionGoogle: SubscriptionGoogle? = null,
    @SerializedName("subscription_apple") private val subscriptionApple: SubscriptionApple? = null
) {
    /**
     * Declared outside the constructor, so equals, hashCode, toString and copy ignore it; it stays
     * null until something sets it.
     */
    var skuInfo: SubscriptionId? = null

    val isVboxLicense: Boolean get() {
        // For licenseId "x-vbox-1" the parts are [x, vbox, 1] and the result is true; a null id
        // gives false.
        val idArr = (licenseId ?: return false).split('-')
        if (idArr.size < 2) return false

        return idArr[1] == "vbox"
    }
}
