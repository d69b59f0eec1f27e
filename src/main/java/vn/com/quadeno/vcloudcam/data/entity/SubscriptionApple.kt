/*
 * Holds Apple purchase identifiers parsed from JSON under snake_case keys; all are private, so no
 * code outside this class can read them.
 */
package vn.com.quadeno.vcloudcam.data.entity

import com.google.gson.annotations.SerializedName

data class SubscriptionApple(
    @SerializedName("original_transaction_id") private val originalTransaction_Id: String?,
    @SerializedName("subscription_id") private val subscriptionId: String?,
    @SerializedName("transaction_id") private val transactionId: String?
)
