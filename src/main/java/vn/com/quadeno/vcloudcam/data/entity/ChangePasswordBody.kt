/*
 * Request body holding the old and new password; Gson and kotlinx serialization both use the keys
 * oldPwd and newPwd.
 */
package vn.com.quadeno.vcloudcam.data.entity

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class ChangePasswordBody(
	@SerializedName("oldPwd") val oldPwd: String?,
	@SerializedName("newPwd") val newPwd: String?
)
