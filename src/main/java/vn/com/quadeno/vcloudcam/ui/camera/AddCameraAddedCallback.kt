/*
 * Function object run with an added camera: while a view is attached, it closes progress, reports
 * success and reloads the list.
 */
package vn.com.quadeno.vcloudcam.ui.camera

import vn.com.quadeno.vcloudcam.data.entity.CameraLive

internal class AddCameraAddedCallback : (CameraLive) -> Unit {

    lateinit var presenter: AddCameraPresenter

    override fun invoke(cameraLive: CameraLive) {
        onCameraAdded(cameraLive)
    }

    private fun onCameraAdded(cameraLive: CameraLive) {

        if(presenter.isViewAttached){
            presenter.view.dismissProgress()
            presenter.view.showAddSuccess()
            presenter.loadData(true)
        }
    }
}
