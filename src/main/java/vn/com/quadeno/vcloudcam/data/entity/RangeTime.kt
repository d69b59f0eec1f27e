package vn.com.quadeno.vcloudcam.data.entity

/**
 * One schedule range as hour texts, start and end.
 */
data class RangeTime(val start: String, val end: String)
