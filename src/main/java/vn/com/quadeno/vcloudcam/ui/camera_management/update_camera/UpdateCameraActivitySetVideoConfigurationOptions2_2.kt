/*
 * Handles a pick in the resolution list by storing on the activity the available H.264 resolution
 * whose width times height equals the item's itemId. For example, 1280x720 matches id 921600. With
 * no match, null is stored, and when two resolutions share an area the first one listed wins.
 */
package vn.com.quadeno.vcloudcam.ui.camera_management.update_camera

import vn.com.quadeno.vcloudcam.data.entity.VideoConfigurationOptions

internal class UpdateCameraActivitySetVideoConfigurationOptions2_2(private val activity: UpdateCameraActivity,
                                                                   private val options: VideoConfigurationOptions)
    : (Int, UpdateCameraContact.SelectItem) -> Unit {

    override fun invoke(position: Int, item: UpdateCameraContact.SelectItem) {
        onResolutionSelected(position, item)
    }

    fun onResolutionSelected(position: Int, item: UpdateCameraContact.SelectItem) {
        val resolution = options.h264.ResolutionsAvailable.firstOrNull {
            it.height * it.width == item.itemId
        }
        UpdateCameraActivity.setSelectedResolution(activity, resolution)
    }
}
