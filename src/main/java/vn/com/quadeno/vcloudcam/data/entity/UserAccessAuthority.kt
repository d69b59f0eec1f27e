package vn.com.quadeno.vcloudcam.data.entity

import com.google.gson.annotations.SerializedName

/**
 * A permission on a shared camera, named like CameraLive.ROLE.
 */
data class UserAccessAuthority(@SerializedName("name") val name: String)
