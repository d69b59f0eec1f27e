/*
 * Gson-mapped subscription payload tying a token and a type to a device identifier; every field is
 * private and nullable.
 */
package vn.com.quadeno.vcloudcam.data.entity

import com.google.gson.annotations.SerializedName

data class DeviceSubscription(
    @SerializedName("token")
    private var token: String?,
    @SerializedName("type")
    private var type: String?,
    @SerializedName("deviceUnique")
    private var deviceUnique: String?
)
