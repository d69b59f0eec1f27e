package vn.com.quadeno.vcloudcam.data.entity

import com.google.gson.annotations.SerializedName

/**
 * Properties renamed from their JSON keys, like temperature from "temp" and lateTime from
 * "late_time", depend on the SerializedName strings, which must match the server keys.
 */
data class FaceNotifyData(
    @SerializedName("cam_uuid")
    var cam_uuid: String,
    @SerializedName("cam_name")
    var cam_name: String,
    @SerializedName("location")
    var location: String,
    @SerializedName("face_id")
    var face_id: String,
    @SerializedName("face_name")
    var face_name: String,
    @SerializedName("face_url")
    var face_url: String,
    @SerializedName("reg_face_url")
    var reg_face_url: String,
    @SerializedName("img_url")
    var img_url: String,
    @SerializedName("description")
    private var description: String,
    @SerializedName("label")
    var label: String,
    @SerializedName("forbidden_minute")
    var forbidden_minute: Int,
    @SerializedName("temp")
    var temperature: Float,
    @SerializedName("temp_config")
    var temperatureConfig: Float,
    @SerializedName("late_time")
    var lateTime: Int
)
