package vn.com.quadeno.vcloudcam.data.entity

import com.google.gson.annotations.SerializedName

/**
 * Property names equal the snake_case JSON keys, which each annotation also pins.
 */
data class BasicAINotifyData(
    @SerializedName("cam_uuid") val cam_uuid: String,
    @SerializedName("cam_name") val cam_name: String,
    @SerializedName("img_url") val img_url: String,
    @SerializedName("location") val location: String
)
