package vn.com.quadeno.vcloudcam.ui.notification

/**
 * View holds the members the activity overrides; the presenter shows or hides the empty state.
 */
interface NotificationsContract {
    interface View {
        fun setupToolbar()
        fun onRefresh()
        fun showEmptyState()
        fun hideEmptyState()
    }

    interface Presenter {

    }
}
