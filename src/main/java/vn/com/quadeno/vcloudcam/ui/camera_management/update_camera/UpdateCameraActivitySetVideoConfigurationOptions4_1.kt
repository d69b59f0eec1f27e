/*
 * Handles a pick in the bitrate list by storing the item's itemId on the activity as the selected
 * quality.
 */
package vn.com.quadeno.vcloudcam.ui.camera_management.update_camera

internal class UpdateCameraActivitySetVideoConfigurationOptions4_1(private val activity: UpdateCameraActivity)
    : (Int, UpdateCameraContact.SelectItem) -> Unit {

    override fun invoke(position: Int, item: UpdateCameraContact.SelectItem) {
        onBitrateSelected(position, item)
    }

    fun onBitrateSelected(position: Int, item: UpdateCameraContact.SelectItem) {
        UpdateCameraActivity.setSelectedQuality(activity, item.itemId)
    }
}
