/*
 * Fetches hubs from HubRepository on an IO thread and delivers them on the main thread to an
 * attached ListHubActivity. Two lists are kept: pendingHubs receives fetched hubs, and shownHubs
 * holds the previous hubs while a refresh runs. The subscription is added to disposables, and
 * selectHub records the chosen hub through dataManager.
 */
package vn.com.quadeno.vcloudcam.ui.camera

import com.hb.lib.ui.lce.HBMvpLcePresenter

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.net.UnknownHostException

import vn.com.quadeno.vcloudcam.R
import vn.com.quadeno.vcloudcam.data.entity.Hub
import vn.com.quadeno.vcloudcam.data.repository.HubRepository

class ListHubPresenter(private val repository: HubRepository) : HBMvpLcePresenter<ListHubActivity>(), ListHubContract.Presenter {

    private val pendingHubs =ArrayList<Hub>()
    private val shownHubs=ArrayList<Hub>()

    override fun loadData(refresh: Boolean, pullToRefresh: Boolean) {

        // Before each load, an attached view has its error state prepared and its empty layout
        // hidden.
        if (isViewAttached) {
            view!!.showErrorIfNoData(refresh)
            view!!.hideEmptyLayout()
        }

        if (refresh) {
            // move the loaded hubs aside and keep showing them while the list reloads
            shownHubs.clear()
            shownHubs.addAll(pendingHubs)
            // For example, with 3 hubs loaded, a refresh copies them into shownHubs and empties
            // pendingHubs. The view keeps showing those 3 until the fetch delivers its list.
            pendingHubs.clear()

            if (isViewAttached) {
                view!!.showHubs(shownHubs)
            }
        }

        disposables.add(repository
            .getHubs()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                if (isViewAttached) {
                    // Results are appended, so pendingHubs holds only this fetch when a refresh
                    // cleared it first.
                    pendingHubs!!.addAll(result)
                    view!!.showHubs(pendingHubs!!)
                    // An empty result shows the empty layout.
                    if (pendingHubs!!.size == 0) {
                        view!!.showEmptyLayout()
                    }
                    view!!.showLoading()
                }
            }) { error ->
                if (isViewAttached) {
                    // A DNS failure is reported as "no internet" and any other error as a system
                    // error. Both messages are wrapped in a new Throwable and passed on with the
                    // refresh flag.
                    if (error is UnknownHostException) {
                        view!!.showError(Throwable(view!!.resources.getString(R.string.error_no_internet)), refresh)
                    } else {
                        view!!.showError(Throwable(view!!.resources.getString(R.string.error_system)), refresh)
                    }
                }
            })
    }

    fun selectHub(hub: Hub) {
        dataManager.setHub(hub)
    }
}
