/*
 * Declares the main screen's view and presenter contract: view callbacks for loading, the camera
 * list, pan-tilt-zoom movement, dialogs and logout. The presenter's single load call defaults to
 * true. updateOnSubscribeSuccess has an empty body, so implementers need not override it.
 */
package vn.com.quadeno.vcloudcam.ui.main

import vn.com.quadeno.vcloudcam.data.entity.CameraLive

interface MainContract {

    interface View {
        fun showLoading()
        fun hideLoading()
        fun setGroupTitle(ptzControlVisible: Boolean, title: String)
        fun setCameraList(cameras: List<CameraLive>)
        fun updateMenuItems()
        fun openPlayback(camera: CameraLive)
        fun sendCoords(array: Array<Float>)
        fun stopPtzMove()
        fun checkStartupDialog()
        fun showMessageDialog(data: List<*>, startDate: String, endDate: String)
        fun checkDeviceReminder()
        fun scheduleRatingCheck()
        fun checkRating()
        fun logout()
        fun updateOnSubscribeSuccess() {}
    }

    interface Presenter {
        fun loadCamerasIsSelected(isSelected: Boolean = true)
    }

    companion object

}
