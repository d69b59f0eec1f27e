package vn.com.quadeno.vcloudcam.ui.subscription

import vn.com.quadeno.vcloudcam.data.entity.CameraLive

/**
 * Contract with an empty Presenter interface; the View declares what the activity shows for its
 * presenter.
 */
interface ActiveSubscriptionContact {
    companion object

    interface Presenter {
    }

    interface View {
        fun showProgress()
        fun showError(message: String)
        fun dismissDialog()
        fun showEmpty()
        fun showContent()
        fun showSubscriptionInfo()
        fun showCameraList(data: List<CameraLive>)
    }
}
