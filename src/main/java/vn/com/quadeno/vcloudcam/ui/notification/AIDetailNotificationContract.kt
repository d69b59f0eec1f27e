package vn.com.quadeno.vcloudcam.ui.notification

/**
 * View and Presenter are empty marker interfaces for this screen.
 */
interface AIDetailNotificationContract {
  interface View

  interface Presenter
}
