/*
 * Pairs an integer type tag with an untyped payload object.
 */
package vn.com.quadeno.vcloudcam.ui.localcamera

data class LocalCameraWrapper(val type: Int, val data: Any) {
    companion object
}
