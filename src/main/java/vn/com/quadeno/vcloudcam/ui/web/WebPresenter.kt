/*
 * Reads a URL string from the attached activity's intent extras and hands it back to that activity
 * to load, through an Rx chain whose subscription is kept in the presenter's disposables.
 */
package vn.com.quadeno.vcloudcam.ui.web

import com.hb.lib.ui.lce.HBMvpLcePresenter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import vn.com.quadeno.vcloudcam.data.repository.SystemRepository

class WebPresenter(private val repository:SystemRepository) : HBMvpLcePresenter<WebActivity>(), WebContract.Presenter {
    override fun loadData(pullToRefresh: Boolean, fromCache: Boolean) {
        if (isViewAttached) {
            view!!.showErrorIfNoData(pullToRefresh)
        }

        val data = view!!.intent.extras
        val extras = data?.getString("WEB_URL_TAG")

        // Observable.just emits the value already read here; the chain only moves its delivery
        // onto the main thread before the view is touched.
        val loadTask = Observable.just(extras)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

        disposables.add(loadTask.subscribe(
                {
                    if (isViewAttached) {
                        // A missing extra becomes an empty string.
                        view!!.loadUrl2(it ?: "")
                        view!!.showLoading()
                    }
                },
                { t: Throwable? ->
                    Timber.e(t)

                    if (isViewAttached) {
                        view!!.showError(t!!, pullToRefresh)
                    }
                }))

    }
}
