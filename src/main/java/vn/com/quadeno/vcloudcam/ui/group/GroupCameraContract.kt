/*
 * Defines the contract between the group-camera screens and their presenters. Views expose
 * toggling the empty layout and the current search query. Presenters expose loading, searching by
 * user role, and changing the current group.
 */
package vn.com.quadeno.vcloudcam.ui.group

import vn.com.quadeno.vcloudcam.data.entity.CameraGroup

/**
 * The activity and the drawer fragment implement View; their presenters implement Presenter.
 */
interface GroupCameraContract {
    interface View {
        fun showEmptyLayout()
        fun hideEmptyLayout()
        val searchQuery: String
    }

    interface Presenter {
        fun loadDataUserAdmin(refresh: Boolean, loadMore: Boolean)
        fun loadDataUserAccess(refresh: Boolean, loadMore: Boolean)
        fun reloadWithEmptySearch(refresh: Boolean, loadMore: Boolean)
        fun searchCamera(search: String, refresh: Boolean, loadMore: Boolean)
        fun searchCameraUserAccess(search: String, refresh: Boolean, loadMore: Boolean)
        fun searchCameraUserViewer(search: String, refresh: Boolean, loadMore: Boolean)
        /**
         * Nullable: the activity passes its saved group, which may be null.
         */
        fun changeCurrentGroup(groupCamera: CameraGroup?)
        fun selectMatchingCamera()
    }

    companion object
}
