/*
 * Handles a failed video-configuration fetch. In advanced mode, an HTTP error's lowercase body is
 * shown as an update error on the presenter's view; any other case just dismisses the current
 * dialog.
 */
package vn.com.quadeno.vcloudcam.ui.camera_management.update_camera

import io.reactivex.functions.Consumer
import retrofit2.HttpException
import vn.com.quadeno.vcloudcam.ui.basic.DialogUtils
import vn.com.quadeno.vcloudcam.utils.http.ErrorMessage

internal class GetVideoConfigurationErrorHandler(private val isAdvanced: Boolean, private val presenter: UpdateCameraPresenter) : Consumer<Throwable> {
    override fun accept(error: Throwable?) {
        if (isAdvanced && error is HttpException) {
            val message = ErrorMessage.readLowercaseErrorBody(error)
            presenter.view.showUpdateError(message)
        } else {
            DialogUtils.dismissCurrentDialog()
        }
    }
}
