/*
 * Holds one list entry: a numeric kind code and its payload.
 */
package vn.com.quadeno.vcloudcam.ui.camera_management

data class CameraManagementDataWrapper(val type: Int, val data: Any) {
    companion object
}
