/*
 * Holds a user's profile parsed from JSON, including a nested Organization and a list of authority
 * strings.
 */
package vn.com.quadeno.vcloudcam.data.entity

import com.google.gson.annotations.SerializedName

/**
 * The JSON key "time" fills rangeTime, and beginTime and endTime are read as Longs; each key is
 * pinned, so renaming a property leaves the JSON format unchanged.
 */
data class Profile(
    @SerializedName("authorities") var authorities: List<String>,
    @SerializedName("email") var email: String,
    @SerializedName("firstName") var firstName: String,
    @SerializedName("langKey") var langKey: String,
    @SerializedName("lastName") var lastName: String,
    @SerializedName("login") var login: String,
    @SerializedName("organization") var organization: Organization,
    @SerializedName("phone") var phone: String,
    @SerializedName("provider") var provider: String,
    @SerializedName("time") var rangeTime: String,
    @SerializedName("beginTime") var beginTime: Long,
    @SerializedName("endTime") var endTime: Long
)
