package vn.com.quadeno.vcloudcam.data.entity

import com.google.gson.annotations.SerializedName

/**
 * timeRanges is bound to the "time" key, so renaming the property leaves the JSON format unchanged.
 */
data class RangeDataSchedule(
    @SerializedName("beginDay") var begin: Long,
    @SerializedName("time") var timeRanges: List<TimeRange>
)
