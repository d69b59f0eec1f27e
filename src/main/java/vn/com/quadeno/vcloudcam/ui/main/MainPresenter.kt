/*
 * Loads the main screen's camera grid by user role, keeping the chosen camera group, its selected
 * camera ids and the filtered "added cameras" list in dataManager so reloads restore the same
 * choice. Most loads fetch on an io thread, reconcile the selection against the fresh cameras,
 * store the filtered list, then on the main thread set the title, show the list and hide loading.
 * Two periodic SmartScheduler jobs, added on resume and removed on destroy, refresh every camera
 * through the view's adapter and ping the server, which chains into the unread-count check and may
 * force logout. Other methods handle logout, renaming, pan-tilt-zoom and usage logging.
 */
package vn.com.quadeno.vcloudcam.ui.main

import android.content.Context
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.hb.lib.ui.HBMvpPresenter
import io.hypertrack.android_scheduler.Job
import io.hypertrack.android_scheduler.SmartScheduler
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.TreeSet
import java.util.concurrent.TimeUnit
import retrofit2.HttpException
import timber.log.Timber
import tv.velvotix.ijk.media.impl.widget.media.IjkVideoView
import vn.com.quadeno.vcloudcam.R
import vn.com.quadeno.vcloudcam.app.App
import vn.com.quadeno.vcloudcam.data.api.request.DeviceSubscriptionRequest
import vn.com.quadeno.vcloudcam.data.entity.CameraGroup
import vn.com.quadeno.vcloudcam.data.entity.CameraLive
import vn.com.quadeno.vcloudcam.data.entity.LocalCamera
import vn.com.quadeno.vcloudcam.data.entity.Profile
import vn.com.quadeno.vcloudcam.data.entity.UnreadNotifyCount
import vn.com.quadeno.vcloudcam.data.repository.CameraRepository
import vn.com.quadeno.vcloudcam.data.repository.NotificationRepository
import vn.com.quadeno.vcloudcam.data.repository.PassportRepository
import vn.com.quadeno.vcloudcam.data.repository.SystemRepository
import vn.com.quadeno.vcloudcam.ui.basic.DialogUtils
import vn.com.quadeno.vcloudcam.utils.AppUtils
import vn.com.quadeno.vcloudcam.utils.logger.ILogger

/**
 * Implements JobScheduledCallback so the scheduler calls onJobScheduled for the jobs built here
 * with `this` as callback, and OnChangeCameraNameListener so rename dialogs report back through
 * onCameraNameChanged.
 */
