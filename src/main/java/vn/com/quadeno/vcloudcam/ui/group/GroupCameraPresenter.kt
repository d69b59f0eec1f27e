/*
 * Loads camera groups of the signed-in user into GroupCameraActivity and keeps one group's camera
 * selection in step with dataManager. loadData chooses a path from the App.instance role flags and
 * the search query. Most paths fetch a page of groups from SystemRepository, add a synthetic group
 * with id -1 ahead of the first page, fetch each group's cameras, and append the results to the
 * shared groups list. They then copy the remembered selection from currentGroup into the matching
 * group and hand the list to the view on completion. Each path replaces the previous subscription
 * in disposables. changeCurrentGroup and selectMatchingCamera write the chosen group and camera
 * back to dataManager.
 */
package vn.com.quadeno.vcloudcam.ui.group

import android.util.Log
import com.hb.lib.ui.lce.HBMvpLcePresenter
import com.hb.lib.utils.StringsHelper
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.net.UnknownHostException
import java.util.TreeSet
import timber.log.Timber
import vn.com.quadeno.vcloudcam.R
import vn.com.quadeno.vcloudcam.app.App
import vn.com.quadeno.vcloudcam.data.entity.CameraGroup
import vn.com.quadeno.vcloudcam.data.entity.CameraLive
import vn.com.quadeno.vcloudcam.data.repository.CameraRepository
import vn.com.quadeno.vcloudcam.data.repository.SystemRepository
import vn.com.quadeno.vcloudcam.ui.group.adapter.GroupCameraAdapter

/**
 * systemRepository serves group pages, per-group camera lists and searches. cameraRepository
 * serves demo cameras and local cameras. All state below is shared by every load path, so a new
 * load resets or extends what the previous one left behind.
 */
