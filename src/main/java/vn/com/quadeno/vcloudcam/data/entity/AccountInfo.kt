/*
 * Holds a user's account profile as read by Gson; every field is nullable, so any key missing from
 * the JSON leaves that field null.
 */
package vn.com.quadeno.vcloudcam.data.entity

import com.google.gson.annotations.SerializedName

data class AccountInfo(
	@SerializedName("id") val id: Int?,
	@SerializedName("name") val name: String?,
	@SerializedName("phoneNumber") val phoneNumber: String?,
	@SerializedName("email") val email: String?,
	@SerializedName("district") val district: Location?,
	@SerializedName("ward") val ward: Location?,
	@SerializedName("province") val province: Location?,
	@SerializedName("address") val address: String?
)
