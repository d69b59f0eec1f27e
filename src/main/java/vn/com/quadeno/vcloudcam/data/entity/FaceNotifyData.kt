/*
 * Gson-mapped face notification tying a camera (uuid, name, location) to a face (id, name, label)
 * with its face, registered-face and image URLs. Every property except description is publicly
 * mutable.
 */
package vn.com.quadeno.vcloudcam.data.entity

import com.google.gson.annotations.SerializedName

/**
 * Besides the strings, it carries a Float temp with its temp_config counterpart and integer
 * forbidden_minute and late_time values.
 */
data class FaceNotifyData(
    @SerializedName("cam_uuid")
    var camUuid: String,
    @SerializedName("cam_name")
    var camName: String,
    @SerializedName("location")
    var location: String,
    @SerializedName("face_id")
    var faceId: String,
    @SerializedName("face_name")
    var faceName: String,
    @SerializedName("face_url")
    var faceUrl: String,
    @SerializedName("reg_face_url")
    var regFaceUrl: String,
    @SerializedName("img_url")
    var imgUrl: String,
    @SerializedName("description")
    private var description: String,
    @SerializedName("label")
    var label: String,
    @SerializedName("forbidden_minute")
    var forbiddenMinute: Int,
    @SerializedName("temp")
    var temperature: Float,
    @SerializedName("temp_config")
    var temperatureConfig: Float,
    @SerializedName("late_time")
    var lateTime: Int
)
