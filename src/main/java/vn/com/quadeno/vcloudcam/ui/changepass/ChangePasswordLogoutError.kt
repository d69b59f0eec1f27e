/*
 * Consumer for a logout stream's error. The error is ignored, and an attached view is told that
 * logout completed, as on success.
 */
package vn.com.quadeno.vcloudcam.ui.changepass

import io.reactivex.functions.Consumer

internal class ChangePasswordLogoutError(private val presenter: ChangePasswordPresenter) : Consumer<Throwable> {
    @Throws(Exception::class)
    override fun accept(t: Throwable) {
        handleLogoutError(t)
    }

    private fun handleLogoutError(t: Throwable) {
        if (presenter.isViewAttached) {
            presenter.view.onLogoutCompleted()
        }
    }
}
