package vn.com.quadeno.vcloudcam.ui.subscription

/**
 * Contract for the subscription screen. Neither the presenter nor the view interface declares any
 * members.
 */
interface SubscriptionContact {
    companion object {

    }

    interface Presenter {

    }

    interface View {

    }

}
