/*
 * Drives the local camera screen: it loads the saved local cameras, runs an ONVIF discovery scan
 * on the Wi-Fi network and shows both lists, and it adds a camera by querying its ONVIF media
 * information and saving it. loadLocalCameras starts the chain: the saved list feeds
 * combineScannedCameras, which runs the scan through startScanning and scanOnvifDevices. For each
 * scanned address that matches a saved camera with a controller id, it refreshes the serial
 * through getOnvifMediaInfo. addLocalCamera fetches media info with a 10 second timeout, picks
 * high and low resolution streams with selectStreamInfo, embeds credentials with buildStreamUri,
 * then persists the camera through saveLocalCamera. Blocking ONVIF calls run on the io scheduler
 * and results return on the main thread, where the two wrapper lists are rebuilt from empty on
 * each load.
 */
package vn.com.quadeno.vcloudcam.ui.localcamera

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.hb.lib.ui.lce.HBMvpLcePresenter

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.math.BigInteger
import java.net.InetAddress
import java.net.SocketException
import java.net.UnknownHostException
import java.nio.ByteOrder
import java.util.concurrent.TimeUnit

import onvif.Onvif

import timber.log.Timber

import vn.com.quadeno.vcloudcam.app.App
import vn.com.quadeno.vcloudcam.data.entity.ControllerInfo
import vn.com.quadeno.vcloudcam.data.entity.LocalCamera
import vn.com.quadeno.vcloudcam.data.entity.OnvifDeviceInfo
import vn.com.quadeno.vcloudcam.data.entity.OnvifMediaInfo
import vn.com.quadeno.vcloudcam.data.entity.OnvifResponse
import vn.com.quadeno.vcloudcam.data.entity.SourceStreamInfo
import vn.com.quadeno.vcloudcam.data.entity.StreamInfo
import vn.com.quadeno.vcloudcam.data.repository.CameraRepository
import vn.com.quadeno.vcloudcam.ui.basic.DialogUtils
import vn.com.quadeno.vcloudcam.utils.http.ErrorMessage

/**
 * Subscriptions are kept in two groups: add requests go into the inherited disposables, which are
 * cleared before each new request, while the load and scan go into scanDisposables, so starting an
 * add does not cancel a running scan.
 */
