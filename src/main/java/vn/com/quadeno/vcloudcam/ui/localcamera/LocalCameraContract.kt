package vn.com.quadeno.vcloudcam.ui.localcamera

interface LocalCameraContract {
    interface View {
        fun onCompleteAddCam(isSuccess: Boolean, errorMessage: String? = null)
    }

    interface Presenter {
        /**
         * Calling without an argument loads the first page.
         */
        fun loadLocalCameras(firstPage: Boolean = true)
    }
}
