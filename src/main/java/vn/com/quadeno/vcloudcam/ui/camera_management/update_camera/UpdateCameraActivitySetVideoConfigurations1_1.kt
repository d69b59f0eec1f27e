/*
 * Handles a pick in the codec list by storing the item's itemValue string, not its numeric id, as
 * the activity's selected configuration token.
 */
package vn.com.quadeno.vcloudcam.ui.camera_management.update_camera

internal class UpdateCameraActivitySetVideoConfigurations1_1(private val activity: UpdateCameraActivity)
    : (Int, UpdateCameraContact.SelectItem) -> Unit {

    override fun invoke(position: Int, selectItem: UpdateCameraContact.SelectItem) {
        onCodecSelected(position, selectItem)
    }

    fun onCodecSelected(position: Int, selectItem: UpdateCameraContact.SelectItem) {
        UpdateCameraActivity.setSelectedToken(activity, selectItem.itemValue)
    }
}
