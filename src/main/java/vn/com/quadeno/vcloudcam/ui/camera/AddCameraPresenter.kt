/*
 * Drives the add-camera screen. loadData fetches camera groups, then discovers cameras on the
 * stored hub, orders them and shows them. authenCamera sends credentials for one camera and
 * reloads on success. deleteCamera removes a camera and asks the view to reload. Requests run on
 * the IO scheduler and report on the main thread. Results collect in pendingCameras, and the next
 * non-paging load moves them into shownCameras.
 */
package vn.com.quadeno.vcloudcam.ui.camera

import android.view.View
import com.hb.lib.ui.lce.HBMvpLcePresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit
import retrofit2.HttpException
import timber.log.Timber
import vn.com.quadeno.vcloudcam.R
import vn.com.quadeno.vcloudcam.data.entity.CameraGroup
import vn.com.quadeno.vcloudcam.data.entity.CameraLive
import vn.com.quadeno.vcloudcam.data.entity.Hub
import vn.com.quadeno.vcloudcam.data.repository.CameraRepository
import vn.com.quadeno.vcloudcam.ui.basic.DialogUtils
import vn.com.quadeno.vcloudcam.utils.http.ErrorMessage

class AddCameraPresenter
constructor(private val repository: CameraRepository
): HBMvpLcePresenter<AddCameraActivity>(), AddCameraContract.Presenter {

    // Holds the latest getCameraGroups result, replaced before discovery starts.
    private val allCameras = ArrayList<CameraGroup>()
    // Added to on every successful discovery and emptied only by a non-paging load, so paging
    // calls add results after earlier ones.
    private val pendingCameras = ArrayList<CameraLive>()
    // Stays on screen while a fresh load runs; it is rebuilt from pendingCameras on each
    // non-paging load.
    private val shownCameras = ArrayList<CameraLive>()

    override fun loadData(isRefresh: Boolean, isPaging: Boolean) {

        if(isViewAttached){
            view.showErrorIfNoData(isRefresh)
            view.hideEmptyLayout()
        }

        // Promotes the last results. For example, pending [A,B] and shown [X] become shown [A,B]
        // and pending [], and [A,B] stays visible until discovery returns.
        if(!isPaging) {
            shownCameras.clear()
            shownCameras.addAll(pendingCameras)
            pendingCameras.clear()

            if(isViewAttached)
                view.showCameras(shownCameras)
        }

        // Requires a stored hub: the !! throws before any request is made if none is set.
        val hub: Hub = dataManager.getHub()!!

        // Drops subscriptions kept from earlier loadData or authenCamera calls before adding the
        // new chain.
        disposables.clear()
        disposables.addAll(
                repository.getCameraGroups()
                .flatMap ({
                    allCameras.clear()
                    allCameras.addAll(it)

                    // Discovery starts only after the groups arrive; an error in either request
                    // reaches the error handler below.
                    repository.discoverCameras(hub)

                }).map ({
                    // Hub-less cameras come first in reverse input order, then hub cameras in
                    // input order, marked online: [A(hub), B, C] becomes [C, B, A].
                    CameraPrioritizer.prioritizeCameras(it)
                }).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                { result: ArrayList<CameraLive> ->

                                    view.dismissProgress()

                                    // Appends rather than replaces, so after a paging load the
                                    // view gets earlier and new results together.
                                    pendingCameras.addAll(result)

                                    if(isViewAttached){

                                        view.showCameras(pendingCameras)
                                        if(pendingCameras == null || pendingCameras.size == 0){
                                            view.showEmptyLayout()
                                        }
                                        view.showLoading()
                                    }
                                },
                                { error: Throwable ->

                                    view.dismissProgress()

                                    if(error is HttpException){
                                        // Only a 400 response is handled here: its body is logged
                                        // and the pending list is shown with the empty layout;
                                        // other HTTP statuses change nothing on screen.
                                        if(error.code() == 400){
                                            val msgError = error.response()!!.errorBody()
                                            Timber.e(msgError!!.string())
                                            if(isViewAttached) {

                                                view.showCameras(pendingCameras)
                                                view.showLoading()
                                                view.showEmptyLayout()
                                            }
                                        }
                                    }else if(isViewAttached) {

                                        // UnknownHostException maps to the no-internet text and
                                        // every other error to the system-error text.
                                        val msgError = if(error is UnknownHostException){
                                            Throwable(view.resources.getString(R.string.error_no_internet))
                                        } else {
                                            Throwable(view.resources.getString(R.string.error_system))
                                        }
                                        view.showError(msgError, false)
                                    }
                                }
                        )
        )
    }

    // Stores the user in dataManager, writes the credentials into controllerInfo when present and
    // attaches the stored hub, all on the passed camera before the request.
    fun authenCamera(camera: CameraLive, user: String, pass: String) {

        dataManager.user = user

        if(camera.controllerInfo != null) {
            camera.controllerInfo?.username = user
            camera.controllerInfo?.password = pass
        }

        val hub: Hub = dataManager.getHub()!!

        camera.hub = hub

        // Drops any running load subscription, so a discovery result arriving later is not
        // delivered.
        disposables.clear()
        disposables.add(
                repository.authenticateCamera(camera)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                {
                                    if(isViewAttached){
                                        view.showProgress()
                                        view.showAddSuccess()
                                        // Reloads as a non-paging refresh, so pending results move
                                        // into shownCameras first.
                                        loadData(true)
                                    }
                                },
                                { error: Throwable

                                    ->

                                    // Roll back the credentials and hub set before the request
                                    if(camera.controllerInfo != null) {
                                        camera.controllerInfo?.username = ""
                                        camera.controllerInfo?.password = ""
                                    }

                                    camera.hub = null

                                    if(isViewAttached){

                                        // Builds the message the same way as
                                        // AddCameraErrorCallback.
                                        val message = ErrorMessage.getHttpErrorMessage(view, error)
                                        view.showError(message)
                                    }
                                }
                        )
        )
    }

    // Deletes by id, which must be non-null. Unlike loadData and authenCamera, it adds to
    // disposables without clearing them.
    fun deleteCamera(camera: CameraLive) {
        if(isViewAttached){
            view.showProgress()
        }

        disposables.add(
            repository.deleteCamera(camera.id!!)
                .delay(1500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        if(isViewAttached){
                            view.showProgress()
                            view.loadData(true)
                        }
                    },
                    { error: Throwable
                        ->
                        view.dismissProgress()
                        DialogUtils.showAlertDialog(
                            view,
                            view.resources.getString(R.string.alert_title),
                            view.resources.getString(R.string.info_delete_camera_failed),
                            View.OnClickListener { }
                        )
                        Timber.e(error)
                    }
                )
        )
    }
    // Returns the user name stored in dataManager, such as the one authenCamera sets, not a value
    // read from the hub.
    fun getHubName(): String? {
        return dataManager.user
    }
}
