/*
 * Shows the user's current subscription and the cameras it covers, reading the subscription cached
 * in dataManager. Each request calls SubscriptionRepository on the io scheduler and delivers
 * results on the main thread. All three entry points return early with showLoading when nothing is
 * cached. Each also clears the shared bag, cancelling any request still running.
 * reloadSubscription refreshes the cached subscription and then always chains into loadData.
 */
package vn.com.quadeno.vcloudcam.ui.subscription

import com.hb.lib.ui.lce.HBMvpLcePresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import vn.com.quadeno.vcloudcam.R
import vn.com.quadeno.vcloudcam.data.entity.CameraLive
import vn.com.quadeno.vcloudcam.data.repository.SubscriptionRepository

class ActiveSubscriptionPresenter constructor(private val subscriptionRepository: SubscriptionRepository)
    : HBMvpLcePresenter<ActiveSubscriptionActivity>(), ActiveSubscriptionContact.Presenter {

    override fun loadData(pullToRefresh: Boolean, byUser: Boolean) {
        view.showErrorIfNoData(pullToRefresh)

        val subscription = dataManager.subscription

        if (subscription == null) {
            view.showLoading()
            return
        }

        disposables.clear()
        // The first argument is the fixed string "0". durationStorage must be non-null, or the !!
        // throws before the request is made.
        disposables.add(subscriptionRepository.updateSubscription("0",
                subscription.isVboxLicense, subscription.durationStorage!!)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    view.showCameraList(it)
                    // The list reaches the view even when it is empty; emptiness only chooses
                    // showEmpty over showContent.
                    if (it.isEmpty()) {
                        view.showEmpty()
                    } else {
                        view.showContent()
                    }
                    view.showLoading()
                    view.dismissDialog()
                }, {
                    view.showLoading()
                    Timber.e(it)
                    view.dismissDialog()
                    view.showError(it, pullToRefresh)
                }))
    }

    fun mapSubscription(cameraLive: CameraLive) {
        view.showProgress()

        val subscription = dataManager.subscription

        if (subscription == null) {
            view.showLoading()
            return
        }

        disposables.clear()
        // Both outcomes go through showError after the dialog is dismissed: a success string on
        // success and a general error string on failure.
        disposables.add(subscriptionRepository.assignSubscription(cameraLive, subscription)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({

                    view.dismissDialog()
                    view.showError(view.getString(R.string.active_subscription_success))
                }, {
                    view.dismissDialog()
                    view.showError(view.getString(R.string.error_general))
                }))
    }

    fun reloadSubscription() {
        view.showProgress()

        val subscription = dataManager.subscription

        if (subscription == null) {
            view.showLoading()
            return
        }

        disposables.clear()
        disposables.add(subscriptionRepository.addSubscription(subscription)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Only the first returned subscription is saved, and an empty list leaves the
                    // cached one unchanged.
                    if (!it.isEmpty()) {
                        dataManager.saveSubscription(it[0])
                        view.showSubscriptionInfo()
                    }
                    loadData(true, false)
                }, {
                    // On success or failure, the camera list reloads as a pull-to-refresh that was
                    // not started by the user.
                    loadData(true, false)
                }))
    }
}
