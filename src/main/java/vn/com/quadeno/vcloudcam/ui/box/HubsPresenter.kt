/*
 * Lists hubs on one screen. loadData fetches the saved hubs from the repository and wraps each one
 * as a HubDataWrapper of type 1 in hubWrappers. Once they arrive, it starts a network scan. The
 * scan callback fetches each advertised hub's JSON description and adds new hubs to
 * discoveredHubs. Every callback shares both lists, and the view shows them through separate
 * calls, showHubData and showScannedHubData. The empty layout appears only when both lists are
 * empty. addHub moves a hub from the discovered list to the saved list, and each action first
 * clears the shared disposables, dropping work that is still running, including a scan.
 */
package vn.com.quadeno.vcloudcam.ui.box

import com.google.gson.Gson
import com.hb.lib.ui.lce.HBMvpLcePresenter
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request
import retrofit2.HttpException
import ssdp.Ssdp
import timber.log.Timber
import vn.com.quadeno.vcloudcam.R
import vn.com.quadeno.vcloudcam.data.entity.CameraLive
import vn.com.quadeno.vcloudcam.data.entity.Hub
import vn.com.quadeno.vcloudcam.data.repository.CameraRepository
import vn.com.quadeno.vcloudcam.data.repository.HubRepository
import vn.com.quadeno.vcloudcam.ui.basic.DialogUtils

