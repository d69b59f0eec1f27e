/*
 * Pairs a username and password with an id token and OTP settings, each mapped to its JSON key.
 */
package vn.com.quadeno.vcloudcam.data.entity

import com.google.gson.annotations.SerializedName

/**
 * user and pass default to empty strings, but Kotlin callers must always supply token, otpSecret
 * and requireOTP.
 */
data class Passport(
    @SerializedName("username") var user: String = "",
    @SerializedName("password") var pass: String = "",
    @SerializedName("id_token") val token: String,
    @SerializedName("otp_secret") val otpSecret: String,
    @SerializedName("require_otp") val requireOTP: Boolean
)
