package vn.com.quadeno.vcloudcam.ui.subscription

/**
 * Contract with empty Presenter and View interfaces; neither declares members.
 */
interface ActiveSubscriptionContact {
    companion object

    interface Presenter {
    }

    interface View {
    }
}
