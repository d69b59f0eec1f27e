/*
 * Commits the chosen resolution into the selected video configuration. It copies the width and
 * height, sets the bitrate limit from the activity's getSizeBucket for that size, then refreshes
 * the stream info with true. Both the selected configuration and the selected resolution must be
 * non-null, or the !! reads throw.
 */
package vn.com.quadeno.vcloudcam.ui.camera_management.update_camera

internal class UpdateCameraActivitySetVideoConfigurationOptions2_3(private val activity: UpdateCameraActivity) : () -> Unit {

    override fun invoke() {
        applyResolution()
    }

    fun applyResolution() {
        UpdateCameraActivity.getSelectedConfiguration(activity)!!.resolution.width =
                UpdateCameraActivity.getSelectedResolution(activity)?.width!!

        UpdateCameraActivity.getSelectedConfiguration(activity)!!.resolution.height =
                UpdateCameraActivity.getSelectedResolution(activity)?.height!!

        UpdateCameraActivity.getSelectedConfiguration(activity)!!.rateControl.bitrateLimit = UpdateCameraActivity.getSizeBucket(activity,
                UpdateCameraActivity.getSelectedResolution(activity)?.width!!,
                UpdateCameraActivity.getSelectedResolution(activity)?.height!!
        )

        UpdateCameraActivity.updateStreamInfo(activity, true)
    }
}
