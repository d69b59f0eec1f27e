package vn.com.quadeno.vcloudcam.ui.camera_management.update_camera

import vn.com.quadeno.vcloudcam.data.entity.CameraLive

interface UpdateCameraContact {
    interface View {
    }

    interface Presenter {
        /**
         * Unless a caller passes false, the sub stream is requested.
         */
        fun getVideoConfiguration(camera: CameraLive, getSubStream: Boolean = true)
    }

    interface CheckStreamListener {
        fun onCheckSuccess()
        fun onCheckError(errorCode: Int, subCode: Int, message: String)
    }

    companion object {

    }

    /**
     * itemId holds the numeric choice, such as pixel count, frame rate or quality; itemValue is an
     * optional string, such as a token.
     */
    data class SelectItem(val itemId: Int,
                          val title: String,
                          var selected: Boolean,
                          val itemValue: String? = null
    )
}
