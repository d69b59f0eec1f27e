/*
 * Copies the selected quality into the selected configuration and then refreshes the stream info
 * with true. A missing configuration skips the copy, while a missing quality with a configuration
 * present throws.
 */
package vn.com.quadeno.vcloudcam.ui.camera_management.update_camera

internal class UpdateCameraActivitySetVideoConfigurationOptions4_2(private val activity: UpdateCameraActivity) : () -> Unit {

    override fun invoke() {
        applyBitrate()
    }

    fun applyBitrate() {
        UpdateCameraActivity.getSelectedConfiguration(activity)
                ?.apply {
                    this.quality = UpdateCameraActivity.getSelectedQuality(activity)!!
                }

        UpdateCameraActivity.updateStreamInfo(activity, true)
    }
}
