/*
 * Loads two lists for the subscription banner view in sequence. The repository's
 * cancelSubscription result is passed to the view as subscription ids. Only if that call succeeds
 * are the current subscriptions then fetched and passed on. Both calls run on the io scheduler and
 * deliver on the main thread. Failures are only logged with Timber, so the view receives nothing
 * on error.
 */
package vn.com.quadeno.vcloudcam.ui.subscription

import com.hb.lib.ui.HBMvpPresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import vn.com.quadeno.vcloudcam.data.repository.SubscriptionRepository

class SubscriptionBannerPresenter constructor(private val repository: SubscriptionRepository) :
    HBMvpPresenter<SubscriptionBannerActivity>(),
    SubscriptionBannerContact.Presenter {

    override fun loadData() {

        // Disposes any earlier chain first, so calling loadData again does not deliver a second
        // set of results.
        disposables.clear()
        disposables.add(
            repository.cancelSubscription()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { listSubscriptionIds ->
                        view.onSubscriptionIdsLoaded(listSubscriptionIds)
                        getCurrentListSubscription()
                    },
                    { error ->
                        Timber.e(error)
                    }
                )
        )
    }

    private fun getCurrentListSubscription() {

        // This adds to the same container without the disposables.clear() call that loadData
        // makes first.
        disposables.add(

            repository.getCurrentSubscription()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { listOfCurrentSubscription ->
                        view.onExistingSubscriptionsLoaded(listOfCurrentSubscription)
                    },
                    { error ->
                        Timber.e(error)
                    }
                )
        )
    }
}
