/*
 * Error callback for a pan-tilt-zoom reset: logs the throwable and shows an alert that reset is
 * not supported, using the presenter's view as Context; presenter must be assigned before the
 * first call.
 */
package vn.com.quadeno.vcloudcam.ui.main

import android.content.Context
import android.view.View
import timber.log.Timber
import vn.com.quadeno.vcloudcam.R
import vn.com.quadeno.vcloudcam.ui.basic.DialogUtils

internal class PanTiltZoomFitErrorHandler : (Throwable) -> Unit {
    lateinit var presenter: MainPresenter

    override operator fun invoke(error: Throwable) {
        Timber.e(error)

        DialogUtils.showAlertDialog(
            presenter.view as Context,
            presenter.view.getString(R.string.alert_title),
            presenter.view.getString(R.string.error_no_support_reset_ptz),
            View.OnClickListener { _ -> })
    }
}
