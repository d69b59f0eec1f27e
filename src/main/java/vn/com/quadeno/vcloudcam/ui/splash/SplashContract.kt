/*
 * SplashActivity implements View and calls the presenter's start from onCreate.
 */
package vn.com.quadeno.vcloudcam.ui.splash

interface SplashContract {

    interface View {
        fun goToMain()

        fun goToOnboarding()

        fun showMessage(message: String)
    }

    interface Presenter {
        fun start()
    }
}
