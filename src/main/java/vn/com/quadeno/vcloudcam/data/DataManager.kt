/*
 * Extends PreferenceHelper with session state beyond plain preferences: the selected camera,
 * camera groups, the added-camera list, a player view per camera, the hub and a few loose values.
 * The setters that return DataManager allow calls to be chained.
 */
package vn.com.quadeno.vcloudcam.data

import android.view.View
import java.util.Date
import vn.com.quadeno.vcloudcam.data.entity.CameraGroup
import vn.com.quadeno.vcloudcam.data.entity.CameraLive
import vn.com.quadeno.vcloudcam.data.entity.Hub
import vn.com.quadeno.vcloudcam.data.entity.NotifyInfo
import vn.com.quadeno.vcloudcam.data.pref.PreferenceHelper

interface DataManager : PreferenceHelper {

    var date: Date?

    var user: String

    val selectedCamera: CameraLive?

    fun setAddedCameras(data: List<CameraLive>): DataManager
    fun setCameraView(cam: CameraLive, player: View): DataManager
    /**
     * type defaults to 0; in AppDataManager, 1 selects the playback group and any other value the
     * normal group.
     */
    fun setGroupCameraSelected(group: CameraGroup?, type: Int = 0): DataManager
    fun setSelectedCamera(live: CameraLive?): DataManager
    fun setHub(hub: Hub)
    fun getHub(): Hub?

    fun removeCameraView(cam: CameraLive)

    /**
     * Read with the same type that was passed when setting, or the other slot is returned.
     */
    fun getGroupCameraSelected(type: Int = 0): CameraGroup?
    fun getCameraView(cam: CameraLive): View?

    fun getAddedCameras(): List<CameraLive>
    fun clear()

    var notifyInfo: NotifyInfo?
}
