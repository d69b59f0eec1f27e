/*
 * Carries one notification record; readed is mutable so it can be marked read, while data and
 * contents are untyped, so their shape is fixed only by the JSON.
 */
package vn.com.quadeno.vcloudcam.data.entity

import com.google.gson.annotations.SerializedName

data class NotifyInfo(
    @SerializedName("time") val time: String?,
    @SerializedName("timestamp") val timestamp: Long?,
    @SerializedName("type") val type: String?,
    @SerializedName("sub_type") val subType: String?,
    @SerializedName("readed") var readed: Boolean?,
    @SerializedName("data") val data: Any?,
    @SerializedName("contents") val contents: Any?,
)
