/*
 * Drives the update-camera screen by calling the camera repository and passing results to the
 * attached view. Every request runs on the IO scheduler, delivers on the main thread, and first
 * clears the shared disposables, so starting one request drops the subscription of any earlier
 * one. Stream checks and ONVIF calls take two steps: the first call returns a request id, and
 * after a delay getData or getOnvifData fetches the result by that id. When a poll fails,
 * GetDataErrorHandler or GetOnvifErrorHandler schedules the next attempt with runTime raised by
 * one, and reports to the view after the third failure.
 */
package vn.com.quadeno.vcloudcam.ui.camera_management.update_camera

import android.content.Context
import android.os.Handler
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.hb.lib.ui.HBMvpPresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import retrofit2.HttpException
import timber.log.Timber
import vn.com.quadeno.vcloudcam.R
import vn.com.quadeno.vcloudcam.data.entity.CameraLive
import vn.com.quadeno.vcloudcam.data.entity.VideoConfiguration
import vn.com.quadeno.vcloudcam.data.entity.VideoConfigurationData
import vn.com.quadeno.vcloudcam.data.entity.VideoConfigurationOptions
import vn.com.quadeno.vcloudcam.data.repository.CameraRepository
import vn.com.quadeno.vcloudcam.ui.basic.DialogUtils
import vn.com.quadeno.vcloudcam.utils.http.ErrorMessage

