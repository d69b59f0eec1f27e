/*
 * Describes an ONVIF camera's identity, connection details, streams and last error, using
 * lowercase keys unlike OnvifDeviceInfo. Because every parameter has a default, Kotlin also
 * generates a no-argument constructor, so fields missing from the JSON stay null.
 */
package vn.com.quadeno.vcloudcam.data.entity

import com.google.gson.annotations.SerializedName

/**
 * Only hardwareId is a var, so it alone can change after creation.
 */
data class OnvifMediaInfo(
    @SerializedName("name") val name: String? = null,
    @SerializedName("manufacturer") val manufacturer: String? = null,
    @SerializedName("model") val model: String? = null,
    @SerializedName("serial") val serial: String? = null,
    @SerializedName("mac") val mac: String? = null,
    @SerializedName("hardwareId") var hardwareId: String? = null,
    @SerializedName("xadd") val xadd: String? = null,
    @SerializedName("user") val user: String? = null,
    @SerializedName("password") val password: String? = null,
    @SerializedName("proto") val proto: String? = null,
    @SerializedName("authorize") val authorize: String? = null,
    @SerializedName("streams") val streams: List<StreamInfo>? = null,
    @SerializedName("lastError") val lastError: String? = null,
)
