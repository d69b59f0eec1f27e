/*
 * Holds the limits a VideoConfiguration can take, as Gson reads them from JSON: a quality Range,
 * H264 ranges for encoding interval, frame rate and GOV length, and a list of available
 * resolutions.
 */
package vn.com.quadeno.vcloudcam.data.entity

import com.google.gson.annotations.SerializedName

data class VideoConfigurationOptions(
    @field:SerializedName("H264")

    val h264: H264,

    @field:SerializedName("QualityRange")

    val qualityRange: Range
) {
    data class H264(
        @field:SerializedName("EncodingIntervalRange")

        val EncodingIntervalRange: Range,

        @field:SerializedName("FrameRateRange")

        val FrameRateRange: Range,

        @field:SerializedName("GovLengthRange")

        val GovLengthRange: Range,

        @field:SerializedName("ResolutionsAvailable")

        val ResolutionsAvailable: List<VideoConfiguration.Resolution>
        )
    /**
     * Each bound is read from its own key, "Max" or "Min", into a plain Int.
     */
    data class Range(
        @field:SerializedName("Max")

        val max: Int,

        @field:SerializedName("Min")

        val min: Int
    )
}
