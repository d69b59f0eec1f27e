/*
 * Handles a pick in the frame-rate list by storing the item's itemId on the activity as the
 * pending frame limit.
 */
package vn.com.quadeno.vcloudcam.ui.camera_management.update_camera

internal class UpdateCameraActivitySetVideoConfigurationOptions3_1(private val activity: UpdateCameraActivity)
    : (Int, UpdateCameraContact.SelectItem) -> Unit {

    override fun invoke(position: Int, item: UpdateCameraContact.SelectItem) {
        onFrameRateSelected(position, item)
    }

    fun onFrameRateSelected(position: Int, item: UpdateCameraContact.SelectItem) {
        UpdateCameraActivity.setFrameLimit(activity, item.itemId)
    }
}
