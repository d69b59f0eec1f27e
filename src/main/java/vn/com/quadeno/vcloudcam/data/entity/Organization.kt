/*
 * Models an organization read from JSON, with each property bound to its matching key.
 */
package vn.com.quadeno.vcloudcam.data.entity

import com.google.gson.annotations.SerializedName

/**
 * motionAlarmRules is typed Any, so its structure is not checked.
 */
data class Organization(
    @SerializedName("address") var address: String,
    @SerializedName("code") var code: String,
    @SerializedName("id") var id: Int,
    @SerializedName("motionAlarmRules") var motionAlarmRules: Any,
    @SerializedName("name") var name: String
)
