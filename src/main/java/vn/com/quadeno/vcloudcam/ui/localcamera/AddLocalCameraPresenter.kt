/*
 * Adds a local camera through the repository, either directly or after probing an ONVIF device.
 * addOnvifCamera fetches media information off the main thread, fills in the camera's device
 * details, credentials and main/sub stream URIs, then passes the camera to addCamera, which saves
 * it and reports to the view on the main thread. Both entry points share one disposables container
 * and clear it before adding their own subscription, so a new request cancels a pending one.
 * Failures at either stage reach the view as an unsuccessful result, with the message resolved by
 * ErrorMessage.
 */
package vn.com.quadeno.vcloudcam.ui.localcamera

import android.net.Uri
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.hb.lib.ui.HBMvpPresenter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import onvif.Onvif
import timber.log.Timber
import vn.com.quadeno.vcloudcam.data.entity.ControllerInfo
import vn.com.quadeno.vcloudcam.data.entity.LocalCamera
import vn.com.quadeno.vcloudcam.data.entity.OnvifMediaInfo
import vn.com.quadeno.vcloudcam.data.entity.OnvifResponse
import vn.com.quadeno.vcloudcam.data.entity.SourceStreamInfo
import vn.com.quadeno.vcloudcam.data.entity.StreamInfo
import vn.com.quadeno.vcloudcam.data.repository.CameraRepository
import vn.com.quadeno.vcloudcam.utils.http.ErrorMessage

class AddLocalCameraPresenter(private val gson: Gson, private val cameraRepository: CameraRepository)
    : HBMvpPresenter<AddLocalCameraActivity>(), AddLocalCameraContract.Presenter {
    fun addCamera(camera: LocalCamera) {
        val d = cameraRepository.addLocalCamera(camera)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                val camera = it

                // These flags change only on the first successful local add; later adds find
                // isAddCameraLocal already true and leave both flags untouched.
                if (!dataManager.isAddCameraLocal) {
                    dataManager.setAddCameraLocal(true)
                    dataManager.setReminderNanoBox(false)
                }

                if (isViewAttached) {
                    view.onAddCameraResult(true, null, camera)
                }
            }, {
                val view = view
                view.onAddCameraResult(false, ErrorMessage.getLocalCameraErrorMessage(view, it), null)
            })

        // Clearing first disposes any earlier add still in flight, so only the latest subscription
        // stays tracked.
        disposables.clear()
        disposables.add(d)
    }

    fun addOnvifCamera(camera: LocalCamera) {
        val controllerInfo = camera.controllerInfo
        val username = controllerInfo?.username ?: ""
        val password = camera.controllerInfo?.password ?: ""

        // camera.address must be non-null, since the !! throws before any observable is built. If
        // the probe takes longer than 10 seconds, it fails with a Throwable whose message is
        // "res.error.getcapabilities", and that error goes to the error handler below.
        val d = getOnvifMediaInfo(camera.address!!, username, password)
            .timeout(10000, TimeUnit.MILLISECONDS, Observable.error(Throwable("res.error.getcapabilities")))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ info: OnvifMediaInfo? ->
                camera.manufacturer = info?.manufacturer
                camera.hardwareId = info?.hardwareId
                camera.model = info?.model
                camera.serial = info?.serial

                val mainStream = selectStreamInfo(true, info?.streams, username, password)
                val subStream = selectStreamInfo(false, info?.streams, username, password)

                // This replaces any existing controller info, keeping only the device URL, the
                // "onvif" protocol and the credentials read above.
                camera.controllerInfo = ControllerInfo(
                    deviceUrl = camera.address,
                    proto = "onvif",
                    username = username,
                    password = password,

                )

                // The snapshot URI comes from the main stream. If no main stream is found, width
                // and height fall back to 0, while the sub-stream dimensions stay null.
                camera.sourceStreamInfo = SourceStreamInfo(
                    streamMain = buildStreamUri(username, password, mainStream?.streamUri ?: ""),
                    streamSub = buildStreamUri(username, password, subStream?.streamUri ?: ""),
                    snapshot = buildStreamUri(username, password, mainStream?.snapshotUri ?: ""),
                    height = mainStream?.resolution?.height ?: 0,
                    width = mainStream?.resolution?.width ?: 0,
                    subHeight = subStream?.resolution?.height,
                    subWidth = subStream?.resolution?.width,
                    mainVideoEncToken = mainStream?.videoEncToken,
                    subVideoEncToken = subStream?.videoEncToken
                )

                // Saving is chained after the probe, so the camera reaches the repository only
                // with its ONVIF details already filled in.
                addCamera(camera)
            }, {
                val view = view
                view.onAddCameraResult(false, ErrorMessage.getLocalCameraErrorMessage(view, it), null)
            })

        disposables.clear()
        disposables.add(d)
    }

    /**
     * The ONVIF call runs when the observable is subscribed to, so it runs on whichever scheduler
     * the caller picks with subscribeOn. It emits a single value or an error: a non-empty error
     * field becomes onError, and null data becomes a default OnvifMediaInfo.
     */
    private fun getOnvifMediaInfo(address: String, userName: String, password: String): Observable<OnvifMediaInfo> {
        return Observable.create { e ->
            val infoJson = Onvif.getMediaInformation(address, userName, password)
            val info: OnvifResponse<OnvifMediaInfo> = gson.fromJson(infoJson, object : TypeToken<OnvifResponse<OnvifMediaInfo>>() {}.type)

            if (info.error.isNullOrEmpty()) {
                e.onNext(info.data ?: OnvifMediaInfo())
            } else {
                e.onError(Throwable(info.error))
            }
            e.onComplete()
        }
    }

    // Picks the stream with the largest (higher) or smallest resolution area
    private fun selectStreamInfo(
        higher: Boolean,
        streams: List<StreamInfo>?,
        username: String,
        password: String
    ): StreamInfo? {
        var hStream: StreamInfo? = null
        if (!streams.isNullOrEmpty()) {
            // A missing resolution counts as area 0, and on equal areas the earlier stream is
            // kept. For example, with 1920x1080 (2073600) and 640x360 (230400), higher picks
            // 1920x1080 and lower picks 640x360.
            hStream = streams.reduce { acc, nxt ->

                val hArea1 = acc.resolution?.height ?: 0
                val wArea1 = acc.resolution?.width ?: 0
                val hArea2 = nxt.resolution?.height ?: 0
                val wArea2 = nxt.resolution?.width ?: 0

                if (if (higher) hArea1 * wArea1 < hArea2 * wArea2 else hArea1 * wArea1 > hArea2 * wArea2) nxt else acc
            }
        }

        return hStream
    }

    // Embeds the encoded credentials into the stream URI
    private fun buildStreamUri(username: String, password: String, streamUri: String): String {
        // The URI is returned unchanged when it is empty or when both credentials are empty.
        if (streamUri.isEmpty() || (username.isEmpty() && password.isEmpty()))
            return streamUri

        val uri = Uri.parse(streamUri)
        // Without a scheme or host, no authority can be rebuilt, so an empty string is returned
        // instead.
        if (uri?.scheme.isNullOrEmpty() || uri?.host.isNullOrEmpty()) {
            Timber.e("error parsing stream uri scheme ${uri?.scheme} uri host ${uri?.host}")
            return ""
        }

        val auth = "${Uri.encode(username)}:${Uri.encode(password)}"
        val port = if (uri.port > 0) ":" + uri.port else ""
        val query = if (uri.encodedQuery.isNullOrEmpty()) "" else "?" + uri.encodedQuery
        return "${uri.scheme}://$auth@${uri.host}$port${uri.path}$query"
    }
}
