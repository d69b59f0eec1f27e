package vn.com.quadeno.vcloudcam.data.entity

import com.google.gson.annotations.SerializedName

/**
 * Offsets in seconds from the schedule's begin.
 */
data class TimeRange(@SerializedName("begin") val begin: Long, @SerializedName("end") val end: Long)
