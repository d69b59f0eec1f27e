package vn.com.quadeno.vcloudcam.ui.account

/**
 * Marker interfaces for the account screen. Neither View nor Presenter declares any members.
 */
interface AccountContract {
    interface View

    interface Presenter
}
