/*
 * Gson-mapped rate settings; each field is nullable and stays null when its JSON key is missing.
 */
package vn.com.quadeno.vcloudcam.data.entity

import com.google.gson.annotations.SerializedName

data class RateControl(
    @SerializedName("bitrate")
    var bitrate: Int? = null,
    @SerializedName("fps")
    var fps: Int? = null,
    @SerializedName("encodinginterval")
    var encodingInterval: Int? = null
)
