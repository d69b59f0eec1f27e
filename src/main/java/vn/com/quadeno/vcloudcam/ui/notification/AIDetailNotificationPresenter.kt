/*
 * Runs repository calls on the io scheduler and handles their results on the main thread: marking
 * a notification read, finding a camera by uuid to open playback at a timestamp, and fetching logs
 * whose first entry is stored in dataManager and bound to the view. View callbacks use view!!, so
 * a view must be attached when results arrive.
 */
package vn.com.quadeno.vcloudcam.ui.notification

import com.hb.lib.ui.HBMvpPresenter

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import timber.log.Timber

import vn.com.quadeno.vcloudcam.data.entity.NotifyInfo
import vn.com.quadeno.vcloudcam.data.entity.NotifyLogResponse
import vn.com.quadeno.vcloudcam.data.repository.CameraRepository
import vn.com.quadeno.vcloudcam.data.repository.NotificationRepository

class AIDetailNotificationPresenter(private val cameraRepository: CameraRepository,
                                    private val notifyRepository: NotificationRepository) :
    HBMvpPresenter<AIDetailNotificationActivity>(),
    AIDetailNotificationContract.Presenter {

  fun readNofication(notify: NotifyInfo) {
    // A null type becomes the text "null" through toString, while a null subType is sent empty.
    val major = notify.type.toString()
    val minor = notify.subType ?: ""
    val time = notify.time
    val obs = notifyRepository.updateNotificationSettings(major, minor,
        time.toString())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    obs.subscribe(Consumer {
      notify.readed = true
    }, Consumer<Throwable> {
      Timber.d("Error mark read notification $it")
    })
  }

  fun loadCameraInfo(uuid: String, timestamp: Long) {
    // Clearing first disposes an earlier lookup still pending, so only the newest uuid can open
    // playback.
    disposables.clear()
    disposables.add(
        cameraRepository.getCameraByUuid(uuid)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(Consumer {
          view!!.openPlayback(it, timestamp)
        }, Consumer {
          Timber.e(it)
          view!!.getCameraInfoFailed()
        }))

  }

  fun queryLogs(offset: Int, limit: Int, type: String, subType: String, startTime: Long,
                endTime: Long) {
    view!!.showLoading()
    val single = notifyRepository.fetchNotifyLogs(offset, limit, type, subType, startTime,
        endTime)

    single.subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(Consumer<NotifyLogResponse> {
          Timber.d("Query notification logs success $it")
          // Only the first log entry is used; an empty list leaves the screen as it was apart from
          // hiding the error.
          if (it.eventLog.size > 0) {
            Timber.d("AIDetailNotificationActivity >>> queryLog from notification " + it.eventLog)
            val notifyInfo = it.eventLog[0]
            dataManager!!.notifyInfo = it.eventLog[0]
            view!!.bindNotifyInfo(it.eventLog[0])
            view!!.setupToolbar(notifyInfo.type ?: "", notifyInfo.subType ?: "", notifyInfo)
          }
          view!!.hideError()
        }, Consumer<Throwable> { t: Throwable ->
          Timber.d("Query notification logs failed $t")
          view!!.showError()
        }, Action {
          view!!.hideLoading()
        })

  }
}
