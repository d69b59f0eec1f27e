package vn.com.quadeno.vcloudcam.ui.camera_management.update_camera

import io.reactivex.functions.Consumer
import timber.log.Timber
import vn.com.quadeno.vcloudcam.ui.basic.DialogUtils

/**
 * A failed update request is logged and the waiting dialog closed. No poll starts.
 */
internal object UpdateCameraAdvancedErrorHandler : Consumer<Throwable> {
    override fun accept(error: Throwable?) {
        Timber.e(error)
        DialogUtils.dismissCurrentDialog()
    }
}
