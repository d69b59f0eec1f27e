/*
 * Wraps a list of notification records with an optional total count.
 */
package vn.com.quadeno.vcloudcam.data.entity

import com.google.gson.annotations.SerializedName

data class NotifyLogResponse(
    @SerializedName("eventLog") val eventLog: List<NotifyInfo>,
    @SerializedName("total") val total: Int?,
)
