package vn.com.quadeno.vcloudcam.ui.camera_management.update_camera

import io.reactivex.functions.Consumer
import timber.log.Timber

/**
 * A failed update request is only logged. The view is not told, and no poll starts.
 */
internal object UpdateCameraAdvancedErrorHandler : Consumer<Throwable> {
    override fun accept(error: Throwable?) {
        Timber.e(error)
    }
}
