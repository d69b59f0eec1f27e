/*
 * Groups time ranges with an optional day schedule read from JSON.
 */
package vn.com.quadeno.vcloudcam.data.entity

import com.google.gson.annotations.SerializedName

/**
 * dataSchedule reads the daySchedule key and may be null.
 */
data class RangeData(
    @SerializedName("rangeTime") var rangeTime: List<Range>,
    @SerializedName("daySchedule") var dataSchedule: RangeDataSchedule?
)
