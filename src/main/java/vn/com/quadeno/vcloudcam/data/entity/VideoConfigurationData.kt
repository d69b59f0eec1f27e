/*
 * Pairs a VideoConfiguration, read from the key "videoEncoderConfig", with a camUuid string.
 */
package vn.com.quadeno.vcloudcam.data.entity

import com.google.gson.annotations.SerializedName

data class VideoConfigurationData(
    @field:SerializedName("videoEncoderConfig")

    val videoEncoderConfig: VideoConfiguration,

    @field:SerializedName("camUuid")

    val camUuid: String
)
