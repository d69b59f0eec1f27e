package vn.com.quadeno.vcloudcam.ui.group

/**
 * Marker interfaces with no members; the activity implements View.
 */
interface GroupCameraContract {
    interface View

    interface Presenter

    companion object
}
