/*
 * Loads camera groups from the repositories and hands them to a GroupCameraFragment. It can load
 * the admin list, the user-access list, a keyword search or the viewer's shared and local cameras,
 * and it can also fall back from demo cameras to the admin list. reloadGroups chooses the path
 * from the App role flags, the search query and whether this is the first call. Every path shares
 * the mutable state page, canLoadMore, groups and currentGroup. Network work runs on the io
 * scheduler and results arrive on the main thread. Groups are merged into groups one emission at a
 * time, then the completion handler copies the stored selection into the matching group, calls
 * view.setGroups and advances page.
 */
package vn.com.quadeno.vcloudcam.ui.base

import com.hb.lib.utils.StringsHelper
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import java.net.UnknownHostException
import java.util.TreeSet
import timber.log.Timber
import vn.com.quadeno.vcloudcam.R
import vn.com.quadeno.vcloudcam.app.App
import vn.com.quadeno.vcloudcam.data.DataManager
import vn.com.quadeno.vcloudcam.data.entity.CameraGroup
import vn.com.quadeno.vcloudcam.data.entity.CameraLive
import vn.com.quadeno.vcloudcam.data.repository.CameraRepository
import vn.com.quadeno.vcloudcam.data.repository.SystemRepository
import vn.com.quadeno.vcloudcam.ui.group.GroupCameraContract
import vn.com.quadeno.vcloudcam.ui.group.adapter.GroupCameraAdapter

/**
 * Every load and search method follows the same order: reset the paging state when needed, read
 * the stored selection for mode, request a page, then rebuild groups on the main thread.
 */
