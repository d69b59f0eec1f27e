package vn.com.quadeno.vcloudcam.ui.onboard

/**
 * What the onboarding screen and its presenter call on each other.
 */
interface OnBoardContact {

    interface View {
        fun openMainScreen()
    }

    interface Presenter {
        fun skip()
    }

}
