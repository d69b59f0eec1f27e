/*
 * Consumer for a logout stream's message. The message is ignored, and an attached view is told
 * that logout completed.
 */
package vn.com.quadeno.vcloudcam.ui.changepass

import io.reactivex.functions.Consumer

internal class ChangePasswordLogoutSuccess(private val presenter: ChangePasswordPresenter) : Consumer<String> {
    @Throws(Exception::class)
    override fun accept(msg: String) {
        handleLogout(msg)
    }

    private fun handleLogout(msg: String) {
        if (presenter.isViewAttached) {
            presenter.view.onLogoutCompleted()
        }
    }
}
