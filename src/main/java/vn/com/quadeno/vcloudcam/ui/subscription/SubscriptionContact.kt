package vn.com.quadeno.vcloudcam.ui.subscription

import vn.com.quadeno.vcloudcam.data.entity.Subscription

/**
 * Contract for the subscription screen: the view members the activity implements and its
 * presenter calls.
 */
interface SubscriptionContact {
    companion object {

    }

    interface Presenter {

    }

    interface View {
        fun setContentDataObject(data: List<Subscription>)
        fun showEmptyView()
        fun hideEmptyView()
        fun openSubscriptionPlans()
    }

}