class HubsPresenter(
        private val repository: HubRepository,
        private val cameraRepository: CameraRepository,
        private val gson: Gson
) : HBMvpLcePresenter<HubsActivity>(), HubsContract.Presenter {

    /**
     * Holds the hubs returned by the repository plus those added through addHub. New additions go
     * in at index 0.
     */
    private val hubWrappers: ArrayList<HubDataWrapper> = ArrayList(20)
    /**
     * Holds hubs found by the scan that are not already listed. An entry leaves this list when
     * addHub succeeds for its serial.
     */
    private val discoveredHubs: ArrayList<HubDataWrapper> = ArrayList(20)

    /**
     * Runs once for each scan response. The HTTP fetch runs on the io scheduler, and the shared
     * lists are read and changed only in main-thread callbacks, like everywhere else in this
     * class.
     */
    private val ssdp = Ssdp { message ->
        val usn: String = message.a("USN")
        // Logs the second colon-separated field of the USN value. For "x:y:z" that is "y".
        Timber.d("Serial: " + usn.split(":")[1])

        // Fetch the hub description from the advertised location
        val client = OkHttpClient()
        val server = message.a("LOCATION")
        Timber.d("Server: " + server)

        // The request is executed synchronously inside create, so it blocks only the io thread the
        // subscription runs on.
        Observable
                .create<List<Any?>> { emitter: ObservableEmitter<List<Any?>> ->
                    try {
                        val request = Request.Builder()
                                .url(server)
                                .build()
                        val response = client.newCall(request).execute()
                        val body = response.body()!!.string()
                        Timber.d("Body: " + body)
                        // The body is parsed as one Hub JSON object and emitted as a one-element
                        // list. The consumer reads it back at index 0.
                        val hub: Hub = gson.fromJson<Hub>(body, Hub::class.java)
                        emitter.onNext(listOf(hub))
                        emitter.onComplete()
                    } catch (e: Exception) {
                        // A failed fetch or parse is only logged. The emitter then neither emits
                        // nor completes, so that response never reaches the view.
                        Timber.e(e)
                    }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { list: List<Any?> ->
                            val hub = list[0] as Hub
                            val hubDataWrapper = HubDataWrapper(1, hub)
                            // Checks both lists with ==, so a hub that is advertised again, or
                            // already saved, is not listed twice. For example, two responses for
                            // the same hub leave one entry in discoveredHubs.
                            var isAdded = false
                            for (item in hubWrappers) {
                                if (item.data as Hub == hub) {
                                    isAdded = true
                                }
                            }
                            for (item in discoveredHubs) {
                                if (item.data as Hub == hub) {
                                    isAdded = true
                                }
                            }
                            if (!isAdded) {
                                discoveredHubs.add(hubDataWrapper)
                            }
                            // The view is refreshed even when nothing was added, so the empty
                            // layout matches the current state of both lists.
                            if (isViewAttached) {
                                view.showScannedHubData(discoveredHubs)
                                // The empty layout needs both lists to be empty. One saved hub and
                                // no scanned hubs (1 and 0) hides it.
                                if (hubWrappers.size == 0 && discoveredHubs.size == 0) {
                                    view.showEmptyLayout()
                                } else {
                                    view.hideEmptyLayout()
                                }
                                view.showLoading()
                            }
                        },
                        { e ->
                            if (e is HttpException) {
                                Timber.w(
                                        e.response().toString())
                                Timber.w(
                                        java.lang.Integer.toString(
                                                e.response()!!.code()))
                            }
                            if (isViewAttached) {
                                view.showScannedHubData(discoveredHubs)
                                if (hubWrappers.size == 0 && discoveredHubs.size == 0) {
                                    view.showEmptyLayout()
                                } else {
                                    view.hideEmptyLayout()
                                }
                                view.showLoading()
                            }
                        }
                )
    }

    fun addCameraToBox(data: List<CameraLive>) {
        // Disposes anything the shared disposables still hold, including a running load or scan,
        // before subscribing to this request.
        disposables.clear()
        disposables.addAll(
                cameraRepository.addCamerasToBox(data)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                { c ->
                                    view.run {
                                        // The confirmation dialog's callback clears the selected
                                        // camera group. It reaches the data manager through the
                                        // view's presenter, cast back to HubsPresenter.
                                        DialogUtils.showAlertDialog(this,
                                                getString(R.string.alert_title),
                                                getString(R.string.msg_add_camera_to_box)
                                        ) {
                                            (presenter as HubsPresenter).dataManager.setGroupCameraSelected(null)
                                        }
                                    }
                                },
                                { t ->
                                    DialogUtils.showAlertDialog(view,
                                            view.getString(R.string.alert_title),
                                            view.getString(R.string.error_general)
                                    ) {}
                                }
                        ))
    }

    fun addHub(hub: Hub) {
        if (isViewAttached) {
            // The showLoading2 progress stays up while the request runs. Both the success path and
            // the failure path call hideLoading.
            view.showLoading2()
        }
        disposables.clear()
        disposables
                .add(
                        repository
                                .addHub(hub)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(
                                        { h ->
                                            if (isViewAttached) {
                                                // Searches the discovered list for the same serial.
                                                // The loop has no break, so the last match wins. -1
                                                // means the hub was never scanned, for example when
                                                // it was added through addHubBySerial.
                                                var idx = -1
                                                for ((i, hubWrapper) in discoveredHubs.withIndex()) {
                                                    // Entries of type 0 are skipped. Only entries of
                                                    // non-zero type are cast to Hub.
                                                    if (hubWrapper.type != 0) {
                                                        if ((hubWrapper.data as Hub).serial
                                                                .contentEquals(hub.serial)
                                                        ) {
                                                            idx = i
                                                        }
                                                    }
                                                }
                                                if (idx != -1) {
                                                    discoveredHubs.removeAt(idx)
                                                }
                                                // The hub h returned by the repository, not the
                                                // input hub, is inserted at index 0 so it shows
                                                // first. For example, saved [A, B] becomes [h, A,
                                                // B].
                                                val hubDataWrapper =
                                                    HubDataWrapper(1, h)
                                                hubWrappers.add(0, hubDataWrapper)
                                                view.run {
                                                    // The discovered list is pushed before the saved
                                                    // list. The moved hub leaves one section and then
                                                    // appears in the other.
                                                    hideLoading()
                                                    showScannedHubData(discoveredHubs)
                                                    showHubData(hubWrappers)
                                                    onHubAddSuccess(h)
                                                }
                                            }
                                        },
                                        { e ->
                                            Timber.d("Error " + e.stackTrace)
                                            // On failure both lists are left unchanged and only
                                            // the error is shown.
                                            view.run {
                                                hideLoading()
                                                showError(e)
                                            }
                                        }
                                )
                )
    }

    fun addHubBySerial(serial: String) {
        // Builds a Hub holding only the serial, with the constructor's defaults for everything
        // else. It then goes through the same flow as a scanned hub.
        addHub(Hub(
                serial = serial
        ))
    }

    fun changeHubName(
            name: String,
            hub: Hub
    ) {
        if (isViewAttached) {
            view.showLoading2()
        }
        // Clears earlier work. The update below is delayed 1500 ms after the repository responds,
        // so the loading indicator shows for at least that long.
        disposables.clear()
        disposables
                .addAll(
                        repository
                                .updateHub(
                                        name,
                                        hub
                                )
                                .delay(1500, TimeUnit.MILLISECONDS)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(
                                        {
                                            if (isViewAttached) {
                                                view.run {
                                                    hideLoading()
                                                    // Every saved entry whose serial matches is renamed
                                                    // in place. Because no new list is built, the
                                                    // adapter only needs notifyDataSetChanged. The
                                                    // discovered list is not touched.
                                                    for (
                                                            (i, hubWrapper) in
                                                            hubWrappers.withIndex()
                                                    ) {
                                                        if (hubWrapper.type != 0) {
                                                            if ((hubWrapper.data as Hub).serial
                                                                    .contentEquals(hub.serial)
                                                            ) {
                                                                (hubWrapper.data as Hub).name = name
                                                            }
                                                        }
                                                    }
                                                    (adapter as HubsActivity.BoxAdapter).notifyDataSetChanged()
                                                    // The confirmation message is shown only on success.
                                                    // The error path shows the error instead.
                                                    showMessage(
                                                        this.resources.getString(R.string.info_box_rename)
                                                    )
                                                }
                                            }
                                        },
                                        { e ->
                                            view.run {
                                                hideLoading()
                                                showError(e)
                                            }
                                        }
                                )
                )
    }

    fun formatPartition(hub: Hub) {
        // Both the result and the error are ignored, so the view gets no feedback from this call.
        disposables.clear()
        disposables.addAll(
                repository.formatPartition(hub)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                { s: String? -> },
                                { t: Throwable? -> }
                        )
        )
    }

    /**
     * Loads the local cameras and shows them in the camera picker when there are any.
     */
    fun loadCameraLocal() {
        // Also disposes any running load or scan before asking the repository for local cameras.
        disposables.clear()
        disposables
                .addAll(
                        cameraRepository
                                .getLocalCameras(true)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(
                                        { list: List<CameraLive> ->
                                            if (!list.isEmpty()) {
                                                // An empty list shows nothing, and so does an error.
                                                view.showAddCameraToBox(list)
                                            }
                                        },
                                        { e: Throwable? -> }
                                )
                )
    }

    /**
     * pullToRefresh is passed on to the view's error calls. When keepData is false, both lists are
     * reset before the fetch. When it is true, the fetched hubs are appended to whatever
     * hubWrappers already holds.
     */
    override fun loadData(pullToRefresh: Boolean, keepData: Boolean) {
        if (isViewAttached) {
            view.showErrorIfNoData(pullToRefresh)
            view.hideEmptyLayout()
        }
        if (!keepData) {
            // Clearing the lists and pushing them right away blanks both sections before the fetch
            // returns.
            discoveredHubs.clear()
            hubWrappers.clear()
            if (isViewAttached) {
                view.run {
                    showScannedHubData(discoveredHubs)
                    showHubData(hubWrappers)
                    showLoading()
                }
            }
        }
        disposables.clear()
        disposables.add(
            repository
                .getHubs()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map({
                    // Runs on the main thread, because map comes after observeOn. Each hub gets
                    // type 1, the same type as scanned hubs, so the type != 0 checks in addHub and
                    // changeHubName treat all of them as hubs.
                    var l: MutableList<HubDataWrapper> = mutableListOf()
                    for (p: Hub in it) {
                        l.add(HubDataWrapper(1, p))
                    }
                    l
                })
                .subscribe(
                        { list ->
                            hubWrappers.addAll(list)
                            if (isViewAttached) {
                                view.run {
                                    // Only the newly fetched list is passed here, not hubWrappers.
                                    // The two hold the same entries only when keepData was false.
                                    showHubData(list)
                                    showLoading()
                                }
                            }
                            // The scan starts only after the saved hubs arrive, so the duplicate
                            // check in the scan callback can already see them.
                            disposables.add(
                                Observable.create<Any> { emitter: ObservableEmitter<Any> ->
                                    try {
                                        // These three calls run in this order on the io thread. If
                                        // any of them throws, d() is called again before the error
                                        // is emitted.
                                        ssdp.d()
                                        ssdp.c(20000)
                                        ssdp.a("upnp:vcloudcamhub")
                                        // Emits once after the calls return. Scan responses arrive
                                        // separately through the ssdp callback.
                                        emitter.onNext(true)
                                    } catch(e: java.lang.Exception) {
                                        ssdp.d()
                                        emitter.onError(e)
                                    }

                                }
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(
                                        { b ->
                                            if (isViewAttached) {
                                                // Whatever the scan outcome, the discovered list and
                                                // the empty layout are refreshed the same way.
                                                view.showScannedHubData(discoveredHubs)
                                                if (hubWrappers.size == 0 && discoveredHubs.size == 0) {
                                                    view.showEmptyLayout()
                                                } else {
                                                    view.hideEmptyLayout()
                                                }
                                                view.showLoading()
                                            }
                                        },
                                        { e: Throwable? ->
                                            Timber.e(e)
                                            // Besides the logging, the failure path repeats the
                                            // success path's view update, so a scan that fails to
                                            // start still settles the empty layout.
                                            if (isViewAttached) {
                                                view.showScannedHubData(discoveredHubs)
                                                if (hubWrappers.size == 0 && discoveredHubs.size == 0) {
                                                    view.showEmptyLayout()
                                                } else {
                                                    view.hideEmptyLayout()
                                                }
                                                view.showLoading()
                                            }
                                        }
                                )
                            )
                        },
                        { e ->
                            if (isViewAttached) {
                                view.hideLoading()
                                // An UnknownHostException is reported as having no internet. Any
                                // other failure, HTTP errors included, is reported as a general
                                // system error. Both errors carry pullToRefresh.
                                if (e is UnknownHostException) {
                                    view.showError(
                                            Throwable(view.resources.getString(R.string.error_no_internet)),
                                            pullToRefresh
                                    )
                                } else {
                                    view.showError(
                                            Throwable(view.resources.getString(R.string.error_system)),
                                            pullToRefresh
                                    )
                                }
                            }
                        }
                )
        )
    }

    companion object
}
