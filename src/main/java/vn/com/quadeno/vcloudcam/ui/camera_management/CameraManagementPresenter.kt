/*
 * Loads the cameras shown on the management screen and renames them. loadData resets or keeps two
 * running lists, then picks a path: super admins get local cameras first, then the other local
 * cameras; everyone else gets all cameras. Each path fetches on the io scheduler and wraps each
 * camera as a type-1 entry. It then appends results to adminCameras or shareCameras and pushes
 * them to the view only while it is attached. Renaming changes the model first and rolls it back
 * on failure.
 */
package vn.com.quadeno.vcloudcam.ui.camera_management

import android.view.View
import android.widget.TextView
import com.google.gson.Gson
import com.hb.lib.ui.lce.HBMvpLcePresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit
import timber.log.Timber
import vn.com.quadeno.vcloudcam.R
import vn.com.quadeno.vcloudcam.app.App
import vn.com.quadeno.vcloudcam.data.entity.CameraLive
import vn.com.quadeno.vcloudcam.data.repository.CameraRepository
import vn.com.quadeno.vcloudcam.ui.basic.DialogUtils

class CameraManagementPresenter(private val repository: CameraRepository, private val gson: Gson)
    : HBMvpLcePresenter<CameraManagementActivity>(), CameraManagementContract.Presenter, DialogUtils.OnChangeCameraNameListener {

    /**
     * Running total of ONVIF-flagged local cameras. Only loadData with keepData false empties it,
     * and it feeds the empty-layout check.
     */
    private val adminCameras = ArrayList<CameraManagementDataWrapper>()
    /**
     * Running total of non-local cameras from either load path. Both lists must be empty before
     * the empty layout is shown.
     */
    private val shareCameras = ArrayList<CameraManagementDataWrapper>()

    /**
     * Load path for users who are not super admin. All cameras are flagged isOnvif false and
     * appended to shareCameras.
     */
    private fun loadShareAccounts(refresh: Boolean) {
        // Disposes everything held in the shared disposables first, including a rename still
        // waiting for its result.
        disposables.clear()

        val observable = repository.getAllCameras()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map { cameras ->
                    val result = ArrayList<CameraManagementDataWrapper>(cameras.size)
                    // This mapping sits after observeOn, so flagging and wrapping run on the main
                    // thread; 3 cameras give 3 type-1 wrappers.
                    for (camera in cameras) {
                        camera.isOnvif = false
                        result.add(CameraManagementDataWrapper(1, camera))
                    }
                    result
                }

        // The view gets the whole accumulated shareCameras, not just this batch.
        disposables.add(observable.subscribe({ datas ->
            shareCameras.addAll(datas)
            if (isViewAttached) {
                view.setNonLocalCameras(shareCameras)
                if (!adminCameras.isEmpty() || !shareCameras.isEmpty()) {
                    view.hideEmptyLayout()
                } else {
                    view.showEmptyLayout()
                }
                view.showLoading()
            }
        }) { throwable ->
            Timber.e(throwable)
            // On failure the view still receives what shareCameras already holds.
            // UnknownHostException maps to the no-internet text and anything else to the system
            // error.
            if (isViewAttached) {
                view.setNonLocalCameras(shareCameras)
                if (throwable is UnknownHostException) {
                    view.showError(Throwable(view.resources.getString(R.string.error_no_internet)), refresh)
                } else
                    view.showError(Throwable(view.resources.getString(R.string.error_system)), refresh)
            }
        })
    }

    /**
     * Two-stage load. getLocalCameras(true) fills adminCameras, and only its success starts
     * getLocalCameras(false) for shareCameras, so a first-stage error skips the second fetch.
     */
    private fun loadSupperAdmins(refresh: Boolean) {
        disposables.clear()

        val observable = repository.getLocalCameras(true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map { cameras ->
                    val result = ArrayList<CameraManagementDataWrapper>(cameras.size)
                    for (camera in cameras) {
                        camera.isOnvif = true
                        result.add(CameraManagementDataWrapper(1, camera))
                    }
                    result
                }

        disposables.add(observable.subscribe({ datas ->
            adminCameras.addAll(datas)
            if (isViewAttached) {
                // Unlike shareCameras, the view receives only this batch, while adminCameras keeps
                // the total.
                view.setLocalCameras(datas)
                view.showLoading()
            }

            // Once the first list is in, the remaining cameras are loaded too
            disposables.add(repository.getLocalCameras(false)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map { cameras ->
                        val result = ArrayList<CameraManagementDataWrapper>(cameras.size)
                        // This nested request joins the same disposables, so a later clear()
                        // disposes it too.
                        for (camera in cameras) {
                            camera.isOnvif = false
                            result.add(CameraManagementDataWrapper(1, camera))
                        }
                        result
                    }.subscribe({ shares ->
                        shareCameras.addAll(shares)
                        if (isViewAttached) {
                            view.setNonLocalCameras(shareCameras)
                            if (!adminCameras.isEmpty() || !shareCameras.isEmpty()) {
                                view.hideEmptyLayout()
                            } else {
                                view.showEmptyLayout()
                            }
                            view.showLoading()

                        }
                    }) { throwable ->
                        Timber.e(throwable)
                        // A second-stage failure is logged but shows no error, and the empty
                        // layout still follows both lists.
                        if (isViewAttached) {
                            view.setNonLocalCameras(shareCameras)
                            if (!adminCameras.isEmpty() || !shareCameras.isEmpty()) {
                                view.hideEmptyLayout()
                            } else {
                                view.showEmptyLayout()
                            }
                            view.showLoading()
                        }
                    })

        }, { throwable ->

            if (isViewAttached) {
                // Closes any open dialog before showing the network or system error.
                view.dismissDialog()
                if (throwable is UnknownHostException) {
                    view.showError(Throwable(view.resources.getString(R.string.error_no_internet)), refresh)
                } else
                    view.showError(Throwable(view.resources.getString(R.string.error_system)), refresh)
            }
        }))
    }


    /**
     * The update result is held back two seconds before the progress dialog closes. On failure
     * both the model and a TextView item view get the old name back.
     */
    override fun onCameraNameChanged(cameraLive: CameraLive, itemView: View, name: String) {
        if (isViewAttached) {
            view.showProgressDialog()
        }
        // Kept for rolling back both the model and the displayed text.
        val oldName = cameraLive.name
        cameraLive.name = name
        disposables.add(repository.updateCamera(cameraLive).delay(2, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    onRenameSuccess(itemView, name, it)
                }, {
                    cameraLive.name = oldName
                    if (isViewAttached) {
                        DialogUtils.dismissCurrentDialog()
                        DialogUtils.showAlertDialog(view,
                                view.getString(R.string.alert_title),
                                view.getString(R.string.error_changename_error)) { dismiss(it) }
                        // Only a TextView item view gets its text restored; other views are left
                        // as they are.
                        if (itemView is TextView) {
                            itemView.text = oldName
                        }
                    }
                }
                ))
    }

    /**
     * The update result passed as it is not read; only the dialog and the item text change.
     */
    private fun onRenameSuccess(itemView: View, name: String, it: Any) {
        if (isViewAttached) {
            DialogUtils.dismissCurrentDialog()

            if (itemView is TextView) {
                itemView.text = name
            }
        }
    }

    /**
     * Used as the alert's dismiss callback; it has no body, so closing the alert triggers nothing
     * more.
     */
    private fun dismiss(view: View) {

    }

    /**
     * With keepData true, new results are appended to the existing lists, so two loads of 3
     * cameras give 6 entries.
     */
    override fun loadData(refresh: Boolean, keepData: Boolean) {

        if (isViewAttached) {
            view.showErrorIfNoData(refresh)
            view.hideEmptyLayout()
        }

        // Pushing the emptied lists to the view clears old rows before the new load answers.
        if (!keepData) {
            shareCameras.clear()
            adminCameras.clear()

            if (isViewAttached) {
                view.setNonLocalCameras(shareCameras)
                view.setLocalCameras(adminCameras)
                view.showLoading()
            }
        }

        if (App.instance.isSuperAdmin) {
            loadSupperAdmins(refresh)
        } else {
            loadShareAccounts(refresh)
        }
    }
}