class UpdateCameraPresenter(private val cameraRepository: CameraRepository) : HBMvpPresenter<UpdateCameraActivity>(),UpdateCameraContact.Presenter{
    override fun loadCamera(cameraId: Int) {
        // Clearing disposes of any request still running in this presenter, so a reload replaces
        // it rather than racing it.
        disposables.clear()
        disposables.add(cameraRepository.getCameraDetails(cameraId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    view.showCamera(it)
                }) {
                    Timber.e(it)
                    view.showGeneralError()
                })
    }

    override fun updateCamera(camera: CameraLive) {
        disposables.clear()
        disposables.add(cameraRepository.updateCamera(camera)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    view.onUpdateSuccess()
                }) {
                    Timber.e(it)
                    view.showGeneralErrorDialog()
                })
    }

    override fun deleteCamera(cameraId: Int) {
        // The view must be a Context, since it is cast for dialogs and strings. Any open dialog is
        // closed first, so the waiting dialog is the one the success or error branch later
        // dismisses.
        val context = view as Context
        DialogUtils.dismissCurrentDialog()
        DialogUtils.showWaitingDialog(context, context.getString(R.string.message_waiting_delete_camera))
        disposables.clear()
        disposables.add(cameraRepository.deleteCamera(cameraId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    DialogUtils.dismissCurrentDialog()
                    view.finishWithResult()
                }) {
                    // The error branch touches the view only while it is still attached; the
                    // alert's dismiss action is empty.
                    if (isViewAttached) {
                        DialogUtils.dismissCurrentDialog()
                        DialogUtils.showAlertDialog(view as Context, view.getString(R.string.alert_title), view.getString(R.string.messsage_delete_camera_error)) {
                        }
                    }
                })
    }

    override fun verifyStream(camera: CameraLive, streamType: String) {
        disposables.clear()
        disposables.add(cameraRepository.requestResolution(camera, streamType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Handler() binds to the current thread's Looper, here the main thread because
                    // observeOn delivers there, so the poll also runs on the main thread 10
                    // seconds later.
                    Handler().postDelayed({ 
                        // The response is the request id with double quotes around it; they are
                        // stripped, so "\"abc\"" becomes abc, and polling starts at attempt 1.
                        getData(it.replace("\"", ""), camera, streamType, 1) 
                    }, 10000)
                }, {
                    Timber.e(it)
                    // An HTTP error marks the stream; any other failure gets the general error.
                    if (it is HttpException) {
                        view.showStreamError(ErrorMessage.readLowercaseErrorBody(it), streamType)
                    } else {
                        view.showGeneralErrorDialog()
                    }
                }))
    }

    override fun getVideoConfiguration(camera: CameraLive, isAdvanced: Boolean) {
        disposables.clear()
        // uuid must be non-null, otherwise the !! throws before any request is made.
        disposables.add(cameraRepository.getVideoEncoderConfiguration(camera.uuid!!)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    Handler().postDelayed({
                        // The reply carries a requestId; one second later its result is read as
                        // VideoConfiguration, and isAdvanced is passed on so the retry handler
                        // reports errors the same way.
                        getOnvifData(it.requestId, "VideoConfiguration", "", 1, isAdvanced)
                    }, 1000)
                }, GetVideoConfigurationErrorHandler(isAdvanced, this)))
    }

    override fun getVideoConfigurationOptions(camera: CameraLive, videoConfigurationToken: String) {
        disposables.clear()
        disposables.add(cameraRepository.getVideoEncoderConfigurationOptions(camera.uuid!!, videoConfigurationToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    Handler().postDelayed({
                        // The token travels as extraResponse and is handed back to the view
                        // together with the parsed options.
                        getOnvifData(it.requestId, "VideoConfigurationOptions", videoConfigurationToken, 1)
                    }, 1000)
                }) {
                    Timber.e(it)
                    // Unlike GetVideoConfigurationErrorHandler, an HTTP error here is shown
                    // whatever the mode; other errors close the dialog and show the general error
                    // dialog.
                    if (it is HttpException) {
                        val errorMessage = ErrorMessage.readLowercaseErrorBody(it)
                        view.showUpdateError(errorMessage)
                    } else {
                        DialogUtils.dismissCurrentDialog()
                        view.showGeneralErrorDialog()
                    }
                })
    }

    override fun updateVideoConfiguration(camera: CameraLive, videoConfiguration: VideoConfiguration) {
        disposables.clear()
        disposables.add(cameraRepository.updateVideoConfiguration(VideoConfigurationData(videoConfiguration, camera.uuid!!))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    Handler().postDelayed({
                        // isAdvanced is left at its default of true, so a final HTTP failure of
                        // this update reaches showErrorMessage.
                        getOnvifData(it.requestId, "updateVideoConfiguration", videoConfiguration.token, 1)
                    }, 1000)
                }, UpdateCameraAdvancedErrorHandler))
    }

    /**
     * runTime counts attempts from 1 and is carried into GetDataErrorHandler, which decides
     * whether to poll again.
     */
    private fun getData(requestId: String, camera: CameraLive, returnType: String, runTime: Int) {
        disposables.clear()
        disposables.add(cameraRepository.getResolutionResult(requestId, camera, returnType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    view.showStreamStatus(it, returnType)
                }, GetDataErrorHandler(runTime, this, returnType, requestId, camera)))
    }

    private fun getOnvifData(requestId: String, returnType: String, extraResponse: String, runTime: Int, isAdvanced: Boolean = true) {
        disposables.clear()
        disposables.add(cameraRepository.getOnvifData(requestId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // The ONVIF reply arrives untyped, so it is serialized back to JSON and parsed
                    // into the class that returnType calls for.
                    val gson = GsonBuilder().create()
                    // The callers pass only these three strings; any other value would make
                    // success do nothing.
                    when (returnType) {
                        "VideoConfiguration" -> {
                            // A TypeToken keeps the ArrayList element type, which a plain class
                            // literal would lose to erasure.
                            val listType = object : TypeToken<ArrayList<VideoConfiguration>>() {}.type
                            view.setVideoConfigurations(gson.fromJson<ArrayList<VideoConfiguration>>(gson.toJson(it), listType))
                        }
                        "VideoConfigurationOptions" -> {
                            view.setVideoConfigurationOptions(gson.fromJson(gson.toJson(it), VideoConfigurationOptions::class.java), extraResponse)
                        }
                        "updateVideoConfiguration" -> {
                            // The update has no payload to parse; extraResponse holds the
                            // configuration token, and that token goes to the view.
                            view.onStreamConfigUpdated(extraResponse)
                        }
                    }
                }, GetOnvifErrorHandler(runTime, isAdvanced,  returnType, this, requestId, extraResponse)))
    }

    // Retries the resolution result up to three times before reporting the error
    internal class GetDataErrorHandler(private val runTime: Int, private val presenter: UpdateCameraPresenter,
                                       private val returnType: String, private val requestId: String,
                                       private val camera: CameraLive) : Consumer<Throwable> {
        override fun accept(error: Throwable?) {
            // Attempts 1 and 2 schedule another poll 10 seconds later. The failure of attempt 3 is
            // reported, so one chain makes at most three result requests.
            if (runTime >= 3) {
                Timber.e(error)
                if (error is HttpException) {
                    presenter.view.showStreamError(ErrorMessage.readLowercaseErrorBody(error), returnType)
                } else {
                    presenter.view.showGeneralErrorDialog()
                }
            } else {
                Handler().postDelayed({
                    presenter.getData(requestId, camera, returnType, runTime + 1)
                }, 10000)
            }
        }
    }

    // Retries the ONVIF request up to three times before reporting the error
    internal class GetOnvifErrorHandler(private val runTime: Int, private val isAdvanced: Boolean,
                                        private val returnType: String,
                                        private val presenter: UpdateCameraPresenter,
                                        private val requestId: String,
                                        private val extraResponse: String) : Consumer<Throwable> {
        override fun accept(error: Throwable?) {
            // Uses the same three-attempt rule as GetDataErrorHandler but with a 1.5-second gap:
            // attempts 1 and 2 reschedule, and attempt 3 reports.
            if (runTime >= 3) {
                if (isAdvanced && error is HttpException) {
                    val message = ErrorMessage.readLowercaseErrorBody(error)
                    // A failed update goes to showErrorMessage, while a failed read of
                    // configurations or options goes to showUpdateError.
                    if (returnType == "updateVideoConfiguration") {
                        presenter.view.showErrorMessage(message)
                    } else {
                        presenter.view.showUpdateError(message)
                    }
                } else {
                    // Non-advanced mode and non-HTTP errors only close the waiting dialog, with no
                    // message.
                    DialogUtils.dismissCurrentDialog()
                }
            } else {
                Handler().postDelayed({
                    presenter.getOnvifData(requestId, returnType, extraResponse, runTime + 1, isAdvanced)
                }, 1500)
            }
        }
    }
}
