package vn.com.quadeno.vcloudcam.ui.notification

import vn.com.quadeno.vcloudcam.data.entity.CameraLive
import vn.com.quadeno.vcloudcam.data.entity.NotifyInfo

/**
 * View holds what the presenter drives on the detail screen; Presenter stays a marker.
 */
interface AIDetailNotificationContract {
  interface View {
    fun openPlayback(cam: CameraLive, time: Long)
    fun getCameraInfoFailed()
    fun showLoading()
    fun hideLoading()
    fun showError()
    fun hideError()
    fun bindNotifyInfo(notifyInfo: NotifyInfo)
  }

  interface Presenter
}
