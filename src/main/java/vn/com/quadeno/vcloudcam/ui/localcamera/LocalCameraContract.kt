/*
 * Declares the local-camera list MVP contract. The view shows added and scanned cameras as
 * LocalCameraWrapper lists, along with loading, empty-state, error and delete results; the
 * presenter loads cameras, starting from the first page by default.
 */
package vn.com.quadeno.vcloudcam.ui.localcamera

interface LocalCameraContract {
    interface View {
        fun onAddCameraResult(isSuccess: Boolean, errorMessage: String? = null)
        fun showAddedCameras(data: List<LocalCameraWrapper>)
        fun showScannedCameras(data: List<LocalCameraWrapper>)
        fun showError(msg: String)
        fun showLoadingDialog()
        fun showEmptyLayout()
        fun hideEmptyLayout()
        fun hideLoading()
        fun showDeleteResult(result: Boolean, message: String?)
    }

    interface Presenter {
        fun loadLocalCameras(firstPage: Boolean = true)
    }
}
