/*
 * Commits the pending frame limit into the selected configuration's rate control, then refreshes
 * the stream info. With no selected configuration only the refresh runs; with one present, a null
 * frame limit throws.
 */
package vn.com.quadeno.vcloudcam.ui.camera_management.update_camera

internal class UpdateCameraActivitySetVideoConfigurationOptions3_2(private val activity: UpdateCameraActivity) : () -> Unit {

    override fun invoke() {
        applyFrameRate()
    }

    fun applyFrameRate() {
        UpdateCameraActivity.getSelectedConfiguration(activity)?.apply {
            this.rateControl.frameRateLimit = UpdateCameraActivity.getFrameLimit(activity)!!
        }

        UpdateCameraActivity.updateStreamInfo(activity, true)
    }
}
