package vn.com.quadeno.vcloudcam.ui.notification

/**
 * These are marker interfaces. The activity and presenter share no members through them.
 */
interface NotificationsContract {
    interface View {

    }

    interface Presenter {

    }
}
