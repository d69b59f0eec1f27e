package vn.com.quadeno.vcloudcam.data.entity

import com.google.gson.annotations.SerializedName

/**
 * Each annotation pins the snake_case JSON key of its camelCase property.
 */
data class BasicAINotifyData(
    @SerializedName("cam_uuid") val camUuid: String,
    @SerializedName("cam_name") val camName: String,
    @SerializedName("img_url") val imgUrl: String,
    @SerializedName("location") val location: String
)