class MainPresenter(private val systemRepository: SystemRepository, private val cameraRepository: CameraRepository, private val passportRepository: PassportRepository,
                    private val notificationRepository: NotificationRepository, private val logger: ILogger) :
        HBMvpPresenter<MainActivity>(), MainContract.Presenter, DialogUtils.OnChangeCameraNameListener, SmartScheduler.JobScheduledCallback {

    override fun onResume() {
        super.onResume()
        // Runs on every resume; scheduleJobs checks whether each job id is already present, so
        // repeated resumes do not add duplicate jobs.
        scheduleJobs()
    }

    override fun onDestroy() {
        // Runs before the base teardown because scheduleStopJobs posts nothing unless the view is
        // still attached.
        scheduleStopJobs()
        super.onDestroy()
    }

    override fun loadCamerasIsSelected(show: Boolean) {
        if (isViewAttached && show) {
            view.showLoading()
        }
        // Players for the currently added cameras are stopped and their view mappings removed
        // before the list is replaced, since releaseVideoViews only walks the list stored in
        // dataManager.
        releaseVideoViews()

        // Admins who are local admins load their groups directly; other admins try demo cameras
        // first, which fall back to the admin load when empty or failing. Access users and viewers
        // have their own loaders, and no branch runs for any other role.
        if (dataManager.isAdmin) {
            if (App.instance.isLocalAdmin()) {
                loadCameraByAdmin()
            } else {
                loadCameraDemo()
            }
        } else if (App.instance.isAccessUser()) {
            loadCameraByAccessUser()
        } else if (App.instance.isViewer()) {
            loadCamerasByViewer()
        }
    }

    /**
     * Makes the stored group's selection exactly this one camera: the set is cleared and only this
     * id added, so a camera without an id leaves the selection empty.
     */
    fun selectCamera(cam: CameraLive) {
        dataManager.setSelectedCamera(cam)

        val group = dataManager.getGroupCameraSelected()
        group?.camerasIsSelected?.clear()

        val camId = cam.id
        camId?.toInt()?.also { group?.camerasIsSelected?.add(it) }

        dataManager.setGroupCameraSelected(group, 1);
    }

    /**
     * A non-null profile opens a dialog built from its parsed time ranges and formatted begin and
     * end dates; loading is hidden either way.
     */
    private fun onProfileResponse(profile: Profile?) {
        if (!isViewAttached) {
            return
        }

        if (profile != null) {
            val main = view
            main.showMessageDialog(AppUtils.parseTimeRanges(profile.rangeTime),
                    AppUtils.formatDate(profile.beginTime).toString(), AppUtils.formatDate(profile.endTime).toString())
        }
        view.hideLoading()
    }

    private fun onProfileError(error: Throwable) {
        if (isViewAttached) {
            view.hideLoading()
        }
    }

    /**
     * Loading is shown here and hidden by both the success and error handlers.
     */
    fun loadAccountInfo() {
        if (isViewAttached) {
            view.showLoading()
        }

        passportRepository.getPassportStatus()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ profile -> onProfileResponse(profile) }, { e -> onProfileError(e) })
    }


    /**
     * Completion handler for the viewer fetch; by then onViewerCamerasLoaded has stored the added
     * cameras, so the list is read back from dataManager.
     */
    private fun onViewerFinally() {
        if (!isViewAttached) {
            return
        }

        view.setGroupTitle(true, "")
        val list: List<CameraLive> = dataManager.getAddedCameras()
        view.setCameraList(list)
        view.hideLoading()
    }

    /**
     * With no stored group, a new group with id -1 and the shared-camera title is made and every
     * returned camera is checked and selected. With a stored group, its old selection is
     * intersected with the returned ids, or all are selected when it was empty. Example: stored
     * selection {3, 7} and response cameras 3 and 5 give selection {3} and added cameras [3].
     */
    private fun onViewerCamerasLoaded(response: List<CameraLive>) {
        var group = dataManager.getGroupCameraSelected()
        if (group == null) {
            val nameGroupViewer = App.instance.getCurrentActivity().resources.getString(R.string.txt_shared_camera)
            group = CameraGroup(-1, nameGroupViewer)
            group.camerasIsSelected = TreeSet()

            for (c in response) {
                c.isCheck = true
                group.camerasIsSelected.add(c.id!!)
            }
        } else {
            // get camera select
            var idsSelected = mutableListOf<Int>()
            if (group.camerasIsSelected != null) {
                // The ids are copied before the clear, because the clear empties the same set that
                // is about to be rebuilt.
                idsSelected = group.camerasIsSelected.toMutableList()
                group.camerasIsSelected.clear()
            } else {
                group.camerasIsSelected = TreeSet()
            }

            if (idsSelected.size == 0) {
                for (c in response) {
                    c.isCheck = true
                    group.camerasIsSelected.add(c.id!!)
                }
            } else {
                for (c in response) {
                    // Ids that no longer appear in the response are dropped; unlike the select-all
                    // branches, this one leaves isCheck untouched.
                    if (idsSelected.contains(c.id)) {
                        group.camerasIsSelected.add(c.id!!)
                    }
                }
            }
        }

        // The group keeps its own copy of the response list, then the added cameras are derived
        // from it in the group's camera order.
        group.cameras = ArrayList(response)
        dataManager.setGroupCameraSelected(group)

        val cameras = ArrayList<CameraLive>()
        for (c in group.cameras) {
            if (group.camerasIsSelected.contains(c.id)) {
                cameras.add(c)
            }
        }

        dataManager.setAddedCameras(cameras)
    }

    /**
     * On failure the previously stored added cameras are shown again; the title is hidden only
     * when that list is empty. No completion follows an error, so loading is hidden here.
     */
    private fun onViewerCamerasError(error: Throwable) {
        Timber.e(error)
        if (!isViewAttached) {
            return
        }

        val cameras = dataManager.getAddedCameras()
        if (cameras.size == 0) {
            view.setGroupTitle(false, "")
        }
        view.setCameraList(cameras)

        view.hideLoading()
    }

    /**
     * A stored group with id -2 is served from its own cameras without a network call; any other
     * group, or none, fetches the viewer's accessible cameras.
     */
    private fun loadCamerasByViewer() {
        val group = dataManager.getGroupCameraSelected()
        if (group != null && group.id == -2) {
            val cameras = ArrayList<CameraLive>()
            for (c in group.cameras) {
                if (group.camerasIsSelected.contains(c.id)) {
                    cameras.add(c)
                }
            }
            // The lambda sets isOnvif on the same camera objects, so the cameras held in the
            // stored group are flagged too, not only the new list.
            val newCameras = ArrayList<CameraLive>(cameras.map { c->  c.isOnvif=true; return@map c})
            dataManager.setAddedCameras(newCameras)

            val main = view
            main.setGroupTitle(true, group.name)
            main.hideLoading()
            main.setCameraList(newCameras)
        } else {
            // Success stores the added cameras, completion shows them and hides loading, and error
            // falls back to the stored list.
            systemRepository.getAccessCamerasBy(1, "").subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            { response -> onViewerCamerasLoaded(response) },
                            { error -> onViewerCamerasError(error) },
                            { this.onViewerFinally() })
        }
    }

    private fun loadCameraDemo() {
        cameraRepository.getCamerasDemo().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { cameraDemoes -> onDemoCamerasLoaded(cameraDemoes) },
                        { e -> onDemoCamerasError(e) })
    }

    /**
     * A null or empty response falls back to the admin load. Otherwise a fresh group with id -1
     * replaces the stored one; if the previous group also had id -1, only its selected ids stay
     * selected, else all are selected. Example: previous -1 group with selection {2} and response
     * cameras 1 and 2 give selection {2} and added cameras [2].
     */
    private fun onDemoCamerasLoaded(response: List<LocalCamera>?) {
        if (response == null || response.isEmpty()) {
            loadCameraByAdmin()
        } else {
            val oldGroup = dataManager.getGroupCameraSelected()

            val nameGroupViewer = App.instance.getCurrentActivity().resources.getString(R.string.groupcamera_groupnoname)
            val group = CameraGroup(-1, nameGroupViewer)

            val new_cams = ArrayList<CameraLive>()

            group.camerasIsSelected = TreeSet()
            // The new group is stored before the loop; oldGroup was read earlier, so the previous
            // selection is still available for filtering.
            dataManager.setGroupCameraSelected(group)
            for (camera in response) {
                // Every demo camera is flagged as a default camera, whether or not it ends up
                // selected.
                camera.isCameraDefault = true

                if (oldGroup != null && oldGroup.id == -1) {
                    // keep only the cameras that were selected in the previous unnamed group
                    if (oldGroup.camerasIsSelected.toList().contains(camera.id!!)) {
                        group.camerasIsSelected.add(camera.id!!)
                        new_cams.add(camera)
                    }
                } else {
                    group.camerasIsSelected.add(camera.id!!)
                    new_cams.add(camera)
                }
            }

            // The group holds every demo camera while the added list holds only the selected ones.
            group.cameras = ArrayList(response)

            dataManager.setGroupCameraSelected(group)

            if (isViewAttached) {
                view.setGroupTitle(true, group.name)
            }
            dataManager.setAddedCameras(new_cams)

            // The list is read back from dataManager after storing, so the view gets what
            // dataManager holds.
            val list = dataManager.getAddedCameras()
            if (isViewAttached) {
                view.setCameraList(list)
                view.hideLoading()
            }
        }
    }

    /**
     * Any failure of the demo request falls back to the regular admin load.
     */
    private fun onDemoCamerasError(e: Throwable) {
        Timber.e(e)
        loadCameraByAdmin()
    }

    /**
     * A stored group with a non-empty selection is refreshed and its selection intersected with
     * the fresh cameras. Otherwise the group list is fetched, the first group is chosen and all
     * its cameras are selected. Both paths emit a pair of group title and cameras to show.
     */
    private fun loadCameraByAdmin() {
        val group = dataManager.getGroupCameraSelected()

        val observable: Observable<Pair<String, List<CameraLive>>> =
                if (group != null && group.camerasIsSelected != null && group.camerasIsSelected.size > 0) {
                    systemRepository.getAllCameras(group.id).map { cameras ->
                        val groupCameras = dataManager.getGroupCameraSelected()
                        var cameraIds: MutableList<Int> = java.util.ArrayList()
                        if (groupCameras!!.camerasIsSelected != null) {
                            cameraIds = groupCameras.camerasIsSelected.toMutableList()
                            // Ids are copied before the clear so the intersection below can still
                            // test against the old selection.
                            groupCameras.camerasIsSelected.clear()
                        } else {
                            groupCameras.camerasIsSelected = TreeSet()
                        }

                        for (c in cameras) {
                            if (cameraIds.contains(c.id)) {
                                groupCameras.camerasIsSelected.add(c.id!!)
                            }
                        }

                        groupCameras.cameras = java.util.ArrayList(cameras)

                        // The group with id -1 always gets the localized no-name title, whatever
                        // name was stored.
                        if (groupCameras.id == -1) {
                            groupCameras.name = App.instance.getCurrentActivity().resources.getString(R.string.groupcamera_groupnoname)
                        }
                        dataManager.setGroupCameraSelected(groupCameras)

                        val newData = groupCameras.cameras.filter { c -> groupCameras.camerasIsSelected.contains(c.id) }

                        Pair(groupCameras.name, newData)
                    }
                } else {
                    systemRepository.getCameraGroups(0, 1).flatMap { cameraGroups ->
                        val nameGroupNoname = App.instance.getCurrentActivity().resources.getString(R.string.groupcamera_groupnoname)
                        // Appending the no-name group means index 0 exists even when the server
                        // returns no groups; in that case the -1 group is the one chosen.
                        cameraGroups.add(CameraGroup(-1, nameGroupNoname))

                        // select the first group by default
                        val group = cameraGroups[0]
                        // Starts empty; the following map fills it with every camera id of this
                        // group.
                        group.camerasIsSelected = TreeSet()
                        dataManager.setGroupCameraSelected(group)

                        // flatMap switches the stream to the chosen group's cameras.
                        systemRepository.getAllCameras(group.id)
                    }.map { cameras ->
                        val groupCameras = dataManager.getGroupCameraSelected()
                        // Every returned camera is selected, so the pair below carries the full
                        // list.
                        for (c in cameras) {
                            groupCameras!!.camerasIsSelected.add(c.id!!)
                        }

                        groupCameras!!.cameras = java.util.ArrayList(cameras)
                        dataManager.setGroupCameraSelected(groupCameras)

                        Pair(groupCameras.name, groupCameras.cameras)
                    }
                }

        // The maps run on the io thread; doOnNext comes after observeOn, so storing the added
        // cameras happens on the main thread before onNext sets the title and completion shows the
        // list.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { cameras -> onAdminCamerasLoaded(cameras) }
                .subscribe(
                        { response -> onAdminGroupResponse(response) },
                        { error -> onAdminGroupError(error) },
                        { onAdminGroupFinally() })
    }

    /**
     * Mirrors the admin load using the access-user endpoints, but any stored group is refreshed
     * even when its selection is empty. Example: a stored group with an empty selection keeps no
     * ids after the intersection, so an empty list is shown.
     */
    private fun loadCameraByAccessUser() {
        val group = dataManager.getGroupCameraSelected()

        val observable: Observable<Pair<String, List<CameraLive>>> =
                if (group != null) {
                    systemRepository.getAllCamerasAccessUser(group.id).map { cameras ->
                        val groupCameras = dataManager.getGroupCameraSelected()
                        var cameraIds: MutableList<Int> = java.util.ArrayList()
                        if (groupCameras!!.camerasIsSelected != null) {
                            cameraIds = groupCameras.camerasIsSelected.toMutableList()
                            groupCameras.camerasIsSelected.clear()
                        } else {
                            groupCameras.camerasIsSelected = TreeSet()
                        }

                        for (c in cameras) {
                            if (cameraIds.contains(c.id)) {
                                groupCameras.camerasIsSelected.add(c.id!!)
                            }
                        }

                        groupCameras.cameras = java.util.ArrayList(cameras)

                        if (groupCameras.id == -1) {
                            groupCameras.name = App.instance.getCurrentActivity().resources.getString(R.string.groupcamera_groupnoname)
                        }
                        dataManager.setGroupCameraSelected(groupCameras)

                        val newData = groupCameras.cameras.filter { c -> groupCameras.camerasIsSelected.contains(c.id) }

                        Pair(groupCameras.name, newData)
                    }
                } else {
                    // Without a stored group, the first access-user group is chosen, with the
                    // appended no-name group as the fallback when none is returned.
                    systemRepository.getAllGroupCameraUserAccess(0, 1).flatMap { cameraGroups ->
                        val nameGroupNoname = App.instance.getCurrentActivity().resources.getString(R.string.groupcamera_groupnoname)
                        cameraGroups.add(CameraGroup(-1, nameGroupNoname))

                        // select the first group by default
                        val firstGroup = cameraGroups[0]
                        firstGroup.camerasIsSelected = TreeSet()
                        dataManager.setGroupCameraSelected(firstGroup)

                        systemRepository.getAllCamerasAccessUser(firstGroup.id)
                    }.map { cameras ->
                        val groupCameras = dataManager.getGroupCameraSelected()
                        // Every camera of the newly chosen group is selected.
                        for (c in cameras) {
                            groupCameras!!.camerasIsSelected.add(c.id!!)
                        }

                        groupCameras!!.cameras = java.util.ArrayList(cameras)
                        dataManager.setGroupCameraSelected(groupCameras)

                        Pair(groupCameras.name, groupCameras.cameras)
                    }
                }

        // The same callback order as the admin load: store on next, title on next, list and hidden
        // loading on completion, stored list on error.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { cameras -> dataManager.setAddedCameras(cameras.second) }
                .subscribe(
                        { response ->
                            if (isViewAttached) {
                                view.setGroupTitle(true, response.first)
                            }
                        },
                        { error ->
                            Timber.e(error)
                            if (isViewAttached) {
                                view.setGroupTitle(true, "")
                                val list = dataManager.getAddedCameras()
                                view.setCameraList(list)
                                view.hideLoading()
                            }
                        },
                        {
                            if (isViewAttached) {
                                val list = dataManager.getAddedCameras()
                                view.setCameraList(list)
                                view.hideLoading()
                            }
                        })
    }


    /**
     * Joins camera uuids with commas and logs them with the current time. Example: uuids a and b
     * build "a,b," and the trailing comma is cut to give "a,b".
     */
    fun logLiveCameras(cameras: List<CameraLive>) {
        var infos = ""
        for (cam in cameras) {
            infos += cam.uuid + ","
        }
        infos = infos.trim();
        // The guard keeps an empty camera list from calling substring with a negative end; an
        // empty string is logged then.
        if (!TextUtils.isEmpty(infos)) {
            infos = infos.substring(0, infos.length - 1)
        }
        logger.log("ACT.LIVE", infos, System.currentTimeMillis())
    }

    fun logPlaybackCamera(camera: CameraLive) {
        val uuid = camera.uuid
        logger.log("ACT.PLAYBACK", uuid, System.currentTimeMillis())
    }

    /**
     * Only the title is set here; the list and hidden loading come from the completion handler.
     */
    private fun onAdminGroupResponse(response: Pair<String, List<CameraLive>>) {
        Timber.d("MainPresenter funGetCameraByGroup response $response")
        if (isViewAttached) {
            view.setGroupTitle(true, response.first)
        }
    }

    /**
     * The view falls back to the added cameras already stored, with an empty title.
     */
    private fun onAdminGroupError(e: Throwable) {
        Timber.e(e)
        if (isViewAttached) {
            Timber.d("MainPresenter funGetCameraByGroup error")
            view.setGroupTitle(true, "")
            val list = dataManager.getAddedCameras()
            view.setCameraList(list)
            view.hideLoading()
        }
    }

    private fun onAdminGroupFinally() {
        if (isViewAttached) {
            Timber.d("MainPresenter funGetCameraByGroup finally")
            val list = dataManager.getAddedCameras()
            view.setCameraList(list)
            view.hideLoading()
        }
    }

    /**
     * Called from doOnNext, so the list is stored before onNext and completion read it.
     */
    private fun onAdminCamerasLoaded(cameras: Pair<String, List<CameraLive>>) {
        dataManager.setAddedCameras(cameras.second)
    }

    fun clearCameraState() {
        dataManager.setSelectedCamera(null)
    }

    /**
     * A successful ping chains into the unread-count check. An HTTP 401 logs out at once, a 429
     * shows an error dialog whose button logs out, and any other error is only logged.
     */
    private fun pingActive() {
        systemRepository.pingActive()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { response ->
                            Timber.d("Ping Active -> OK");
                            checkUnreadCount()
                        },
                        { error ->
                            Timber.e("Ping Active -> Failed : $error");
                            if (error is HttpException) {
                                val e = error as HttpException
                                val code = e.code()
                                if (code == 401) {
                                    if (isViewAttached) {
                                        view.logout()
                                    }
                                } else if (code == 429) {
                                    if (isViewAttached) {
                                        view.showErrorDialog(App.instance.getCurrentActivity().resources.getString(R.string.error_connect_exceed),
                                                View.OnClickListener { view.logout() })
                                    }
                                }
                            };
                        }
                )
    }

    fun checkUnreadCount() {
        notificationRepository.getNotificationCount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { response -> onUnreadCountResponse(response) },
                        { error -> onUnreadCountError(error) })
    }

    /**
     * A null or negative count is stored as 0. Example: -3 gives 0, null gives 0, 4 gives 4. The
     * toolbar icon is switched to the unread image only when the stored count is above 0; a count
     * of 0 leaves it unchanged.
     */
    private fun onUnreadCountResponse(response: UnreadNotifyCount) {
        Timber.e("finish NotificationsPresenter checkUnreadCount " + response)
        if ((response.totalNoRead != null && response.totalNoRead!! < 0)) {
            dataManager.setUnreadNotifyCount(0)
        } else {
            dataManager.setUnreadNotifyCount(if (response.totalNoRead != null) response.totalNoRead!! else 0)
        }
        if (isViewAttached && (dataManager.getUnreadNotifyCount() > 0)) {
            val imageNotify = view.mToolbar.findViewById<ImageView>(R.id.button_toolbar_left_01)
            imageNotify.setImageResource(R.drawable.ic_unread_noti_menu)
        }
    }

    /**
     * Any failure resets the stored count to 0.
     */
    private fun onUnreadCountError(error: Throwable) {
        Timber.e("error NotificationsPresenter checkUnreadCount " + error)
        dataManager.setUnreadNotifyCount(0)
    }

    /**
     * Managers also unsubscribe the push token, and the stored token is cleared whether that
     * succeeds or fails. Independently of that request, viewers fetch user info and others call
     * the passport logout; either result ends in view.logout.
     */
    fun logout() {
        val request = DeviceSubscriptionRequest(dataManager.getFirebaseToken(), "android")
        if (App.instance.isManager()) {
            notificationRepository.unsubscribeDevice(request)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(
                            { this.onUnsubscribeFirebaseSuccess() },
                            { error ->
                                Timber.d("error unsubscribe firebase token %s", error)
                                dataManager.setFirebaseToken("")
                            })
        }

        if (App.instance.isViewer()) {
            passportRepository.getUserInfo()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io()).subscribe(
                            { profileResponse ->
                                Timber.d("finish log out")
                                view.logout()
                            },
                            { _ ->
                                Timber.d("Error log out")
                                view.logout()
                            }
                    )
        } else {
            passportRepository.logout()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            { _ ->
                                view.logout()
                                Timber.d("finish log out")
                            },
                            { _ ->
                                view.logout()
                                Timber.d("Error log out")
                            }
                    )
        }
    }

    private fun onUnsubscribeFirebaseSuccess() {
        Timber.d("success unsubscribe firebase token")
        dataManager.setFirebaseToken("")
    }

    /**
     * Each IjkVideoView is muted, its background play stopped and the player released; the
     * camera's view mapping is removed for every camera, whatever type of view it held.
     */
    fun releaseVideoViews() {
        val list = dataManager.getAddedCameras()
        for (camera in list) {
            val videoView = dataManager.getCameraView(camera)
            if (videoView is IjkVideoView) {
                val ijkVideoView = videoView
                ijkVideoView.mute()
                ijkVideoView.stopBackgroundPlay()
                ijkVideoView.release(true)
            }
            dataManager.removeCameraView(camera)
        }
    }

    fun setViewMode(viewMode: Int) {
        dataManager.viewMode = viewMode
    }

    /**
     * Returns the stored view mode set by setViewMode.
     */
    fun getCameraCount(): Int {
        return dataManager.viewMode
    }

    fun getSystemRepository(): SystemRepository {
        return systemRepository
    }

    /**
     * Reports dataManager's first-open flag.
     */
    fun isLiveMode(): Boolean {
        return dataManager.isFirstOpen()
    }

    /**
     * Admins always get true; other users depend on the camera's playback role, and a null item
     * gives false.
     */
    fun isLiveCamera(item: CameraLive?): Boolean {
        if (dataManager.isAdmin) {
            return true
        }
        return item?.hasPlaybackRole() ?: false
    }

    /**
     * The name is changed on the object before the request so updateCamera sends the new one.
     * Success updates the row's text view; failure restores the old name on both the object and
     * the row and shows an alert. The two-second delay postpones the success result, while this
     * delay overload passes errors on without waiting.
     */
    override fun onCameraNameChanged(cameraLive: CameraLive, itemView: View, newName: String) {
        if (isViewAttached) {
            DialogUtils.showLoadingDialog(view)
        }

        val oldName: String? = cameraLive.name
        cameraLive.name = newName

        cameraRepository.updateCamera(cameraLive)
                .delay(2, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { response ->
                            if (isViewAttached) {
                                DialogUtils.dismissCurrentDialog()

                                itemView.findViewById<TextView>(R.id.text_view_camera_name).text = newName
                            }
                        },
                        { error ->
                            cameraLive.name = oldName
                            if (isViewAttached) {

                                DialogUtils.dismissCurrentDialog()
                                DialogUtils.showAlertDialog(view,
                                        view.getString(R.string.alert_title),
                                        view.getString(R.string.error_changename_error),
                                        View.OnClickListener { view -> })

                                val textView = itemView.findViewById<TextView>(R.id.text_view_camera_name)
                                textView.text = oldName
                            }
                        }
                )
    }

    /**
     * Builds a periodic job that calls back into this presenter, using the same value for the
     * interval and the period.
     */
    private fun buildJob(jobId: Int, jobTag: String, intervalMillis: Long): Job {
        val builder = Job.Builder(jobId, this, 1, jobTag)
                .setRequiredNetworkType(2).setRequiresCharging(false).setIntervalMillis(intervalMillis)
        builder.setPeriodic(intervalMillis)
        return builder.build()
    }

    private fun buildRequestLiveJob(): Job {
        // 5 * 60 * 1000 = 300000 ms, so the refresh runs every five minutes, the same period as
        // the ping job.
        return buildJob(JOB_REQUEST_LIVE, "task.request.live", 5 * 60 * 1000L)
    }

    private fun buildPingActiveJob(): Job {
        return buildJob(JOB_PING_ACTIVE, "task.ping.active", 5 * 60 * 1000L)
    }

    /**
     * Dispatches by job id: the live job refreshes every camera only when the view and its adapter
     * exist, the ping job calls pingActive, and any other id is ignored.
     */
    override fun onJobScheduled(context: Context?, job: Job) {
        val jobId = job.getJobId()
        when (jobId) {
            JOB_REQUEST_LIVE -> {
                if (isViewAttached && view.mAdapter != null) {
                    val adapter = view.mAdapter
                    adapter!!.refreshAllCameras()
                }
            }
            JOB_PING_ACTIVE -> {
                pingActive()
            }
        }
    }

    /**
     * The view is the activity and so serves as a Context; it is null when no view is attached.
     */
    private fun getActivityContext(): Context? {
        return view
    }

    /**
     * Returns without pinging or scheduling when there is no view. Otherwise it pings once at
     * once, then adds each job only if its id is absent; a failed add is only logged.
     */
    fun scheduleJobs() {
        val context = getActivityContext() ?: return
        pingActive()
        val schedule = SmartScheduler.getInstance(context)

        if (!schedule.contains(JOB_REQUEST_LIVE)) {
            if (schedule.addJob(buildRequestLiveJob())) {
                Timber.d("Create request live job schedule completed")
            } else {
                Timber.d("Create request live job schedule failed")
            }
        }

        if (!schedule.contains(JOB_PING_ACTIVE)) {
            if (schedule.addJob(buildPingActiveJob())) {
                Timber.d("Create ping active job schedule completed")
            } else {
                Timber.d("Create ping active job schedule failed")
            }
        }
    }

    /**
     * Uses the application context so removal does not depend on the activity, and removes each
     * job only when present.
     */
    private fun stopScheduledJobs() {
        val context = App.instance.applicationContext
        val schedule = SmartScheduler.getInstance(context)

        if (schedule.contains(JOB_REQUEST_LIVE) && schedule.removeJob(JOB_REQUEST_LIVE)) {
            Timber.e("Stop JOB_REQUEST_LIVE")
        }

        if (schedule.contains(JOB_PING_ACTIVE) && schedule.removeJob(JOB_PING_ACTIVE)) {
            Timber.e("Stop JOB_PING_ACTIVE")
        }
    }

    /**
     * The removal is posted to the current thread's looper instead of running inline; with no
     * attached view nothing is posted and the jobs stay scheduled.
     */
    fun scheduleStopJobs() {
        if (isViewAttached) {
            val handler = Handler()
            handler.post { stopScheduledJobs() }
        }
    }

    /**
     * An error dismisses any open dialog and shows a pan-tilt-zoom not supported alert; success is
     * only logged.
     */
    fun panTiltZoomStart(cameraLive: CameraLive, coords: Array<Float>) {
        systemRepository.panTiltZoomStart(cameraLive, coords)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { response -> Timber.d(response.toString()) },
                        { error ->
                            Timber.e(error)

                            if (isViewAttached) {
                                DialogUtils.dismissCurrentDialog()

                                DialogUtils.showAlertDialog(view as Context,
                                        view.resources.getString(R.string.alert_title),
                                        view.resources.getString(R.string.error_no_support_ptz),
                                        View.OnClickListener { view -> })
                            }
                        })
    }

    /**
     * Errors from stopping movement are only logged, with no dialog.
     */
    fun panTiltZoomStop(cameraLive: CameraLive) {
        systemRepository.panTiltZoomStop(cameraLive)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { response -> Timber.d(response.toString()) },
                        { error -> Timber.e(error) })
    }

    /**
     * Does nothing unless adding local cameras is enabled. An empty result asks the view for the
     * device reminder; any non-empty result leads to scheduleRatingCheck, whichever value
     * isReminderNanoBox returns.
     */
    fun checkJustAddCameraLocal() {
        if (!App.instance.isAddCameraLocalEnabled()) {
            return
        }

        cameraRepository.getLocalCameras(true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ cameraLive ->
                    if (cameraLive.isEmpty()) {
                        view.checkDeviceReminder()
                    } else {
                        if (!dataManager.isReminderNanoBox()) {
                            view.scheduleRatingCheck()
                        } else {
                            view.scheduleRatingCheck()
                        }
                    }
                },
                        { error -> Timber.e(error) })
    }

    /**
     * The job ids are used both to look jobs up in the scheduler and to dispatch them in
     * onJobScheduled.
     */
    companion object {

        private const val JOB_REQUEST_LIVE = 101
        private const val JOB_PING_ACTIVE = 102
    }

}
