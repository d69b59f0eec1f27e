/*
 * Fetches subscription plans from the repository on the io scheduler and hands them to the
 * activity on the main thread. The activity's empty view is shown or hidden depending on whether
 * the list is empty. The view is cast to SubscriptionActivity at each use. On error, the empty
 * view is shown and the error is logged. Picking a plan stores it through dataManager and then
 * asks the view to open the plans screen.
 */
package vn.com.quadeno.vcloudcam.ui.subscription

import com.hb.lib.ui.lce.HBMvpLcePresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import vn.com.quadeno.vcloudcam.data.entity.Subscription
import vn.com.quadeno.vcloudcam.data.repository.SubscriptionRepository

class SubscriptionPresenter constructor(private val repository: SubscriptionRepository) :
    HBMvpLcePresenter<SubscriptionActivity>(),
    SubscriptionContact.Presenter {

    override fun loadData(isPullToRefresh: Boolean, forceRefresh: Boolean) {
        (view as SubscriptionActivity).showErrorIfNoData(isPullToRefresh)
        // Disposing the previous request first means a refresh replaces an earlier load rather
        // than racing with it.
        disposables.clear()
        disposables.add(
            repository.getSubscriptionPlans()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { listOfSubscriptionPlans ->
                        (view as SubscriptionActivity).setContentDataObject(listOfSubscriptionPlans)

                        // setContentDataObject has already received the list, even when it is empty.
                        // This branch only toggles the empty view.
                        if (listOfSubscriptionPlans.isEmpty()) (view as SubscriptionActivity).showEmptyView()
                        else
                            (view as SubscriptionActivity).hideEmptyView()

                        (view as SubscriptionActivity).showLoading()

                    },
                    {
                        error ->
                        (view as SubscriptionActivity).showLoading()
                        (view as SubscriptionActivity).showEmptyView()
                        Timber.e(error)
                    }
                )
        )
    }

    /**
     * Saves before navigating, so the stored subscription is already in place when
     * openSubscriptionPlans runs.
     */
    fun selectSubscription(subscription: Subscription) {
        dataManager.saveSubscription(subscription)
        (view as SubscriptionActivity).openSubscriptionPlans()
    }
}
