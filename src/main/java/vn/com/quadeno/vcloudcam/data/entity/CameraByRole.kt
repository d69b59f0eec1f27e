/*
 * Links a camera to a user access entry and its authority; Gson fills cameraLive from the "camera"
 * key.
 */
package vn.com.quadeno.vcloudcam.data.entity

import com.google.gson.annotations.SerializedName

data class CameraByRole
    (
    @SerializedName("id") val id: Int,
    @SerializedName("userAccess") val userAccess: UserAccess,
    @SerializedName("userAccessAuthority") val userAccessAuthority: UserAccessAuthority,
    @SerializedName("camera") val cameraLive: CameraLive
)
