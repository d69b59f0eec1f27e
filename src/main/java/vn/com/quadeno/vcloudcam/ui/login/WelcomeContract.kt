package vn.com.quadeno.vcloudcam.ui.login

/**
 * Members are empty; these serve only as the view and presenter types for the welcome screen.
 */
interface WelcomeContract {
    companion object {
    }

    interface View {

    }

    interface Presenter {
    }
}