class LocalCameraPresenter(
    private val gson: Gson,
    private val cameraRepository: CameraRepository
) : HBMvpLcePresenter<LocalCameraActivity>(), LocalCameraContract.Presenter {
    /**
     * Saved cameras, wrapped for the added list; refilled from empty on each load.
     */
    private val cameraWrappers = ArrayList<LocalCameraWrapper>(20)
    /**
     * Cameras found by the last scan, wrapped for the scanned list; stays empty when the scan
     * fails.
     */
    private val scannedWrappers = ArrayList<LocalCameraWrapper>(20)
    /**
     * Reset to empty at load start and on a discovery error, set to the found cameras when
     * discovery succeeds.
     */
    private var scannedCameras: List<LocalCamera>? = null
    // The saved list and the scan, disposed when the screen is destroyed so a late answer does not
    // reach it.
    private val scanDisposables = CompositeDisposable()

    /**
     * Persists a fully built camera and reports the outcome to the view; on the first successful
     * local add it also sets the add-camera-local flag and turns the nano box reminder off.
     */
    private fun saveLocalCamera(camera: LocalCamera) {
        val ld = cameraRepository.addLocalCamera(camera)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        // Disposes any add request still pending, so only the latest one can report a result.
        disposables.clear()
        disposables.add(ld.subscribe({
            // The view may have been detached while the save ran on the io thread.
            if (isViewAttached) {
                if (!dataManager.isAddCameraLocal) {
                    dataManager.setAddCameraLocal(true)
                    dataManager.setReminderNanoBox(false)
                }
                view!!.onAddCameraResult(true)
            }
        }, {
            view!!.onAddCameraResult(false, ErrorMessage.getLocalCameraErrorMessage(view as Context, it))
        }))
    }

    // Embeds the credentials into the stream uri as user info
    private fun buildStreamUri(username: String?, password: String?, streamUri: String): String {
        if (streamUri.isNullOrEmpty()) return streamUri
        // Credentials are embedded when at least one of the two is non-empty.
        if (username.isNullOrEmpty() && password.isNullOrEmpty()) return streamUri
        val originStreamUri: Uri = Uri.parse(streamUri)
        // A uri without a scheme, such as cam/live, or without an authority cannot carry user
        // info, so an empty string is returned instead of the input, and the caller stores that
        // empty uri.
        if (originStreamUri.scheme.isNullOrEmpty()) {
            Timber.e("error parsing stream uri scheme ${originStreamUri.scheme} uri authority ${originStreamUri.authority}")
            return ""
        }
        if (originStreamUri.authority.isNullOrEmpty()) {
            Timber.e("error parsing stream uri scheme ${originStreamUri.scheme} uri authority ${originStreamUri.authority}")
            return ""
        }
        return with(originStreamUri) {
            val uname = Uri.encode(username)
            val pwd = Uri.encode(password)
            return "${scheme}://${uname}:${pwd}@${authority}${path}${if(encodedQuery.isNullOrEmpty()) "" else "?${encodedQuery}"}"
        }
    }



    /**
     * Runs the network scan, enriches matches with saved cameras, then fills both wrapper lists
     * and updates the view; called once per load with the saved cameras, or with an empty list if
     * loading them failed.
     */
    private fun combineScannedCameras(savedCameras: List<LocalCamera>) {
        val scannedCameras = startScanning()

        val scannedCameraModel = scannedCameras
            .flatMap { list ->
                return@flatMap Observable.fromIterable(list)
            }
            .flatMap { sc ->
                var foundCameras: LocalCamera? = null
                // A scanned camera without an address can never match a saved one and passes
                // through unchanged.
                if (!sc.address.isNullOrEmpty()) {
                    foundCameras = savedCameras.find { camera ->
                        camera.address.equals(sc.address)
                    }
                }
                // Only saved cameras with a non-zero controller id get their media info fetched again
                if (foundCameras != null && foundCameras.controllerInfo?.id != 0 && foundCameras.controllerInfo?.id != null) {
                    // Uses the saved credentials, with empty strings for missing ones; a failed
                    // fetch yields the scanned camera unchanged through onErrorReturnItem, so one
                    // unreachable camera does not fail the whole list.
                    return@flatMap getOnvifMediaInfo(
                        sc.address ?: "",
                        foundCameras.controllerInfo?.username ?: "",
                        foundCameras.controllerInfo?.password ?: ""
                    )
                        .map { onvifInfo ->
                            Timber.d("combineScannedCameras onvif info ${onvifInfo.serial} ${onvifInfo.xadd} ${onvifInfo.manufacturer}")
                            // Only the serial is taken from the media info; the scanned name and
                            // address stay as found.
                            sc.serial = onvifInfo.serial
                            sc
                        }
                        .onErrorReturnItem(sc)
                }
                return@flatMap Observable.just(sc)
            }
            .toList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        scanDisposables.add(scannedCameraModel
            .subscribe({
                Timber.d("combineScannedCameras number of scanned camera ${it.size}")
                for (i in it) {
                    Timber.d("combineScannedCameras iterating ${i.serial} ${i.address}")
                }
                // Both lists are appended to, not replaced; this relies on loadLocalCameras having
                // emptied them first.
                cameraWrappers.addAll(savedCameras.map {
                    LocalCameraWrapper(1, it)
                })
                scannedWrappers.addAll(it.map {
                    LocalCameraWrapper(1, it)
                })
                view!!.hideLoading()
                // The empty layout reflects only the scanned list, not the saved one.
                if (scannedWrappers.isEmpty()) {
                    view!!.showEmptyLayout()
                } else {
                    view!!.hideEmptyLayout()
                }
                view!!.showScannedCameras(scannedWrappers)
                view!!.showAddedCameras(cameraWrappers)
                view!!.showLoading()
            }, {
                // Reached when the scan itself fails, since media-info errors are already
                // replaced; the saved cameras are still shown and the scanned list stays empty, so
                // the empty layout appears.
                Timber.e(it)
                cameraWrappers.addAll(savedCameras.map {
                    LocalCameraWrapper(1, it)
                })
                view!!.hideLoading()
                if (scannedWrappers.isEmpty()) {
                    view!!.showEmptyLayout()
                } else {
                    view!!.hideEmptyLayout()
                }
                view!!.showScannedCameras(scannedWrappers)
                view!!.showAddedCameras(cameraWrappers)
                view!!.showLoading()
            }))
    }

    /**
     * Wraps the blocking ONVIF media query in a cold Observable; the query runs on whatever
     * scheduler subscribes, which is io in both callers.
     */
    private fun getOnvifMediaInfo(
        address: String,
        userName: String,
        password: String
    ): Observable<OnvifMediaInfo> {
        return Observable.create { emitter ->
            fetchOnvifMediaInfo(address, userName, password, emitter)
        }

    }

    private fun fetchOnvifMediaInfo(
        address: String,
        userName: String,
        password: String,
        emitter: ObservableEmitter<OnvifMediaInfo>
    ) {

        // Blocking call whose result is parsed as JSON; an unparsable or null reply makes the next
        // lines throw, and Observable.create delivers that exception as an error.
        val mediaStr = Onvif.getMediaInformation(address, userName, password)

        val responseType = object : TypeToken<OnvifResponse<OnvifMediaInfo>>() {}.type

        val response = gson.fromJson<OnvifResponse<OnvifMediaInfo>>(mediaStr, responseType)

        // A null or empty error field means success; missing data still emits a default
        // OnvifMediaInfo, so callers see empty fields rather than an error.
        if (response.error.isNullOrEmpty()) {
            val onvifMediaInfo = response.data ?: OnvifMediaInfo()
            emitter.onNext(onvifMediaInfo)
        } else {
            emitter.tryOnError(Throwable(response.error))
        }
        // After tryOnError this onComplete is ignored because the emitter has already terminated;
        // on success it ends the stream after its single value.
        emitter.onComplete()
    }


    // Picks the stream with the largest (or smallest) resolution and adds the credentials to its uris
    private fun selectStreamInfo(
        hightest: Boolean,
        streams: List<StreamInfo>?,
        userName: String,
        password: String
    ): StreamInfo? {
        // Area is width times height, with missing parts counted as 0; ties keep the earlier
        // stream, and a null or empty list gives null. With 1920x1080 (2073600) and 640x360
        // (230400), hightest true picks the first and false picks the second.
        val streamInfo = streams?.reduceOrNull { acc, s ->
            val accSquare = acc.resolution?.width
                ?.times(acc.resolution?.height ?: 0) ?: 0
            val sSquare = s.resolution?.width?.times(s.resolution?.height ?: 0) ?: 0
            if (hightest && accSquare < sSquare) return@reduceOrNull s
            if (!hightest && accSquare > sSquare) return@reduceOrNull s
            return@reduceOrNull acc
        }
        // The chosen StreamInfo is changed in place, so selecting again from the same list can
        // return an object whose uris already hold credentials.
        if (streamInfo != null) {
            streamInfo.streamUri = buildStreamUri(
                userName, password,
                streamInfo.streamUri ?: ""
            )
            streamInfo.snapshotUri = buildStreamUri(
                userName, password,
                streamInfo.snapshotUri ?: ""
            )
        }
        return streamInfo
    }


    /**
     * Returns the Wi-Fi IPv4 address as text, or null if it cannot be converted. The int from
     * WifiInfo holds the first octet in its lowest byte, so on little-endian devices the bytes are
     * reversed into network order before BigInteger produces the byte array InetAddress reads.
     */
    private fun getWifiIp(context: Context): String? {
        val wifiManager = context.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val wifiInfo: WifiInfo = wifiManager.getConnectionInfo()
        val ip: Int = wifiInfo.getIpAddress()

        var ipAddress: String? = null
        try {
            val addr = InetAddress.getByAddress(
                BigInteger.valueOf(
                    (
                        if (ByteOrder.nativeOrder()
                                .equals(ByteOrder.LITTLE_ENDIAN)
                        )
                            Integer
                                .reverseBytes(ip)
                        else
                            ip
                        ).toLong()
                )
                    .toByteArray()
            )
            ipAddress = addr.hostAddress
        } catch (e: UnknownHostException) {
            Timber.e(e)
        } catch (e: SocketException) {
            Timber.e(e)
        }
        Timber.d("getWifiIp $ipAddress")
        return ipAddress
    }

    /**
     * Cold Observable over one discovery pass; nothing runs until combineScannedCameras subscribes
     * on the io scheduler.
     */
    private fun startScanning(): Observable<List<LocalCamera>> {
        Timber.d("startScanning")
        return Observable.create { emitter ->
            scanOnvifDevices(emitter)
        }
    }


    /**
     * Emits one list of found cameras, each carrying only name and address, or an error; the
     * closing onComplete is ignored after an error.
     */
    private fun scanOnvifDevices(emitter: ObservableEmitter<List<LocalCamera>>) {
        val responseType = object : TypeToken<OnvifResponse<List<OnvifDeviceInfo>>>() {}.type

        val cameras = ArrayList<LocalCamera>()
        var multicastLock: WifiManager.MulticastLock? = null

        try {
            // Reads the Wi-Fi address through the current activity, so an activity must be current
            // when the scan starts; a null address is passed on to discovery as is.
            val ipAddress: String? = getWifiIp(App.instance.currentActivity as Activity)

            val wm = App.instance.applicationContext.getSystemService(
                Context.WIFI_SERVICE
            ) as WifiManager
            // Android filters incoming multicast packets on Wi-Fi unless a multicast lock is held,
            // and discovery replies depend on it; the lock is released in finally whether the scan
            // succeeds or throws.
            multicastLock = wm.createMulticastLock("multicastLock")
            multicastLock?.setReferenceCounted(true)
            multicastLock?.acquire()

            val discoveryStr = Onvif.discoveryDeviceByIp(ipAddress, 10000)

            val discoveryResponse =
                gson.fromJson<OnvifResponse<List<OnvifDeviceInfo>>>(discoveryStr, responseType)

            // An empty or missing error field counts as success even with null data, which gives
            // an empty list.
            if (discoveryResponse.error.isNullOrEmpty()) {
                discoveryResponse.data?.forEach {
                    val camera =
                        LocalCamera()
                    camera.name = it.name
                    camera.address = it.address
                    cameras.add(camera)
                }

                scannedCameras = cameras
                emitter.onNext(cameras)
            } else {
                scannedCameras = emptyList()
                emitter.tryOnError(Exception(discoveryResponse.error))
            }
        } catch (e: Exception) {
            emitter.tryOnError(e)
        } finally {
            // isHeld prevents releasing a lock that was never acquired because an earlier step
            // threw.
            if (multicastLock?.isHeld == true) multicastLock?.release()
        }

        emitter.onComplete()
    }

    /**
     * Queries the camera's media information with the given credentials and, if that succeeds
     * within 10 seconds, fills in device details, controller info and the two streams before
     * saving.
     */
    fun addLocalCamera(localCamera: LocalCamera, userName: String, password: String) {
        // A camera without an address cannot be queried, so a failure is reported at once with an
        // empty-message error.
        if (localCamera.address == null) {
            (view as LocalCameraActivity).onAddCameraResult(
                false,
                ErrorMessage.getOnvifErrorMessage(view as Context, Throwable(""))
            )
            return
        }
        (view as LocalCameraActivity).showLoadingDialog()
        // If no value arrives within 10000 ms, the stream switches to an error whose message key
        // is handed to ErrorMessage.
        val ld = getOnvifMediaInfo(localCamera.address!!, userName, password)
            .timeout(
                10000L, TimeUnit.MILLISECONDS,
                Observable.error(Throwable("res.error.getcapabilities"))
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        // Cancels any earlier add still in flight.
        disposables.clear()
        disposables.add(ld.subscribe({
            localCamera.manufacturer = it.manufacturer
            localCamera.hardwareId = it.hardwareId
            localCamera.model = it.model
            localCamera.serial = it.serial
            val sourceStreamInfo =
                selectStreamInfo(true, it.streams, userName, password)
            // The low stream is first picked without credentials, so its uris are left untouched.
            // If it is the same object as the high stream, which already holds credentials, it is
            // reused; otherwise it is picked again with credentials. Embedding twice into one
            // object would nest credentials, since the parsed authority already contains the user
            // info; a single-stream camera takes the reuse path.
            val lowResStreamInfo = selectStreamInfo(
                false,
                it.streams,
                "",
                ""
            ).let { low ->
                if (low === sourceStreamInfo) low
                else selectStreamInfo(false, it.streams, userName, password)
            }
            // proto is fixed to onvif, and deviceUrl is the address that was just queried.
            localCamera.controllerInfo = ControllerInfo(
                deviceUrl = localCamera.address,
                proto = "onvif",
                username = userName,
                password = password
            )
            // Missing main values fall back to empty uris and zero size, while the sub stream size
            // and both tokens stay null.
            localCamera.sourceStreamInfo = SourceStreamInfo(
                streamMain = sourceStreamInfo?.streamUri ?: "",
                streamSub = lowResStreamInfo?.streamUri ?: "",
                snapshot = sourceStreamInfo?.snapshotUri,
                height = sourceStreamInfo?.resolution?.height ?: 0,
                width = sourceStreamInfo?.resolution?.width ?: 0,
                subHeight = lowResStreamInfo?.resolution?.height,
                subWidth = lowResStreamInfo?.resolution?.width,
                subVideoEncToken = lowResStreamInfo?.videoEncToken,
                mainVideoEncToken = sourceStreamInfo?.videoEncToken
            )
            // Only a successful query reaches saving; errors and timeouts go to the error branch
            // below.
            saveLocalCamera(localCamera)
        }, {
            (view as LocalCameraActivity).onAddCameraResult(
                false,
                ErrorMessage.getOnvifErrorMessage(view as Context, it)
            )
        }))
    }

    /**
     * Repeats the full load and scan, with pullToRefresh false.
     */
    fun reloadLocalCameras() {
        loadLocalCameras(false)
    }

    /**
     * Only shows loading; the actual load starts in loadLocalCameras.
     */
    override fun loadData(pullToRefresh: Boolean, fromCache: Boolean) {
        view!!.showLoading()
    }

    /**
     * Starts every load from empty lists, then loads the saved cameras (getLocalCameras is passed
     * true) and hands them to combineScannedCameras; if loading them fails, the scan still runs
     * with an empty saved list.
     */
    override fun loadLocalCameras(pullToRefresh: Boolean) {
        DialogUtils.showLoadingDialog(view as LocalCameraActivity)
        scannedWrappers.clear()
        cameraWrappers.clear()
        scannedCameras = emptyList()
        val ld = cameraRepository.getLocalCameras(true)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        scanDisposables.add(ld.subscribe({
            combineScannedCameras(it)
        }, {
            combineScannedCameras(emptyList())
        }))
    }

    /**
     * Clears the load and scan subscriptions before the base class cleanup runs.
     */
    override fun onDestroy() {
        scanDisposables.clear()
        super.onDestroy()
    }

}
