/*
 * Error callback for a failed local camera delete: it tells the presenter's view the delete failed
 * and passes the message ErrorMessage builds for the throwable.
 */
package vn.com.quadeno.vcloudcam.ui.localcamera

import android.content.Context

import vn.com.quadeno.vcloudcam.utils.http.ErrorMessage

class LocalCameraDeleteErrorHandler : (Throwable)->Unit {
    lateinit var presenter : LocalCameraPresenter

    override operator fun invoke(e: Throwable){
        (presenter.view as LocalCameraActivity).showDeleteResult(
            false,
            ErrorMessage.getLocalCameraErrorMessage(presenter.view as Context, e)
        )
    }
}