class GroupCameraFragmentPresenter(private val systemRepository: SystemRepository,
                                   private val cameraRepository: CameraRepository,
                                   private val dataManager: DataManager,
                                   private val disposables: CompositeDisposable) : GroupCameraContract.Presenter {

    /**
     * Once assigned, the view stays assigned; isViewAttached only reports whether this lateinit
     * property has been set.
     */
    lateinit var view: GroupCameraFragment
    /**
     * Zero-based page index; the request offset is page * size, so page 2 on a phone (size 15)
     * asks for offset 30. The completion handlers increment it; a reset puts it back to 0.
     */
    var page = 0
    /**
     * Used as the key for storing and reading the selected group in dataManager; it is compared
     * with MODE_MAIN and MODE_TOP_RIGHT.
     */
    var mode = 0
    /**
     * This is the list passed to view.setGroups; visibleGroups is only used to push an empty list
     * to the view during a reset.
     */
    private var groups = arrayListOf<CameraGroup>()
    private var visibleGroups = arrayListOf<CameraGroup>()
    /**
     * Re-read from dataManager at the start of each load. Its camerasIsSelected ids are copied
     * into the loaded group that has the same id.
     */
    private var currentGroup: CameraGroup? = null
    /**
     * Page size when App.isTablet is false; largePageSize (25) is used on tablets.
     */
    private val smallPageSize = 15
    private val largePageSize = 25
    /**
     * Set to true on every reset; the first flatMap emission after that puts the unnamed group -1
     * in front and sets it to false, so group -1 is added once per reset and not once per page.
     */
    var canLoadMore = true
    /**
     * Makes the first reloadGroups call take a load path even when a search query is present.
     */
    private var firstLoad = true

    //view demo camera
    private fun loadCameraDemo(refresh: Boolean, reload: Boolean) {
        // The view is only touched if it has been assigned; the loading indicator shows only when
        // refresh or reload is true.
        if (isViewAttached()) {
            view.hideEmptyLayout()
            view.toggleLoading(refresh || reload)
        }
        // loadDataUserAdmin reads this value again itself, so this read only matters for the demo
        // branch below.
        currentGroup = dataManager.getGroupCameraSelected(mode)

        // A reload goes straight to the admin list and skips the demo request entirely.
        if (reload) {
            loadDataUserAdmin(refresh, reload)
        } else {

            // Whether the demo list comes back empty or the request fails, the code falls back to
            // loadDataUserAdmin with the same flags.
            cameraRepository.getCamerasDemo().subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ groupCameras ->
                        if (groupCameras.isEmpty()) {
                            loadDataUserAdmin(refresh, reload)
                        } else {
                            if (isViewAttached()) {
                                // The demo cameras are wrapped in one group with id -1, which
                                // replaces the contents of groups.
                                val group = CameraGroup(-1, App.instance.currentActivity.getResources().getString(R.string.groupcamera_groupnoname))
                                // The selection set starts empty, so only the restore loop below
                                // can fill it.
                                group.camerasIsSelected = TreeSet()
                                // The demo cameras are copied into a new ArrayList, which is what
                                // CameraGroup.cameras is given in the other loaders too.
                                val arrayList = ArrayList<CameraLive>(groupCameras)
                                group.cameras = arrayList
                                groups.clear()
                                groups.add(group)
                                // groups now holds only group -1, so the stored selection is
                                // restored only when the stored group's id is also -1.
                                if (currentGroup != null) {
                                    for (group in groups) {
                                        if (group.id == currentGroup!!.id) {
                                            group.camerasIsSelected.addAll(currentGroup!!.camerasIsSelected)
                                        }

                                    }
                                }

                                if (isViewAttached()) {
                                    view!!.setGroups(groups)
                                    // The page is advanced here as it is in the other loaders,
                                    // although the demo request itself takes no offset.
                                    ++page
                                    view!!.stopLoading()

                                }
                            }
                        }
                    }, { throwable ->
                        Timber.e(throwable)
                        loadDataUserAdmin(refresh, reload)
                    }, {})
        }
    }

    //view camera access
    override fun loadDataUserAccess(refresh: Boolean, reload: Boolean) {
        // Same view preparation as the other loaders, but here the loading indicator is toggled
        // before the empty layout is hidden.
        if (isViewAttached()) {
            view.toggleLoading(refresh || reload)
            view.hideEmptyLayout()
        }
        // `refresh || !refresh && !reload` reduces to `refresh || !reload`. Every case resets
        // except refresh=false with reload=true, which continues from the current page. For
        // example, (false, false) resets and (false, true) appends.
        if (refresh || !refresh && !reload) {
            canLoadMore = true
            page = 0
            groups.clear()
            visibleGroups.clear()
            // groups was just cleared, so the view receives an empty list until the new data
            // completes.
            visibleGroups.addAll(groups)
            if (isViewAttached()) {
                view.setGroups(visibleGroups)
            }
        }
        // This read happens after the reset, so a selection stored by changeCurrentGroup before
        // this call is used.
        currentGroup = dataManager.getGroupCameraSelected(mode)
        // A phone asks for 15 groups per page and a tablet asks for 25.
        val size = if (App.isTablet) largePageSize else smallPageSize
        val allGroupCameraUserAccess = systemRepository.getAllGroupCameraUserAccess(page * size, size)
        // The first page after a reset is emitted as [group -1, ...server groups]. Later pages
        // emit only the server groups because canLoadMore is already false.
        allGroupCameraUserAccess.flatMap({ cameraGroups ->
            if (canLoadMore) {
                val tmp = ArrayList<CameraGroup>()
                tmp.add(CameraGroup(-1, App.instance.currentActivity.getResources().getString(R.string.groupcamera_groupnoname)))
                tmp.addAll(cameraGroups)
                canLoadMore = false
                Observable.fromIterable(tmp)
            } else {
                Observable.fromIterable(cameraGroups)
            }
        }).flatMap({ group -> systemRepository.getAllCamerasAccessUser(group.id).map(Function<List<CameraLive>, CameraGroup> { cameraLives ->
            group.cameras = ArrayList(cameraLives)
            group
        }) }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ cameraGroup ->
                    cameraGroup.camerasIsSelected = TreeSet()
                    // Deduplicating by id keeps a group that arrives again, such as group -1 or an
                    // overlapping page, from appearing twice. The selection is restored only for a
                    // newly added group.
                    val added = addGroupIfAbsent(cameraGroup)

                    if (added && currentGroup != null && currentGroup!!.id == cameraGroup.id && currentGroup!!.camerasIsSelected != null) {
                        cameraGroup.camerasIsSelected.addAll(currentGroup!!.camerasIsSelected)
                    }
                }, { throwable ->
                    if (isViewAttached()) {
                        // A DNS failure is shown as the no-internet error. Any other error instead
                        // shows whatever groups were collected before the failure, with the stored
                        // selection restored.
                        if (throwable is UnknownHostException) {
                            view.showError(Throwable(view.resources.getString(R.string.error_no_internet)), refresh)
                        } else {
                            for (group in groups) {
                                if (group.id == currentGroup?.id) {
                                    group.camerasIsSelected.addAll(currentGroup!!.camerasIsSelected)
                                }
                            }
                            if (isViewAttached()) {
                                view.setGroups(groups)
                                view.stopLoading()
                            }
                        }
                    }
                }
                ) {
                    // This runs once after every group has arrived. notifyItemChanged on the last
                    // adapter item redraws that row, which holds the progress loading item.
                    view.setLoading(false)
                    if (view.getAdapter().getData() != null) {
                        val size = view.getAdapter().getData()?.size!!
                        if (size > 0) {
                            view.getAdapter().notifyItemChanged(size - 1)
                        }
                    }

                    // camerasIsSelected is a set, so copying into a group that already has these
                    // ids changes nothing.
                    if (currentGroup != null) {
                        for (group in groups) {
                            if (group.id == currentGroup!!.id) {
                                group.camerasIsSelected.addAll(currentGroup!!.camerasIsSelected)
                            }
                        }
                    }

                    if (isViewAttached()) {
                        // page is only advanced when the view is attached, so a completion with no
                        // view repeats the same offset next time.
                        view.setGroups(groups)
                        ++page
                        view.stopLoading()
                    }
                }
    }

    // Returns true when the group was not in the list yet and has been added
    private fun addGroupIfAbsent(cameraGroupToAdd: CameraGroup): Boolean {
        // This is a linear scan by id, so adding n groups one after another costs O(n²)
        // comparisons in total.
        var isExisted = false
        for (cameraGroup in groups) {
            if (cameraGroup.id == cameraGroupToAdd.id) {
                isExisted = true
                break
            }
        }
        if (!isExisted) groups.add(cameraGroupToAdd)
        return !isExisted
    }

    /**
     * Follows the same steps as loadDataUserAccess but pages through getCameraGroups and
     * getAllCameras. On any error other than a DNS failure it shows the system error and does not
     * show partial data.
     */
    override fun loadDataUserAdmin(refresh: Boolean, reload: Boolean) {
        if (isViewAttached()) {
            view.hideEmptyLayout()
            view.toggleLoading(refresh || reload)
        }
        // Equivalent to `refresh || !reload`, so only refresh=false with reload=true keeps the
        // current page and groups.
        if (refresh || !refresh && !reload) {
            canLoadMore = true
            page = 0
            groups.clear()
            visibleGroups.clear()
            visibleGroups.addAll(groups)
            if (isViewAttached()) {
                view.setGroups(visibleGroups)
            }
        }

        currentGroup = dataManager.getGroupCameraSelected(mode)
        val size = if (App.isTablet) largePageSize else smallPageSize
        // The offset is page * size. With page 1 on a tablet, this requests groups 25 to 49.
        val cameraGroups = systemRepository.getCameraGroups(page * size, size)
        cameraGroups.flatMap({ cameraGroupsResult ->
            if (canLoadMore) {
                val tmp = ArrayList<CameraGroup>()
                tmp.add(CameraGroup(-1, App.instance.currentActivity.getResources().getString(R.string.groupcamera_groupnoname)))
                tmp.addAll(cameraGroupsResult)
                canLoadMore = false
                Observable.fromIterable(tmp)
            } else {
                Observable.fromIterable(cameraGroupsResult)
            }
        }).flatMap({ group -> systemRepository.getAllCameras(group.id).map(Function<List<CameraLive>, CameraGroup> { cameraLives ->
            group.cameras = ArrayList(cameraLives)
            group
        }) }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({ cameraGroup ->
            cameraGroup.camerasIsSelected = TreeSet()
            val added = addGroupIfAbsent(cameraGroup)
            // The selection is copied only into a group that was just added and whose id matches
            // the stored group.
            if (added && currentGroup != null && currentGroup!!.id == cameraGroup.id && currentGroup!!.camerasIsSelected != null) {
                cameraGroup.camerasIsSelected.addAll(currentGroup!!.camerasIsSelected)
            }
        }, { throwable ->
            if (isViewAttached()) {
                if (throwable is UnknownHostException) {
                    view.showError(Throwable(view.resources.getString(R.string.error_no_internet)), refresh)
                } else {
                    Timber.e(throwable)
                    view.showError(Throwable(view.resources.getString(R.string.error_system)), refresh)
                }
            }
        }) {

            // Unlike the other steps in this block, this call is not guarded by isViewAttached.
            view.setLoading(false)

            if (view.getAdapter().getData() != null) {
                val size12 = view.getAdapter().getData()?.size!!
                if (size12 > 0) {
                    view.getAdapter().notifyItemChanged(size12 - 1)
                }
            }

            // Restores the stored selection into its group after every page, including groups from
            // earlier pages.
            if (currentGroup != null) {
                for (group in groups) {
                    if (group.id == currentGroup!!.id) {
                        group.camerasIsSelected.addAll(currentGroup!!.camerasIsSelected)
                    }
                }
            }

            if (isViewAttached()) {
                view.setGroups(groups)
                ++page
                view.stopLoading()

            }
        }
    }

    /**
     * Resets paging on the same condition as the loaders, then runs the viewer search with an
     * empty query.
     */
    override fun reloadWithEmptySearch(refresh: Boolean, reload: Boolean) {
        if (isViewAttached()) {
            view.toggleLoading(refresh || reload)
            view.hideEmptyLayout()
        }
        if (refresh || !refresh && !reload) {
            canLoadMore = true
            page = 0
            groups.clear()
            visibleGroups.clear()
            visibleGroups.addAll(groups)
            if (isViewAttached()) {
                view.setGroups(visibleGroups)
            }
        }
        // searchCameraUserViewer reads this value again, so it is not what the search uses.
        currentGroup = dataManager!!.getGroupCameraSelected(mode)
        // An empty search string is passed, and refresh decides whether searchCameraUserViewer resets
        // the lists a second time.
        searchCameraUserViewer("", refresh, reload)
    }

    /**
     * Clears the highlighted cameras of the previously selected group only when a different,
     * non-null group is chosen. The item at that index is redrawn. The new group, which may be
     * null, is then stored.
     */
    override fun changeCurrentGroup(group: CameraGroup?) {
        if (group != null && currentGroup != null && currentGroup!!.id != group.id) {
            // Clear the selection of the previously selected group
            for ((i, cameraGroup) in groups.withIndex()) {
                if (currentGroup!!.id == cameraGroup.id) {
                    cameraGroup.camerasIsSelected.clear()
                    if (isViewAttached()) (view.getAdapter() as GroupCameraAdapter).notifyItemChanged(i)
                }
            }
        }
        currentGroup = group
        selectMatchingCamera()
    }

    /**
     * Saves currentGroup under mode. In MODE_TOP_RIGHT it also saves the first camera, in the
     * group's camera order, whose id is in camerasIsSelected. If no camera matches, or the group
     * is null, it saves nothing extra except in that mode with a group, where null is saved.
     */
    override fun selectMatchingCamera() {
        dataManager.setGroupCameraSelected(currentGroup, mode)
        // In top-right mode, also store the selected camera of the group
        if (mode == MODE_TOP_RIGHT && currentGroup != null) {
            var cameraSelected: CameraLive? = null
            for (cameraLive in currentGroup!!.cameras) {
                if (currentGroup!!.camerasIsSelected != null && currentGroup!!.camerasIsSelected.contains(cameraLive.id)) {
                    cameraSelected = cameraLive
                    break
                }
            }
            dataManager.setSelectedCamera(cameraSelected)
        }
    }

    /**
     * Searches the manager camera list one page at a time. The paging state is reset only when
     * refresh is true, unlike the load paths.
     */
    override fun searchCamera(search: String, refresh: Boolean, reload: Boolean) {

        if (isViewAttached()) {
            // While the view reports that a search is in progress, the full-screen loading
            // indicator stays off.
            view.toggleLoading((refresh || reload) && !view.isSearching())
            view.hideEmptyLayout()
        }
        if (refresh) {
            canLoadMore = true
            page = 0
            groups.clear()
            visibleGroups.clear()
            visibleGroups.addAll(groups)
            if (isViewAttached()) {
                view.setGroups(visibleGroups)
            }
        }
        currentGroup = dataManager!!.getGroupCameraSelected(mode)
        val size = if (App.isTablet) largePageSize else smallPageSize
        // The search text is sent to the server together with the same offset and size as the
        // plain loaders.
        systemRepository.searchCameras(page * size, size, search).flatMap({ cameraGroups ->
            if (canLoadMore) {
                val tmp = ArrayList<CameraGroup>()
                tmp.add(CameraGroup(-1, App.instance.currentActivity.getResources().getString(R.string.groupcamera_groupnoname)))
                tmp.addAll(cameraGroups)
                canLoadMore = false
                Observable.fromIterable(tmp)
            } else {
                Observable.fromIterable(cameraGroups)
            }
        }).flatMap({ group -> systemRepository.getAllCameras(group.id).map(Function<List<CameraLive>, CameraGroup> { cameraLives ->
            group.cameras = ArrayList(cameraLives)
            group
        }) }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ cameraGroup ->
                    cameraGroup.camerasIsSelected = TreeSet()
                    val added = addGroupIfAbsent(cameraGroup)
                    if (added && currentGroup != null && currentGroup!!.id == cameraGroup.id && currentGroup!!.camerasIsSelected != null) {
                        cameraGroup.camerasIsSelected.addAll(currentGroup!!.camerasIsSelected)
                    }
                }, { throwable ->
                    if (isViewAttached()) {
                        // A DNS failure shows the no-internet error. Other errors filter and show
                        // the groups collected so far, in the same way as the completion handler.
                        if (throwable is UnknownHostException) {
                            view.showError(Throwable(view.resources.getString(R.string.error_no_internet)), refresh)
                        } else {
                            for (group in groups) {
                                if (group.id == currentGroup?.id) {
                                    group.camerasIsSelected.addAll(currentGroup!!.camerasIsSelected)
                                }
                            }
                            // Group -1 is kept only if its label or one of its camera names
                            // contains the search box text. The match ignores case, and both sides
                            // have Vietnamese diacritics removed first. For example, text "xyz"
                            // with cameras "Front" and "Gate" and a label without "xyz" drops the
                            // group. Empty text always matches.
                            if (groups.size != 0 && groups[0].id == -1) {
                                var isCameraMatch = false
                                if (isViewAttached()) {
                                    val searchText = StringsHelper.removeVietnameseDiacritics(view.editTextSearch.text.toString())
                                    for (live in groups[0].cameras) {
                                        val liveName = StringsHelper.removeVietnameseDiacritics(live.name)
                                        if (!isCameraMatch) {
                                            if (liveName.contains(searchText, true)) isCameraMatch = true
                                        }
                                    }
                                    if (StringsHelper.removeVietnameseDiacritics(view.resources.getString(R.string.groupcamera_groupnoname)).contains(searchText, true)) isCameraMatch = true
                                }
                                if (!isCameraMatch) {
                                    val cameraGroups = groups.drop(1)
                                    groups.clear()
                                    groups.addAll(cameraGroups)
                                }
                            }


                            if (isViewAttached()) {

                                if (groups.size == 0) {
                                    // Nothing is left to show, so a placeholder group with id -10
                                    // and an empty name is handed to the view together with the
                                    // empty layout.
                                    groups.add(CameraGroup(-10, ""))
                                    view.showEmptyLayout()
                                }
                                view.setGroups(groups)
                                view.stopLoading()

                            }
                        }
                    }
                }) {
            // Clears the submitted-search flag on the view before the list is rebuilt.
            view.setSearchSubmitted(false)
            view.setLoading(false)
            var isCameraMatch = false
            if (view.getAdapter().getData() != null) {
                val size1 = view.getAdapter().getData()?.size!!
                if (size1 > 0) {
                    view.getAdapter().notifyItemChanged(size1 - 1)
                }//remove progress loading
            }

            if (currentGroup != null) {
                for (group in groups) {
                    if (group.id == currentGroup!!.id) {
                        group.camerasIsSelected.addAll(currentGroup!!.camerasIsSelected)
                    }
                }
            }
            // Only the first element is checked. Group -1 is always first when it is present,
            // because the first flatMap emission puts it at the front.
            if (groups.size != 0 && groups[0].id == -1) {
                if (isViewAttached()) {
                    val searchText = StringsHelper.removeVietnameseDiacritics(view.editTextSearch.text.toString())
                    for (live in groups[0].cameras) {
                        val liveName = StringsHelper.removeVietnameseDiacritics(live.name)
                        if (!isCameraMatch) {
                            if (liveName.contains(searchText, true)) isCameraMatch = true
                        }
                    }
                    if (StringsHelper.removeVietnameseDiacritics(view.resources.getString(R.string.groupcamera_groupnoname)).contains(searchText, true)) isCameraMatch = true
                }
                if (!isCameraMatch) {
                    val cameraGroups = groups.drop(1)
                    groups.clear()
                    groups.addAll(cameraGroups)
                }
            }
            if (isViewAttached()) {

                // The -10 placeholder is added after the -1 filter, so it only appears when no
                // server group and no matching unnamed group are left.
                if (groups.size == 0) {
                    groups.add(CameraGroup(-10, ""))
                    view.showEmptyLayout()
                }
                view.setGroups(groups)
                ++page
                view.stopLoading()

            }
        }
    }

    /**
     * Same flow as searchCamera, but over the user-access endpoints searchCamerasAccessUser and
     * getAllCamerasAccessUser.
     */
    override fun searchCameraUserAccess(search: String, refresh: Boolean, reload: Boolean) {
        if (isViewAttached()) {
            view.toggleLoading((refresh || reload) && !view.isSearching())
            view.hideEmptyLayout()
        }
        if (refresh) {
            canLoadMore = true
            page = 0
            groups.clear()
            visibleGroups.clear()
            visibleGroups.addAll(groups)
            if (isViewAttached()) {
                view.setGroups(visibleGroups)
            }
        }
        currentGroup = dataManager.getGroupCameraSelected(mode)
        val size = if (App.isTablet) largePageSize else smallPageSize
        systemRepository.searchCamerasAccessUser(page * size, size, search).flatMap({ cameraGroups ->
            if (canLoadMore) {
                val tmp = ArrayList<CameraGroup>()
                tmp.add(CameraGroup(-1, App.instance.currentActivity.getResources().getString(R.string.groupcamera_groupnoname)))
                tmp.addAll(cameraGroups)
                canLoadMore = false
                Observable.fromIterable(tmp)
            } else {
                Observable.fromIterable(cameraGroups)
            }
        }).flatMap({ group -> systemRepository.getAllCamerasAccessUser(group.id).map(Function<List<CameraLive>, CameraGroup> { cameraLives ->
            group.cameras = ArrayList(cameraLives)
            group
        }) }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ cameraGroup ->
                    cameraGroup.camerasIsSelected = TreeSet()
                    val added = addGroupIfAbsent(cameraGroup)
                    if (added && currentGroup != null && currentGroup!!.id == cameraGroup.id && currentGroup!!.camerasIsSelected != null) {
                        cameraGroup.camerasIsSelected.addAll(currentGroup!!.camerasIsSelected)
                    }
                }, { throwable ->
                    if (isViewAttached()) {
                        if (throwable is UnknownHostException) {
                            view.showError(Throwable(view.resources.getString(R.string.error_no_internet)), refresh)
                        } else {
                            for (group in groups) {
                                if (group.id == currentGroup?.id) {
                                    group.camerasIsSelected.addAll(currentGroup!!.camerasIsSelected)
                                }
                            }
                            if (groups.size != 0 && groups[0].id == -1) {
                                var isCameraMatch = false
                                if (isViewAttached()) {
                                    // In this error path the raw box text is compared with no
                                    // diacritic removal and no label check, while the completion
                                    // path below does both.
                                    val searchText = view.editTextSearch.text
                                    for (live in groups[0].cameras) {
                                        if (!isCameraMatch) {
                                            if (live.name!!.contains(searchText, true)) isCameraMatch = true
                                        }
                                    }
                                }
                                if (!isCameraMatch) {
                                    val cameraGroups = groups.drop(1)
                                    groups.clear()
                                    groups.addAll(cameraGroups)
                                }
                            }

                            if (isViewAttached()) {

                                if (groups.size == 0) {
                                    groups.add(CameraGroup(-10, ""))
                                    view.showEmptyLayout()
                                }
                                view.setGroups(groups)
                                view.stopLoading()
                            }
                        }
                    }
                }) {
            view.setSearchSubmitted(false)
            view.setLoading(false)
            var isCameraMatch = false

            if (view.getAdapter().getData() != null) {
                val size12 = view.getAdapter().getData()?.size!!
                if (size12 > 0) {
                    view.getAdapter().notifyItemChanged(size12 - 1)
                }//remove progress loading
            }

            if (currentGroup != null) {
                for (group in groups) {
                    if (group.id == currentGroup!!.id) {
                        group.camerasIsSelected.addAll(currentGroup!!.camerasIsSelected)
                    }
                }
            }
            if (groups.size != 0 && groups[0].id == -1) {
                if (isViewAttached()) {
                    // Diacritics are removed from both the query and the camera names, so an
                    // unaccented query can match an accented name.
                    val searchText = StringsHelper.removeVietnameseDiacritics(view.editTextSearch.text.toString())
                    for (live in groups[0].cameras) {
                        val liveName = StringsHelper.removeVietnameseDiacritics(live.name)
                        if (!isCameraMatch) {
                            if (liveName.contains(searchText, true)) isCameraMatch = true
                        }
                    }
                    if (StringsHelper.removeVietnameseDiacritics(view.resources.getString(R.string.groupcamera_groupnoname)).contains(searchText, true)) isCameraMatch = true
                }
                if (!isCameraMatch) {
                    val cameraGroups = groups.drop(1)
                    groups.clear()
                    groups.addAll(cameraGroups)
                }
            }
            if (isViewAttached()) {
                if (groups.size == 0) {
                    groups.add(CameraGroup(-10, ""))
                    view.showEmptyLayout()
                }
                view.setGroups(groups)
                ++page
                view.stopLoading()

            }
        }
    }

    /**
     * A viewer search that is not paged. The result is at most two groups, id -1 for shared
     * cameras and id -2 for local cameras, and either one is left out when its list is empty.
     */
    override fun searchCameraUserViewer(search: String, refresh: Boolean, reload: Boolean) {
        if (isViewAttached()) {
            view.toggleLoading((refresh || reload) && !view.isSearching())
            view.hideEmptyLayout()
        }
        if (refresh) {
            canLoadMore = true
            page = 0
            groups.clear()
            visibleGroups.clear()
            visibleGroups.addAll(groups)
            if (isViewAttached()) {
                view.setGroups(visibleGroups)
            }
        }
        currentGroup = dataManager.getGroupCameraSelected(mode)
        // MODE_MAIN (0) sends search mode 1 and every other mode sends 2; with MODE_TOP_RIGHT (1)
        // it sends 2.
        val searchMode = if (mode != MODE_MAIN) 2 else 1
        // The server search uses the search argument, but the local lookup below uses the current
        // text of the view's search box.
        systemRepository.searchCamerasViewer(search, searchMode).flatMap({ cameraShares ->
            val list = ArrayList<CameraGroup>()

            if (cameraShares.isNotEmpty()) {
                val group = CameraGroup(-1, App.instance.currentActivity.getResources().getString(R.string.txt_shared_camera))
                group.cameras = cameraShares as ArrayList<CameraLive>
                list.add(group)
            }
            // The local lookup is chained after the shared search, so one ArrayList with both
            // groups is emitted once.
            cameraRepository.getLocalCamerasForGroup(view.editTextSearch.text.toString()).map(Function<List<CameraLive>, ArrayList<CameraGroup>> { localCameras ->
                if (localCameras.isNotEmpty()) {
                    val group = CameraGroup(-2, App.instance.currentActivity.getResources().getString(R.string.txt_your_camera))
                    group.cameras = localCameras as ArrayList<CameraLive>
                    list.add(group)
                }
                list
            })
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ cameraGroupList ->
                    groups = cameraGroupList
                }, { throwable ->
                    if (isViewAttached()) {
                        if (throwable is UnknownHostException) {
                            view.showError(Throwable(view.resources.getString(R.string.error_no_internet)), refresh)
                        } else {
                            // Other errors filter and display the groups left from the previous
                            // result, because this path replaces groups only on success.
                            for (group in groups) {
                                if (group.id == currentGroup?.id) {
                                    group.camerasIsSelected.addAll(currentGroup!!.camerasIsSelected)
                                }
                            }
                            if (groups.size != 0 && groups[0].id == -1) {
                                var isCameraMatch = false
                                if (isViewAttached()) {
                                    val searchText = view.editTextSearch.text
                                    for (live in groups[0].cameras) {
                                        if (!isCameraMatch) {
                                            if (live.name!!.contains(searchText, true)) isCameraMatch = true
                                        }
                                    }
                                }
                                if (!isCameraMatch) {
                                    val cameraGroups = groups.drop(1)
                                    groups.clear()
                                    groups.addAll(cameraGroups)
                                }
                            }

                            if (isViewAttached()) {

                                if (groups.size == 0) {
                                    groups.add(CameraGroup(-10, ""))
                                    view.showEmptyLayout()
                                }
                                view.setGroups(groups)
                                view.stopLoading()
                            }
                        }
                    }
                }) {
            // page is never advanced here, which matches the single request above that takes no
            // offset.
            view.setSearchSubmitted(false)
            view.setLoading(false)

            if (view.getAdapter().getData() != null) {
                val size1 = view.getAdapter().getData()?.size!!
                if (size1 > 0) {
                    view.getAdapter().notifyItemChanged(size1 - 1)
                }//remove progress loading
            }
            // onNext assigned groups without restoring the selection, so it is restored here once,
            // by id.
            if (currentGroup != null) {
                for (group in groups) {
                    if (group.id == currentGroup!!.id) {
                        group.camerasIsSelected.addAll(currentGroup!!.camerasIsSelected)
                    }
                }
            }
            if (isViewAttached()) {

                if (groups.size == 0) {
                    groups.add(CameraGroup(-10, ""))
                    view.showEmptyLayout()
                }
                view.setGroups(groups)
                view.stopLoading()
            }
        }
    }

    /**
     * Only shows whether view was ever assigned. It does not show whether the fragment is still on
     * screen.
     */
    fun isViewAttached(): Boolean {
        return this::view.isInitialized
    }

    /**
     * Marks the view as loading, then picks a path from App.instance. With a query after the first
     * call, it searches as viewer, manager or user-access. Otherwise it loads: viewer uses the
     * empty search, a local admin manager gets the admin list, other managers get the demo list,
     * and everyone else gets user access.
     */
    fun reloadGroups(refresh: Boolean, reload: Boolean) {
        if (isViewAttached()) {
            view.setLoading(true)
            if (view.getAdapter().getData() != null) {
                val size = view.getAdapter().getData()?.size!!
                if (size > 0) {
                    view.getAdapter().notifyItemChanged(size - 1)
                }//remove progress loading
            }
            // On the first call the query is ignored and firstLoad is cleared. A later call with
            // query "abc" then goes to the search for the user's role.
            if (!firstLoad && view.searchQuery != "") {
                if (App.instance.isViewer) {
                    searchCameraUserViewer(view.searchQuery, refresh, reload)
                } else if (App.instance.isManager) {
                    searchCamera(view.searchQuery, refresh, reload)
                } else {
                    searchCameraUserAccess(view.searchQuery, refresh, reload)
                }
            } else {
                if (firstLoad) firstLoad = false
                if (App.instance.isViewer) {
                    reloadWithEmptySearch(refresh, reload)
                } else if (App.instance.isManager) {
                    if (App.instance.isLocalAdmin) {
                        loadDataUserAdmin(refresh, reload)
                    } else {
                        loadCameraDemo(refresh, reload)
                    }
                } else {
                    loadDataUserAccess(refresh, reload)
                }
            }
        } else {
            // Without a view the flag used is App.localAdminMode instead of
            // App.instance.isLocalAdmin, and there is no viewer branch, so every non-manager goes
            // to loadDataUserAccess.
            if (App.instance.isManager) {
                if (App.localAdminMode) {
                    loadDataUserAdmin(refresh, reload)
                } else {
                    loadCameraDemo(refresh, reload)
                }
            } else {
                loadDataUserAccess(refresh, reload)
            }
        }
    }

    /**
     * The values for mode: MODE_MAIN picks search mode 1 in searchCameraUserViewer, and
     * MODE_TOP_RIGHT makes selectMatchingCamera also store a camera.
     */
    companion object {
        val MODE_MAIN = 0
        val MODE_TOP_RIGHT = 1
    }
}
