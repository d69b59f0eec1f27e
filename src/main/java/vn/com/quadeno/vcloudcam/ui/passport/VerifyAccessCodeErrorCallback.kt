/*
 * Logs a failed access-code check, shows it as a connection error and hides the loading dialog;
 * presenter must be set first.
 */
package vn.com.quadeno.vcloudcam.ui.passport

import timber.log.Timber

internal class VerifyAccessCodeErrorCallback : (Throwable) -> Unit {

    lateinit var presenter: PassportPresenter

    override fun invoke(throwable: Throwable) {
        Timber.d("Failed " + throwable)
        presenter.view.showConnectionError(throwable)
        presenter.view.hideLoadingDialog()
    }
}
