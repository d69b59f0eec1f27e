package vn.com.quadeno.vcloudcam.ui.login

/**
 * What the welcome screen and its presenter call on each other.
 */
interface WelcomeContract {
    companion object {
    }

    interface View {
        fun showError(error: Throwable)

        fun hideLoading()

        fun showLoading()

        fun goToHome()

        fun onLoginSucceeded(isNormal: Boolean)
    }

    interface Presenter {
        fun getLoginMode(): Int

        fun verifyAccessCode(code: String)

        fun getAccountInfo(isNewLogin: Boolean)
    }
}
