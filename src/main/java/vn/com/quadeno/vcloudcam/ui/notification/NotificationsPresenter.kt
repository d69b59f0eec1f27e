package vn.com.quadeno.vcloudcam.ui.notification

import com.hb.lib.ui.lce.HBMvpLcePresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import vn.com.quadeno.vcloudcam.data.entity.NotifyInfo
import vn.com.quadeno.vcloudcam.data.repository.NotificationRepository

/**
 * Loads the notification log a page at a time; the next page starts at the number of rows loaded.
 */
class NotificationsPresenter(private val notificationRepository: NotificationRepository) :
    HBMvpLcePresenter<NotificationsActivity>(), NotificationsContract.Presenter {

    private val pageSize = 20
    private val notifyList = ArrayList<NotifyInfo>()

    /**
     * The detail and devices screens read the clicked notification from the data manager.
     */
    fun saveNotifyInfo(notifyInfo: NotifyInfo) {
        dataManager.notifyInfo = notifyInfo
    }

    fun getNotifyList(): List<NotifyInfo> = notifyList

    /**
     * A swipe from the bottom (forceLoad) asks for the next page; anything else reloads the first.
     */
    override fun loadData(pullToRefresh: Boolean, forceLoad: Boolean) {
        if (forceLoad) {
            loadNextPage()
        } else {
            loadPage(0, pullToRefresh)
        }
    }

    fun loadNextPage() {
        loadPage(notifyList.size, true)
    }

    private fun loadPage(offset: Int, pullToRefresh: Boolean) {
        view.loadingMore = offset > 0
        // The LCE names are permuted: showErrorIfNoData shows the loading view, showLoading the
        // content.
        view.showErrorIfNoData(pullToRefresh)
        disposables.add(notificationRepository.fetchNotifyLogs(offset, pageSize)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                if (offset == 0) notifyList.clear()
                notifyList.addAll(response.eventLog)
                view.loadingMore = false
                view.setCounts(response.total ?: notifyList.size, notifyList.size)
                view.showLoading()
                if (notifyList.isEmpty()) view.showEmptyState() else view.hideEmptyState()
                view.showNotifications(notifyList)
            }, { throwable ->
                Timber.e(throwable)
                view.loadingMore = false
                view.showError(throwable, pullToRefresh)
            }))
    }

    /**
     * The repository's getNotifications is the mark-all-read request.
     */
    fun markAllAsRead() {
        disposables.add(notificationRepository.getNotifications()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ view.onLoadResult(true) }, { throwable ->
                Timber.e(throwable)
                view.onLoadResult(false)
            }))
    }
}
