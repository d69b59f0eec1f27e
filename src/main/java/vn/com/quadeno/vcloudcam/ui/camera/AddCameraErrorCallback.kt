/*
 * Function object run when adding a camera fails. It derives an HTTP error message from the
 * throwable and logs both. It then closes progress, opens a failure alert and also hands the
 * message to the activity's error display.
 */
package vn.com.quadeno.vcloudcam.ui.camera

import android.content.Context
import android.view.View
import timber.log.Timber
import vn.com.quadeno.vcloudcam.R
import vn.com.quadeno.vcloudcam.ui.basic.DialogUtils
import vn.com.quadeno.vcloudcam.utils.http.ErrorMessage

internal class AddCameraErrorCallback : (Throwable) -> Unit {

    lateinit var presenter: AddCameraPresenter

    override fun invoke(throwable: Throwable) {
        onAddError(throwable)
    }

    private fun onAddError(throwable: Throwable) {
        // Requires an attached view: the !! throws NullPointerException when none is attached,
        // unlike the success callback's check.
        val context: Context = presenter.view!!
        val message = ErrorMessage.getHttpErrorMessage(context, throwable)
        Timber.e(message)
        Timber.e(throwable)

        val activity: AddCameraActivity = presenter.view!!
        activity.dismissProgress()

        val onButtonOkClick = View.OnClickListener { view -> dismissDialog(view) }

        DialogUtils.showAlertDialog(activity, activity.getString(R.string.alert_title), activity.getString(R.string.info_add_camera_falied), onButtonOkClick)

        activity.showError(message)
    }
    private fun dismissDialog(view: View) {
    }
}
