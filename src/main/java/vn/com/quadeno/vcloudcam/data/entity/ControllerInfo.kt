/*
 * Gson-mapped controller connection settings whose defaults let an instance be built empty and
 * then given a device URL and credentials.
 */
package vn.com.quadeno.vcloudcam.data.entity

import com.google.gson.annotations.SerializedName

/**
 * All parameters have defaults, so Kotlin also generates a no-argument constructor.
 */
data class ControllerInfo(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("deviceUrl")
    var deviceUrl: String? = null,
    @SerializedName("proto")
    val proto: String = "manual",
    @SerializedName("authorize")
    private val authorize: Boolean = true,
    @SerializedName("username")
    var username: String = "",
    @SerializedName("password")
    var password: String = ""
)
