/*
 * Declares the login screen's presenter actions and the view callbacks it drives. loginError's
 * message defaults to null, and onPassportLoaded receives whatever flag getAccountInfo was given.
 */
package vn.com.quadeno.vcloudcam.ui.passport

interface PassportContract {
    companion object

    interface Presenter {
        fun login(loginType: Int, user: String, pass: String, remember: Boolean)

        fun getAccountInfo(loaded: Boolean)
    }

    interface View{
        fun loginError(throwable: Throwable, message: String? = null)

        fun showError(msg: String)

        fun showLoadingView()

        fun hideLoadingView()

        fun hideLoadingDialog()

        fun showConnectionError(error: Throwable)

        fun continueAfterLogin()

        fun onPassportLoaded(isSuperAdmin: Boolean)
    }
}
