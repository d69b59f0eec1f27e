/*
 * Holds one ONVIF device from capitalized JSON keys: its id, name, service address (XAddr) and
 * login credentials.
 */
package vn.com.quadeno.vcloudcam.data.entity

import com.google.gson.annotations.SerializedName

data class OnvifDeviceInfo(
    @SerializedName("ID") val id: String?,
    @SerializedName("Name") val name: String?,
    @SerializedName("XAddr") val address: String?,
    @SerializedName("User") val user: String?,
    @SerializedName("Password") val password: String?
)
