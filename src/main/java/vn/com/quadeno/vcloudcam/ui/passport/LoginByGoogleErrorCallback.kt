/*
 * Logs a failed Google login and passes the error to the view if attached; presenter must be
 * assigned first.
 */
package vn.com.quadeno.vcloudcam.ui.passport

import timber.log.Timber

class LoginByGoogleErrorCallback : Function1<Throwable, Unit> {

    lateinit var presenter: PassportPresenter

    override fun invoke(throwable: Throwable) {
        Timber.e(throwable)
        if (presenter.isViewAttached) {
            presenter.view.loginError(throwable)
        }
    }
}
