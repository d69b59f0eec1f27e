package vn.com.quadeno.vcloudcam.data.entity

import com.google.gson.annotations.SerializedName

/**
 * uuid names the uploaded image in a later face registration.
 */
data class UploadImageResponse(@SerializedName("uuid") val uuid: String?)
