/*
 * Declares the add-camera MVP contract: a view that gets the add result and progress-dialog calls,
 * and a listener for stream-check start and valid/total stream counts.
 */
package vn.com.quadeno.vcloudcam.ui.localcamera

import vn.com.quadeno.vcloudcam.data.entity.CameraLive

interface AddLocalCameraContract {
    interface View {
        fun onAddCameraResult(success: Boolean, errMsg: String?, cam: CameraLive?)

        fun showProgressDialog()

        fun dismissProgressDialog()
    }

    interface Presenter

    interface CheckStreamListener {
        fun onCheckStarted()

        fun onStreamChecked(validStreamCount: Int, streamCount: Int)
    }
}
