/*
 * Confirms the codec choice. It refreshes the stream info, shows a waiting dialog, then asks
 * UpdateCameraPresenter for the current camera's video configuration options under the selected
 * token. That token must be non-null.
 */
package vn.com.quadeno.vcloudcam.ui.camera_management.update_camera

import vn.com.quadeno.vcloudcam.R
import vn.com.quadeno.vcloudcam.ui.basic.DialogUtils

internal class UpdateCameraActivitySetVideoConfigurations1_2(private val activity: UpdateCameraActivity) : () -> Unit {

    override fun invoke() {
        requestCameraConfiguration()
    }

    fun requestCameraConfiguration() {
        UpdateCameraActivity.updateStreamInfo(activity)

        DialogUtils.showWaitingDialog(activity, activity.getString(R.string.message_get_camera_information))
        (activity.presenter as UpdateCameraPresenter)
                .getVideoConfigurationOptions(UpdateCameraActivity.getCamera(activity), UpdateCameraActivity.getSelectedToken(activity)!!)
    }
}