class GroupCameraPresenter constructor(private val systemRepository: SystemRepository, private val cameraRepository: CameraRepository) :
    HBMvpLcePresenter<GroupCameraActivity>(), GroupCameraContract.Presenter {
    /**
     * Number of pages loaded since the last reset. It advances once per completed group load (the
     * demo camera load leaves it at 0) and goes back to 0 on refresh.
     */
    var pageIndex = 0
    /**
     * The list the view receives in most paths. addGroupIfAbsent appends to it. It is cleared on
     * reset, trimmed by the search filters, and replaced outright by the onNext of
     * searchCameraUserViewer.
     */
    private var groups: ArrayList<CameraGroup>? = ArrayList()
    /**
     * Each reset clears this list and then fills it from groups, which was just cleared. It is
     * therefore empty each time it reaches onDataLoaded, and that blanks the list shown before new
     * results arrive.
     */
    private var filteredGroups: ArrayList<CameraGroup>? = ArrayList()
    /**
     * Reloaded from dataManager at the start of each load. Its camerasIsSelected set is copied
     * into the freshly loaded group with the same id, so a selection survives reloads and paging.
     */
    private var currentGroup: CameraGroup? = null
    /**
     * Page size on phones. The paged paths compute skip = pageIndex * pageSize; for example, page
     * 2 gives skip 30 on a phone and 50 on a tablet.
     */
    private val defaultPageSize = 15
    private val extendedPageSize = 25
    /**
     * While true, the next page fetched gets the id -1 group put in front of it. The stream sets
     * it to false once that is done, and every reset sets it back to true, so only the first page
     * after a reset gets the extra group.
     */
    var showNoGroupName = true
    /**
     * Makes the first loadData call take the non-search branch even when a query is already
     * present.
     */
    private var initialLoad = true

    /**
     * Scans groups linearly for a matching id and appends only if none is found. It returns true
     * only when the group was added. A repeated id, for example from overlapping pages or a second
     * emission, is dropped, and the caller then skips restoring its selection.
     */
    private fun addGroupIfAbsent(group: CameraGroup): Boolean {
        var foundId = false
        for (currentGroup in groups!!) {
            if (currentGroup.id == group.id) {
                foundId = true
                break
            }
        }

        if (!foundId) {
            groups!!.add(group)
        }
        return !foundId
    }

    /**
     * Used for managers who are not local admins while no groups are held yet. It wraps every demo
     * camera in one id -1 group. If the demo list is empty or the request fails, it falls through
     * to loadDataUserAdmin with the same flags.
     */
    private fun loadCameraDemo(refresh: Boolean, loadMore: Boolean) {
        if (isViewAttached) {
            view!!.hideEmptyLayout()
            view!!.showErrorIfNoData(refresh || loadMore)
        }


        // When extras or the key is missing this becomes 0, and that value picks which stored
        // selection dataManager returns.
        val extras = view!!.intent.extras
        currentGroup = dataManager.getGroupCameraSelected(extras?.getInt("requestFromActivity") ?: 0)

        // Disposes any earlier load before this subscription starts, so a slower earlier request
        // cannot deliver into groups afterwards.
        disposables.clear()
        val disposable = cameraRepository.getCamerasDemo()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ cameras ->
                if (cameras.isEmpty()) {
                    loadDataUserAdmin(refresh, loadMore)

                } else {
                    if (isViewAttached) {
                        val nameGroupCamera =
                            App.instance.currentActivity.resources.getString(R.string.groupcamera_groupnoname)
                        val groupNameNull = CameraGroup(-1, nameGroupCamera)
                        // The set must exist before the selection copy below, which dereferences
                        // camerasIsSelected with !!.
                        groupNameNull.camerasIsSelected = TreeSet()
                        groupNameNull.cameras = ArrayList(cameras)
                        // This appends without an id check, so the list holds whatever groups were
                        // already present plus this one.
                        groups!!.add(groupNameNull)
                        if (currentGroup != null) {
                            for (group in groups!!) {
                                if (group.id == currentGroup!!.id) {
                                    group.camerasIsSelected!!.addAll(currentGroup!!.camerasIsSelected!!)
                                }
                            }
                        }

                        if (isViewAttached) {
                            view!!.onDataLoaded(groups!!)
                            // The demo list counts as no pages loaded, so a later paged load
                            // starts again from skip 0.
                            pageIndex = 0
                            view!!.showLoading()
                        }
                    }
                }
            }, { error ->
                Timber.e(error)
                // Network and other errors are only logged here; the user sees the result of the
                // admin load instead.
                loadDataUserAdmin(refresh, loadMore)

            }) { }
        disposables.add(disposable)
    }

    /**
     * Entry point for the first load, refresh and load-more. Without a search it branches on the
     * roles. Viewers get reloadWithEmptySearch, local-admin managers get loadDataUserAdmin, and
     * other managers get the demo load while groups is empty and the admin load after that.
     * Everyone else gets loadDataUserAccess. With a search it runs the role's search method.
     */
    override fun loadData(refresh: Boolean, loadMore: Boolean) {
        if (isViewAttached) {
            view!!.changeEnabled = true
            // Applies only when the adapter already has data and at least 10 groups are held. It
            // drops the recycled view holders and rebinds every row before loading.
            if ((view!!.adapter as GroupCameraAdapter).getData() != null && groups!!.size >= 10) {
                view!!.recyclerView.recycledViewPool.clear()
                (view!!.adapter as GroupCameraAdapter).notifyDataSetChanged()
            }
            // An empty query after the first call also lands here, so clearing the search text
            // goes back to the plain listing.
            if (initialLoad || view!!.searchQuery == "") {
                initialLoad = false
                if (!App.instance.isViewer) {
                    if (App.instance.isManager) {
                        if (App.instance.isLocalAdmin) {
                            loadDataUserAdmin(refresh, loadMore)
                        } else {
                            if (groups!!.isEmpty()) {
                                loadCameraDemo(refresh, loadMore)
                            } else {
                                loadDataUserAdmin(refresh, loadMore)
                            }
                        }
                    } else {
                        loadDataUserAccess(refresh, loadMore)
                    }
                } else {
                    reloadWithEmptySearch(refresh, loadMore)
                }
            } else {
                // Roles are checked in the order viewer, manager, then anyone else. A user flagged
                // as both viewer and manager therefore searches as a viewer.
                if (App.instance.isViewer) {
                    searchCameraUserViewer(view!!.searchQuery, refresh, loadMore)
                } else if (App.instance.isManager) {
                    searchCamera(view!!.searchQuery, refresh, loadMore)
                } else {
                    searchCameraUserAccess(view!!.searchQuery, refresh, loadMore)
                }
            }
            // Clears the flag that the search methods read to keep the first-load error view from
            // showing while a search starts.
            view!!.isSearchStarted = false

        } else {
            if (App.instance.isManager) {
                if (dataManager.getGroupCameraSelected() == null) {
                    loadDataUserAdmin(refresh, loadMore)
                } else {
                    if (groups!!.isEmpty()) {
                        loadCameraDemo(refresh, loadMore)
                    } else {
                        loadDataUserAdmin(refresh, loadMore)
                    }
                }
            } else {
                loadDataUserAccess(refresh, loadMore)
            }
        }
    }

    /**
     * Searches for viewers without paging. The result holds up to two synthetic groups: shared
     * cameras with id -1 and the user's own local cameras with id -2. The onNext handler swaps the
     * built list into groups. The onComplete handler restores the selection and shows the list, or
     * shows the empty layout with a placeholder group.
     */
    override fun searchCameraUserViewer(search: String, refresh: Boolean, loadMore: Boolean) {
        if (isViewAttached) {
            view!!.showErrorIfNoData((refresh || loadMore) && !view!!.isSearchStarted)
            view!!.hideEmptyLayout()
        }
        // Only an explicit refresh resets state here. reloadWithEmptySearch does its own reset
        // before calling in with refresh possibly false.
        if (refresh) {
            showNoGroupName = true
            pageIndex = 0
            groups!!.clear()
            filteredGroups!!.clear()
            filteredGroups!!.addAll(groups!!)
            if (isViewAttached) {
                view!!.onDataLoaded(filteredGroups!!)
            }
        }


        val extras = view!!.intent.extras
        val requestFromActivity = extras?.getInt("requestFromActivity") ?: 0
        currentGroup = dataManager.getGroupCameraSelected(requestFromActivity)

        // Sends 2 to searchCamerasViewer when a request source value is present, and 1 when it is
        // 0 or missing.
        val type = if (requestFromActivity != 0) 2 else 1
        val disposable =
            systemRepository.searchCamerasViewer(search, type).flatMap { sharedCameras ->
                val groups = ArrayList<CameraGroup>()

                if (sharedCameras.isNotEmpty()) {
                    val nameTxtSharedCamera =
                        App.instance.currentActivity.resources.getString(R.string.txt_shared_camera)
                    val groupShared = CameraGroup(-1, nameTxtSharedCamera)
                    groupShared.cameras = sharedCameras as ArrayList<CameraLive>
                    groups.add(groupShared)
                }
                // The local-camera query reads the text field directly instead of the search
                // argument. When reloadWithEmptySearch passes "" the local search still uses
                // whatever text is typed.
                cameraRepository.getLocalCamerasForGroup(view!!.editTextSearch.text.toString()).map { localCameras ->
                    if (localCameras.isNotEmpty()) {
                        val nameTxtCamera = App.instance.currentActivity.resources.getString(R.string.txt_your_camera)
                        val groupYourCameras = CameraGroup(-2, nameTxtCamera)
                        groupYourCameras.cameras = localCameras as ArrayList<CameraLive>
                        groups.add(groupYourCameras)
                    }
                    groups
                }
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe({ searchGroups ->
                    this.groups = searchGroups

                }, { error ->
                    if (isViewAttached) {
                        // An unknown host is reported as no internet. The list is left as it is,
                        // and refresh is passed through to showError.
                        if (error is UnknownHostException) {
                            view!!.showError(
                                Throwable(
                                    view!!.resources.getString(
                                        R.string.error_no_internet
                                    )
                                ),
                                refresh
                            )
                        } else {
                            // On other errors this shows whatever groups held before the request,
                            // after the same selection restore and filtering that a success gets.
                            if (currentGroup != null) {
                                for (group in groups!!) {
                                    if (group.id == currentGroup!!.id) {
                                        group.camerasIsSelected!!.addAll(currentGroup!!.camerasIsSelected!!)
                                    }
                                }
                            }
                            // Keeps the id -1 group only if at least one of its camera names
                            // contains the typed text, ignoring case. Searching "gate" over
                            // cameras "Front Gate" and "Yard" keeps it; searching "door" removes
                            // it. After the first match the guard skips the remaining names.
                            if (groups!!.size != 0 && groups!![0].id == -1) {
                                var isContain = false
                                if (isViewAttached) {
                                    val searchString = view!!.editTextSearch.text
                                    for (camera in groups!![0].cameras) {
                                        if (!isContain) {
                                            if (camera.name!!.contains(
                                                    searchString,
                                                    ignoreCase = true
                                                )
                                            ) {
                                                isContain = true
                                                continue
                                            }
                                        }
                                    }
                                }
                                if (!isContain) {
                                    // drop(1) removes only the first entry, which the check above
                                    // proved has id -1.
                                    val newGroups = ArrayList(groups!!.drop(1))
                                    groups!!.clear()
                                    groups!!.addAll(newGroups)
                                }
                            }
                            if (isViewAttached) {
                                if (groups!!.size == 0) {
                                    // Adds a placeholder with id -10 and an empty name so that the
                                    // adapter receives one entry while the empty layout is shown.
                                    groups!!.add(CameraGroup(-10, ""))
                                    view!!.showEmptyLayout()
                                }
                                view!!.onDataLoaded(groups!!)
                                view!!.showLoading()
                            }
                        }
                    }
                }) {
                    view!!.isSearchStarted = false
                    view!!.changeEnabled = false
                    if (currentGroup != null) {
                        for (group in groups!!) {
                            if (group.id == currentGroup!!.id) {
                                group.camerasIsSelected!!.addAll(currentGroup!!.camerasIsSelected!!)
                            }
                        }
                    }
                    if (isViewAttached) {
                        if (groups!!.size == 0) {
                            groups!!.add(CameraGroup(-10, ""))
                            view!!.showEmptyLayout()
                        }
                        view!!.onDataLoaded(groups!!)
                        view!!.showLoading()
                    }
                }
        // The subscription is already running when this clears the set, so clear() disposes only
        // the previous load.
        disposables.clear()
        disposables.add(disposable)
    }

    /**
     * Returns the group that dataManager holds for the request source value from the launching
     * intent, using 0 when none is given. It does not read or change this presenter's state.
     */
    fun findRequestedGroup(): CameraGroup? {
        val extras = view!!.intent.extras
        val requestFromActivity = extras?.getInt("requestFromActivity") ?: 0
        return dataManager.getGroupCameraSelected(requestFromActivity)
    }

    /**
     * Paged group listing for managers. A plain load or refresh starts from page 0. loadMore keeps
     * the existing list and asks for the page at pageIndex. Each arriving group with its cameras
     * is appended through addGroupIfAbsent. pageIndex advances only when the whole page completes.
     */
    override fun loadDataUserAdmin(refresh: Boolean, loadMore: Boolean) {
        if (isViewAttached) {
            view!!.hideEmptyLayout()
            view!!.showErrorIfNoData(refresh || loadMore)
        }

        // This is true for anything except a pure loadMore. A first load with both flags false
        // resets just like a refresh.
        if (refresh || (!refresh && !loadMore)) {
            showNoGroupName = true
            pageIndex = 0
            groups!!.clear()
            filteredGroups!!.clear()
            filteredGroups!!.addAll(groups!!)
            if (isViewAttached) {
                view!!.onDataLoaded(filteredGroups!!)
            }
        }


        val extras = view!!.intent.extras
        currentGroup = dataManager.getGroupCameraSelected(extras?.getInt("requestFromActivity") ?: 0)
        // The same tablet check picks both values, so skip is always a whole number of pages.
        val pageSize: Int = if (App.isTablet) extendedPageSize else defaultPageSize
        val skip: Int =
            pageIndex * if (App.isTablet) extendedPageSize else defaultPageSize
        // Inside both flatMaps, groups means the page list or the single group from the stream,
        // not the field.
        val disposable = systemRepository.getCameraGroups(skip, pageSize).flatMap { groups ->
            if (showNoGroupName) {
                val groupsNameNull = ArrayList<CameraGroup>()
                val nameGroupCamera =
                    App.instance.currentActivity.resources.getString(R.string.groupcamera_groupnoname)
                val groupNameNull = CameraGroup(-1, nameGroupCamera)
                groupsNameNull.add(groupNameNull)
                groupsNameNull.addAll(groups)
                showNoGroupName = false
                Observable.fromIterable(groupsNameNull)
            } else {
                Observable.fromIterable(groups)
            }
        }.flatMap { groups ->
            systemRepository.getAllCameras(groups.id).map { cameras ->
                groups.cameras = ArrayList(cameras)
                groups
            }
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe({ group ->
                group.camerasIsSelected = TreeSet()
                if (addGroupIfAbsent(group)) {
                    if (currentGroup != null && currentGroup!!.id == group.id && currentGroup!!.camerasIsSelected != null) {
                        group.camerasIsSelected!!.addAll(currentGroup!!.camerasIsSelected!!)
                    }
                }

            }, { error ->
                if (isViewAttached) {
                    // On any error nothing is pushed to the view and pageIndex stays put, so the
                    // same page is asked for again next time.
                    if (error is UnknownHostException) {
                        val throwable = Throwable(
                            view!!.resources.getString(
                                R.string.error_no_internet
                            )
                        )
                        view!!.showError(throwable, refresh)
                    } else {
                        Timber.e(error)
                        val throwable = Throwable(
                            view!!.resources.getString(
                                R.string.error_system
                            )
                        )
                        view!!.showError(throwable, refresh)
                    }
                }
            }) {
                view!!.isSearchStarted = false
                view!!.changeEnabled = false
                if (currentGroup != null) {
                    for (group in groups!!) {
                        if (group.id == currentGroup!!.id) {
                            group.camerasIsSelected!!.addAll(currentGroup!!.camerasIsSelected!!)
                        }
                    }
                }
                if (isViewAttached) {
                    view!!.onDataLoaded(groups!!)
                    // Advanced only when a view is attached. Completing while detached means the
                    // next loadMore fetches the same skip again.
                    pageIndex++
                    view!!.showLoading()
                }
            }
        disposables.clear()
        disposables.add(disposable)
    }

    /**
     * Reset for viewers, who have no paged listing. After the reset it runs the viewer search with
     * an empty query, so their shared and local cameras form the whole list.
     */
    override fun reloadWithEmptySearch(refresh: Boolean, loadMore: Boolean) {
        if (isViewAttached) {
            view!!.showErrorIfNoData(refresh || loadMore)
            view!!.hideEmptyLayout()
        }

        if (refresh || (!refresh && !loadMore)) {
            showNoGroupName = true
            pageIndex = 0
            groups!!.clear()
            filteredGroups!!.clear()
            filteredGroups!!.addAll(groups!!)
            if (isViewAttached) {
                view!!.onDataLoaded(filteredGroups!!)
            }
        }


        val extras = view!!.intent.extras
        currentGroup = dataManager.getGroupCameraSelected(extras?.getInt("requestFromActivity")!!)
        // Passes the original flags on. With refresh false, searchCameraUserViewer does not reset
        // a second time.
        searchCameraUserViewer("", refresh, loadMore)
    }

    /**
     * Same paging flow as loadDataUserAdmin for users who are neither manager nor viewer, using
     * the access-user group and camera endpoints. Unlike the admin path, a non-network error still
     * shows the groups gathered so far, without advancing pageIndex.
     */
    override fun loadDataUserAccess(refresh: Boolean, loadMore: Boolean) {
        if (isViewAttached) {
            view!!.showErrorIfNoData(refresh || loadMore)
            view!!.hideEmptyLayout()
        }

        if (refresh || (!refresh && !loadMore)) {
            showNoGroupName = true
            pageIndex = 0
            groups!!.clear()
            filteredGroups!!.clear()
            filteredGroups!!.addAll(groups!!)
            if (isViewAttached) {
                view!!.onDataLoaded(filteredGroups!!)
            }
        }

        val extras = view!!.intent.extras
        // Unlike the other paths, this reads extras with !!, so there is no fallback to 0 when the
        // intent has no extras.
        currentGroup = dataManager.getGroupCameraSelected(extras!!.getInt("requestFromActivity"))

        val pageSize: Int = if (App.isTablet) extendedPageSize else defaultPageSize
        val skip: Int =
            pageIndex * if (App.isTablet) extendedPageSize else defaultPageSize
        val disposable = systemRepository.getAllGroupCameraUserAccess(skip, pageSize).flatMap { groups ->
            if (showNoGroupName) {
                val groupsNameNull = ArrayList<CameraGroup>()
                val nameGroupCamera =
                    App.instance.currentActivity.resources.getString(R.string.groupcamera_groupnoname)
                val groupNameNull = CameraGroup(-1, nameGroupCamera)
                groupsNameNull.add(groupNameNull)
                groupsNameNull.addAll(groups)
                showNoGroupName = false
                Observable.fromIterable(groupsNameNull)
            } else {
                Observable.fromIterable(groups)
            }
        }.flatMap { groups ->
            systemRepository.getAllCamerasAccessUser(groups.id).map { cameras ->
                groups.cameras = ArrayList(cameras)
                groups
            }
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe({ group ->
                group.camerasIsSelected = TreeSet()
                if (addGroupIfAbsent(group)) {
                    // Logs each newly added group with its id, name and camera list. Groups
                    // rejected as duplicates are not logged.
                    Log.i(
                        "AddCamGroup",
                        "id = " + group.id + ", name = " + group.name + ", listCam = " + group.cameras
                    )
                    if (currentGroup != null && currentGroup!!.id == group.id && currentGroup!!.camerasIsSelected != null) {
                        group.camerasIsSelected!!.addAll(currentGroup!!.camerasIsSelected!!)
                    }
                }

            }, { error ->
                if (isViewAttached) {
                    if (error is UnknownHostException) {
                        val throwable = Throwable(
                            view!!.resources.getString(
                                R.string.error_no_internet
                            )
                        )
                        view!!.showError(throwable, refresh)
                    } else {
                        // A partial page may already be in groups when the error arrives. It is
                        // shown with the selection restored, but the page is not counted.
                        if (currentGroup != null) {
                            for (group in groups!!) {
                                if (group.id == currentGroup!!.id) {
                                    group.camerasIsSelected!!.addAll(currentGroup!!.camerasIsSelected!!)
                                }
                            }
                        }
                        if (isViewAttached) {
                            view!!.onDataLoaded(groups!!)
                            view!!.showLoading()
                        }
                    }
                }
            }) {
                // Completion counts the page only while a view is attached. A page that completes
                // while detached is fetched again on the next loadMore.
                view!!.isSearchStarted = false
                view!!.changeEnabled = false
                if (currentGroup != null) {
                    for (group in groups!!) {
                        if (group.id == currentGroup!!.id) {
                            group.camerasIsSelected!!.addAll(currentGroup!!.camerasIsSelected!!)
                        }
                    }
                }
                if (isViewAttached) {
                    view!!.onDataLoaded(groups!!)
                    pageIndex++
                    view!!.showLoading()
                }
            }
        disposables.clear()
        disposables.add(disposable)
    }

    /**
     * When switching to a group with a different id, clears the old group's selection in the list
     * and redraws that row. pos counts every group, so it matches the adapter position only if the
     * adapter shows groups in list order. Passing null, or having no current group, skips the
     * clearing.
     */
    override fun changeCurrentGroup(groupCamera: CameraGroup?) {
        if (groupCamera != null && currentGroup != null && currentGroup!!.id != groupCamera.id) {
            var pos = 0
            for (group in groups!!) {
                if (currentGroup!!.id == group.id) {
                    group.camerasIsSelected!!.clear()
                    if (isViewAttached) {
                        (view!!.adapter as GroupCameraAdapter).notifyItemChanged(pos)
                    }
                }
                pos++
            }
        }
        // currentGroup may become null here, and selectMatchingCamera then stores null for this
        // request source value.
        currentGroup = groupCamera
        selectMatchingCamera()
    }

    /**
     * Stores the current group under the request source value from the intent. Only for value 1,
     * with a non-null group, it also stores the first camera in the group's camera order whose id
     * is in camerasIsSelected. With no such camera, null is stored.
     */
    override fun selectMatchingCamera() {
        val extras = view!!.intent.extras
        val requestFromActivity = extras?.getInt("requestFromActivity") ?: 0
        dataManager.setGroupCameraSelected(currentGroup, requestFromActivity)
        if (requestFromActivity == 1) {
            if (currentGroup != null) {
                // first camera of the group that is marked as selected
                val cameraSelected: CameraLive? = currentGroup?.cameras?.firstOrNull { camera ->
                    currentGroup?.camerasIsSelected?.contains(camera.id)!!
                }
                dataManager.setSelectedCamera(cameraSelected)
            }
        }
    }

    /**
     * Paged search for managers, with the same paging and selection rules as loadDataUserAdmin.
     * Results are narrowed on the client afterwards: the id -1 group stays only if the query
     * matches one of its camera names or its own display name. If nothing remains, the empty
     * layout and a -10 placeholder are shown.
     */
    override fun searchCamera(search: String, refresh: Boolean, loadMore: Boolean) {
        if (isViewAttached) {
            view!!.showErrorIfNoData((refresh || loadMore) && !view!!.isSearchStarted)
            view!!.hideEmptyLayout()
        }
        // Only refresh resets here, so a plain search without refresh appends matching groups to
        // the list already held.
        if (refresh) {
            showNoGroupName = true
            pageIndex = 0
            groups!!.clear()
            filteredGroups!!.clear()
            filteredGroups!!.addAll(groups!!)
            if (isViewAttached) {
                view!!.onDataLoaded(filteredGroups!!)
            }
        }


        val extras = view!!.intent.extras
        currentGroup = dataManager.getGroupCameraSelected(extras?.getInt("requestFromActivity") ?: 0)

        val pageSize: Int = if (App.isTablet) extendedPageSize else defaultPageSize
        val skip: Int =
            pageIndex * if (App.isTablet) extendedPageSize else defaultPageSize

        // The search text goes to the server together with skip and pageSize. The id -1 group is
        // added on the client, so the filter below decides whether it matches.
        val disposable = systemRepository.searchCameras(skip, pageSize, search).flatMap { groups ->
            if (showNoGroupName) {
                val groupsNameNull = ArrayList<CameraGroup>()
                val nameGroupCamera =
                    App.instance.currentActivity.resources.getString(R.string.groupcamera_groupnoname)
                val groupNameNull = CameraGroup(-1, nameGroupCamera)
                groupsNameNull.add(groupNameNull)
                groupsNameNull.addAll(groups)
                showNoGroupName = false
                Observable.fromIterable(groupsNameNull)
            } else {
                Observable.fromIterable(groups)
            }
        }.flatMap { groups ->
            systemRepository.getAllCameras(groups.id).map { cameras ->
                groups.cameras = ArrayList(cameras)
                groups
            }
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe({ group ->
                group.camerasIsSelected = TreeSet()
                if (addGroupIfAbsent(group)) {
                    if (currentGroup != null && currentGroup!!.id == group.id && currentGroup!!.camerasIsSelected != null) {
                        group.camerasIsSelected!!.addAll(currentGroup!!.camerasIsSelected!!)
                    }
                }

            }, { error ->
                if (isViewAttached) {
                    if (error is UnknownHostException) {
                        val throwable = Throwable(
                            view!!.resources.getString(
                                R.string.error_no_internet
                            )
                        )
                        view!!.showError(throwable, refresh)
                    } else {
                        if (currentGroup != null) {
                            for (group in groups!!) {
                                if (group.id == currentGroup!!.id) {
                                    group.camerasIsSelected!!.addAll(currentGroup!!.camerasIsSelected!!)
                                }
                            }
                        }
                        // Only the first entry is checked. The id -1 group is removed when neither
                        // a camera name nor the group's own label matches.
                        if (groups!!.size != 0 && groups!![0].id == -1) {
                            var isContain = false
                            if (isViewAttached) {
                                // The query and each camera name both go through
                                // StringsHelper.removeVietnameseDiacritics before the
                                // case-insensitive contains check, so both sides are compared in
                                // the same converted form.
                                val searchString = StringsHelper.removeVietnameseDiacritics(
                                    view!!.editTextSearch.text.toString()
                                )
                                for (camera in groups!![0].cameras) {
                                    val textSearch = StringsHelper.removeVietnameseDiacritics(camera.name)
                                    if (!isContain) {
                                        if (textSearch.contains(
                                                searchString,
                                                ignoreCase = true
                                            )
                                        ) {
                                            isContain = true
                                            continue
                                        }
                                    }
                                }

                                // The group's own label also counts as a match. A query taken from
                                // that label keeps the group even when no camera name matches.
                                val textSearch = StringsHelper.removeVietnameseDiacritics(
                                    view!!.resources.getString(R.string.groupcamera_groupnoname))
                                if (textSearch.contains(searchString, ignoreCase = true)) isContain = true
                            }
                            if (!isContain) {
                                val newGroups = ArrayList(groups!!.drop(1))
                                groups!!.clear()
                                groups!!.addAll(newGroups)
                            }
                        }
                        if (isViewAttached) {
                            if (groups!!.size == 0) {
                                groups!!.add(CameraGroup(-10, ""))
                                view!!.showEmptyLayout()
                            }
                            view!!.onDataLoaded(groups!!)
                            view!!.showLoading()
                        }
                    }
                }
            }) {
                // The success path repeats the filter of the error path without the continue. The
                // page counts as loaded only here, after filtering.
                view!!.isSearchStarted = false
                view!!.changeEnabled = false
                if (currentGroup != null) {
                    for (group in groups!!) {
                        if (group.id == currentGroup!!.id) {
                            group.camerasIsSelected!!.addAll(currentGroup!!.camerasIsSelected!!)
                        }
                    }
                }
                if (groups!!.size != 0 && groups!![0].id == -1) {
                    var isContain = false
                    if (isViewAttached) {
                        val searchString = StringsHelper.removeVietnameseDiacritics(
                            view!!.editTextSearch.text.toString()
                        )
                        for (camera in groups!![0].cameras) {
                            val textSearch = StringsHelper.removeVietnameseDiacritics(camera.name)
                            if (!isContain && textSearch.contains(searchString, ignoreCase = true)) {
                                isContain = true
                            }
                        }

                        val textSearch = StringsHelper.removeVietnameseDiacritics(
                            view!!.resources.getString(R.string.groupcamera_groupnoname))
                        if (textSearch.contains(searchString, ignoreCase = true)) isContain = true
                    }
                    if (!isContain) {
                        val newGroups = ArrayList(groups!!.drop(1))
                        groups!!.clear()
                        groups!!.addAll(newGroups)
                    }
                }
                if (isViewAttached) {
                    if (groups!!.size == 0) {
                        groups!!.add(CameraGroup(-10, ""))
                        view!!.showEmptyLayout()
                    }
                    view!!.onDataLoaded(groups!!)
                    // A page that was filtered to the placeholder still advances pageIndex, so the
                    // next loadMore asks for the following page.
                    pageIndex++
                    view!!.showLoading()
                }
            }
        disposables.clear()
        disposables.add(disposable)
    }


    /**
     * Paged search for users who are neither manager nor viewer, using the access-user search and
     * camera endpoints. It follows the same steps as searchCamera. On completion the id -1 group
     * is filtered by converted camera names and by its own label.
     */
    override fun searchCameraUserAccess(search: String, refresh: Boolean, loadMore: Boolean) {
        if (isViewAttached) {
            view!!.showErrorIfNoData((refresh || loadMore) && !view!!.isSearchStarted)
            view!!.hideEmptyLayout()
        }
        if (refresh) {
            showNoGroupName = true
            pageIndex = 0
            groups!!.clear()
            filteredGroups!!.clear()
            filteredGroups!!.addAll(groups!!)
            if (isViewAttached) {
                view!!.onDataLoaded(filteredGroups!!)
            }
        }


        val extras = view!!.intent.extras
        // Reads extras with !!, as loadDataUserAccess does, instead of falling back to 0.
        currentGroup = dataManager.getGroupCameraSelected(extras!!.getInt("requestFromActivity"))

        val pageSize: Int = if (App.isTablet) extendedPageSize else defaultPageSize
        val skip: Int =
            pageIndex * if (App.isTablet) extendedPageSize else defaultPageSize
        val disposable = systemRepository.searchCamerasAccessUser(
            skip,
            pageSize,
            search
        ).flatMap { groups ->
            if (showNoGroupName) {
                val groupsNameNull = ArrayList<CameraGroup>()
                val nameGroupCamera =
                    App.instance.currentActivity.resources.getString(R.string.groupcamera_groupnoname)
                val groupNameNull = CameraGroup(-1, nameGroupCamera)
                groupsNameNull.add(groupNameNull)
                groupsNameNull.addAll(groups)
                showNoGroupName = false
                Observable.fromIterable(groupsNameNull)
            } else {
                Observable.fromIterable(groups)
            }
        }.flatMap { groups ->
            systemRepository.getAllCamerasAccessUser(groups.id).map { cameras ->
                groups.cameras = ArrayList(cameras)
                groups
            }
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe({ group ->
                group.camerasIsSelected = TreeSet()
                if (addGroupIfAbsent(group)) {
                    if (currentGroup != null && currentGroup!!.id == group.id && currentGroup!!.camerasIsSelected != null) {
                        group.camerasIsSelected!!.addAll(currentGroup!!.camerasIsSelected!!)
                    }
                }

            }, { error ->
                if (isViewAttached) {
                    if (error is UnknownHostException) {
                        val throwable = Throwable(
                            view!!.resources.getString(
                                R.string.error_no_internet
                            )
                        )
                        view!!.showError(throwable, refresh)
                    } else {
                        if (currentGroup != null) {
                            for (group in groups!!) {
                                if (group.id == currentGroup!!.id) {
                                    group.camerasIsSelected!!.addAll(currentGroup!!.camerasIsSelected!!)
                                }
                            }
                        }
                        if (groups!!.size != 0 && groups!![0].id == -1) {
                            var isContain = false
                            if (isViewAttached) {
                                // On this error branch the text is compared as typed: no diacritic
                                // conversion and no check against the group's own label. The same
                                // query can therefore keep the id -1 group on success and drop it
                                // here.
                                val searchString = view!!.editTextSearch.text
                                for (camera in groups!![0].cameras) {
                                    if (!isContain && camera.name!!.contains(
                                            searchString,
                                            ignoreCase = true
                                        )
                                    ) {
                                        isContain = true
                                    }
                                }
                            }
                            if (!isContain) {
                                val newGroups = ArrayList(groups!!.drop(1))
                                groups!!.clear()
                                groups!!.addAll(newGroups)
                            }
                        }
                        if (isViewAttached) {
                            if (groups!!.size == 0) {
                                groups!!.add(CameraGroup(-10, ""))
                                view!!.showEmptyLayout()
                            }
                            view!!.onDataLoaded(groups!!)
                            view!!.showLoading()
                        }
                    }
                }
            }) {
                // Completion filters with converted names and the group label, shows the list or
                // the placeholder, and then counts the page.
                view!!.isSearchStarted = false
                view!!.changeEnabled = false
                if (currentGroup != null) {
                    for (group in groups!!) {
                        if (group.id == currentGroup!!.id) {
                            group.camerasIsSelected!!.addAll(currentGroup!!.camerasIsSelected!!)
                        }
                    }
                }
                if (groups!!.size != 0 && groups!![0].id == -1) {
                    var isContain = false
                    if (isViewAttached) {
                        val searchString = StringsHelper.removeVietnameseDiacritics(
                            view!!.editTextSearch.text.toString()
                        )
                        for (camera in groups!![0].cameras) {
                            val textSearch = StringsHelper.removeVietnameseDiacritics(camera.name)
                            if (!isContain && textSearch.contains(searchString, ignoreCase = true)) {
                                isContain = true
                            }
                        }

                        val textSearch = StringsHelper.removeVietnameseDiacritics(
                            view!!.resources.getString(R.string.groupcamera_groupnoname))
                        if (textSearch.contains(searchString, ignoreCase = true)) isContain = true
                    }
                    if (!isContain) {
                        val newGroups = ArrayList(groups!!.drop(1))
                        groups!!.clear()
                        groups!!.addAll(newGroups)
                    }
                }
                if (isViewAttached) {
                    if (groups!!.size == 0) {
                        groups!!.add(CameraGroup(-10, ""))
                        view!!.showEmptyLayout()
                    }
                    view!!.onDataLoaded(groups!!)
                    // Advanced only with a view attached, so a search page completed while
                    // detached is fetched again with the same skip.
                    pageIndex++
                    view!!.showLoading()
                }
            }
        disposables.clear()
        disposables.add(disposable)
    }



}
