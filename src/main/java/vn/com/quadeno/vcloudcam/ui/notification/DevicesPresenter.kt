/*
 * Fetches notification event logs through NotificationRepository and reports the result to a
 * DevicesActivity view, and also sends the read state of one notification. Both requests run on
 * the io scheduler and deliver their results on the Android main thread. A successful log query
 * shows the first event and stores it in dataManager.notifyInfo. A successful read submission sets
 * the notification's readed flag in place.
 */
package vn.com.quadeno.vcloudcam.ui.notification

import com.hb.lib.ui.HBMvpPresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import vn.com.quadeno.vcloudcam.data.entity.NotifyInfo
import vn.com.quadeno.vcloudcam.data.entity.NotifyLogResponse
import vn.com.quadeno.vcloudcam.data.repository.NotificationRepository
import vn.com.quadeno.vcloudcam.data.repository.SystemRepository

class DevicesPresenter (private val systemRepository: SystemRepository,
    private val notificationRepository: NotificationRepository):
    HBMvpPresenter<DevicesActivity>(), DevicesContract.Presenter {

    fun queryLogs(start: Int, count: Int, type: String, subType: String ,startTime: Long, endTime: Long){
        view.showLoadingView()

        val logsObservable = notificationRepository.fetchNotifyLogs(start, count, type, subType, startTime, endTime)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        logsObservable.subscribe(
            {

                val response = it as NotifyLogResponse
                Timber.d("Query core notification logs success" + " $response")
                // Only the first event is used. An empty eventLog leaves the view and
                // dataManager.notifyInfo unchanged, but the completion handler still hides the
                // loading view.
                if(response.eventLog.size>0){
                    view.showCoreDetail(response.eventLog[0])
                    dataManager.notifyInfo = response.eventLog[0]
                }

            },
            { throwable ->
                Timber.d("Query core notification logs failed" + " $throwable")
                // RxJava does not call the completion handler after an error, so on this path the
                // error view replaces the loading view and hideLoading is never called.
                view.showErrorView()
            },
            {
                view.hideLoading()
            }
        )
    }

    fun readNofication(notify: NotifyInfo) {
        val typeStr = notify.type.toString()
        // A null subType is sent as an empty string.
        val subtypeStr = notify.subType ?:""
        val startTimeStr = notify.time.toString()
        notificationRepository.updateNotificationSettings(typeStr,subtypeStr,startTimeStr)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    Timber.d("Submit readed")
                    // The flag changes only after the update succeeds; on error the notification
                    // stays unread locally.
                    notify.readed = true
                },
                {
                    Timber.d("Submit error")
                }
            )
    }
}
