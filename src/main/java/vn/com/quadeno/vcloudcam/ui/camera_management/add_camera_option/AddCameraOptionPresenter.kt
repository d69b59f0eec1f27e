/*
 * Presenter for the add-camera option screen; it holds no logic of its own.
 */
package vn.com.quadeno.vcloudcam.ui.camera_management.add_camera_option

import com.hb.lib.ui.HBMvpPresenter

class AddCameraOptionPresenter : HBMvpPresenter<AddCameraOptionActivity>(), AddCameraOptionContact.Presenter {
}
