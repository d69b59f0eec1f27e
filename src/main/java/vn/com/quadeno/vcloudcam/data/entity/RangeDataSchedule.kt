package vn.com.quadeno.vcloudcam.data.entity

import com.google.gson.annotations.SerializedName

/**
 * rangeTime is bound to the "time" key, so renaming the property leaves the JSON format unchanged.
 */
data class RangeDataSchedule(
    @SerializedName("beginDay") var beginDay: Long,
    @SerializedName("time") var rangeTime: List<TimeRange>
)
