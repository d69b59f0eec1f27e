/*
 * Error callback for deleting a camera. While the presenter's view is attached, it closes the
 * current dialog and shows the delete-failure alert, whose dismiss callback does nothing.
 */
package vn.com.quadeno.vcloudcam.ui.camera_management

import android.view.View
import vn.com.quadeno.vcloudcam.R
import vn.com.quadeno.vcloudcam.ui.basic.DialogUtils

internal class DeleteCameraErrorHandler(private val presenter: CameraManagementPresenter) : Function1<Throwable, Unit> {

    override fun invoke(throwable: Throwable) {
        if (presenter.isViewAttached) {
            DialogUtils.dismissCurrentDialog()
            // Assumes the attached view is a CameraManagementActivity; any other type would throw
            // here.
            val view = presenter.view as CameraManagementActivity
            DialogUtils.showAlertDialog(view, view.getString(R.string.alert_title), view.getString(R.string.messsage_delete_camera_error)) { dismiss(it) }
        }
    }

    private fun dismiss(view: View) {

    }
}
