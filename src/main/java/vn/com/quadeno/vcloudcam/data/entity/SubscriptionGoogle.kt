/*
 * Holds Google purchase identifiers parsed from JSON; all four are private and nullable, so a
 * missing key simply leaves null.
 */
package vn.com.quadeno.vcloudcam.data.entity

import com.google.gson.annotations.SerializedName

data class SubscriptionGoogle(
    @SerializedName("purchaseToken") private val purchaseToken: String?,
    @SerializedName("orderId") private val orderId: String?,
    @SerializedName("subscriptionId") private val subscriptionId: String?,
    @SerializedName("TrackUuid") private val TrackUuid: String?
)
