/*
 * Stores each camera list it receives by passing it unchanged to DataManager.setAddedCameras, with
 * no filtering or copying here.
 */
package vn.com.quadeno.vcloudcam.data.store.system

import androidx.annotation.Keep

import vn.com.quadeno.vcloudcam.data.DataManager
import vn.com.quadeno.vcloudcam.data.entity.CameraLive

@Keep
class SystemLocalStorage(private val dm: DataManager) : SystemStore.LocalStorage {

    override fun setAllCameras(data: List<CameraLive>) {
        dm.setAddedCameras(data)
    }
}
