/*
 * Models a camera as read by Gson and derives the stream addresses and permission checks that
 * callers need. Stream addresses use the explicit url when it applies, and otherwise build one
 * from the nested server description. Permission checks scan the userAccessAuthority list
 * case-insensitively by ROLE name. The fisheye flags compare cameraType with the companion
 * constants, and plain fields such as isCheck, isOnline and loadState hold client-side state next
 * to the parsed data.
 */
package vn.com.quadeno.vcloudcam.data.entity

import com.google.gson.annotations.SerializedName
import vn.com.quadeno.vcloudcam.app.App

open class CameraLive(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("uuid") var uuid: String? = null,
    @SerializedName("model") var model: String?  = null,
    @SerializedName("lng") private val lng : String? = null,
    @SerializedName("lat") private val lat : String? = null,
    @SerializedName("ico") private val ico : String? = null,
    @SerializedName("address") var address : String? = null,
    @SerializedName("host") private val host : String? = null,
    @SerializedName("streamName") private val streamName : String? = null,
    @SerializedName("sourceStreamInfo") var sourceStreamInfo: SourceStreamInfo? = null,
    @SerializedName("controllerInfo") var controllerInfo: ControllerInfo? = null,
    @SerializedName("hub") var hub: Hub? = null,
    @SerializedName("cameraApplication") private val cameraApplication: Any? = null
) {
    companion object {
        const val CameraNormal = "normal"
        const val CameraFishEyeCelling = "fisheye-celling"
        const val CameraFishEyeWall = "fisheye-wall"
        const val CameraFishEyeTable = "fisheye-table"

        const val STATE_LOADING = 0
        const val STATE_COMPELETED = 1
        const val STATE_RESETUP = 2
    }

    enum class ROLE(val mName: String) {
        LIVE("LIVE_PERMISSION"),
        PLAYBACK("PLAYBACK_PERMISSION"),
        PTZ("PTZ_PERMISSION"),
        DOWNLOAD("DOWNLOAD_PERMISSION")
    }

    @SerializedName("cloudBox") var isCloudBox : Boolean = false

    @SerializedName("userAccessAuthority") private var userAccessAuthority : List<UserAccessAuthority>? = null

    // cam cu khong co protocol
    @SerializedName("protocol") var protocol: String? = null
    @SerializedName("url") var url: String? = null
    /**
     * When reading, Gson accepts either "server" or "streamInfo"; when writing, it uses "server".
     */
    @SerializedName(value = "server", alternate = ["streamInfo"])
    var server: Server? = null

    var isCheck = false
    @SerializedName("name")
    var name: String? = null
    @SerializedName("status")
    var status: String? = null

    var isOnline = true

    val hlsUrl: String
        get() {
            if (url != null && protocol == "hls") {
                return url!!
            } else {
                val server = server ?: return ""
                val rtmpUrl =
                    "https" + "://${server.host}/${server.applicationName}/${server.name}"
                return "$rtmpUrl/index.m3u8"
            }
        }

    fun getStreamUrl(): String {
        return if (url != null) {
            url!!
        } else {
            val server = server ?: return ""
            val proto = protocol ?: "rtmp"
            "$proto://${server.host}:${server.rtmpPort}/${server.applicationName}/${server.name}"
        }
    }
    val isFisheyeCeiling: Boolean
        get() {
            return  cameraType == CameraFishEyeCelling
        }

    val isFisheyeWall: Boolean
        get() {
            return cameraType == CameraFishEyeWall
        }

    val isFisheye: Boolean
        get() {
            // True for ceiling, wall or table fisheye; only ceiling and wall have their own flags.
            return cameraType == CameraFishEyeCelling || cameraType == CameraFishEyeWall || cameraType == CameraFishEyeTable
        }

    /**
     * Returns false when no authority list was parsed. Otherwise it returns true at the first
     * entry whose name equals role ignoring case, so live_permission matches LIVE_PERMISSION.
     */
    private fun hasRole(role: String) : Boolean {
        if (userAccessAuthority == null) return false
        userAccessAuthority!!.forEach {
            val roleName = it.name.lowercase()
            if (roleName.contentEquals(role.lowercase())) return true
        }
        return false
    }

    @SerializedName("cameraGroups") private var cameraGroups : ArrayList<CameraGroup>? = null
    @SerializedName("cameraType") var cameraType: String = CameraNormal
    @SerializedName("error") var error: String? = null
    var isOnvif = false
    /**
     * Holds one of the companion's STATE_ constants and starts at STATE_LOADING.
     */
    var loadState = STATE_LOADING
    var isCameraDefault = false

    val isSuperAdminAccess: Boolean
        get() {
            // True only when there is no hub, the camera is not a cloud box, and
            // App.instance.isSuperAdmin is true.
            return hub == null && !isCloudBox && App.instance.isSuperAdmin
        }

    fun hasPtzRole() : Boolean {
       return hasRole(ROLE.PTZ.mName)
    }

    fun hasLiveRole(): Boolean {
        return hasRole(ROLE.LIVE.mName)
    }

    fun hasPlaybackRole(): Boolean {
        return hasRole(ROLE.PLAYBACK.mName)
    }
}
