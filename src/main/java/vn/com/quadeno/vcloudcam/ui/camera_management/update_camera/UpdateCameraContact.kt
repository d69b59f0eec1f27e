/*
 * Defines the contracts the camera-editing screen shares. The Presenter loads, updates, deletes
 * and verifies cameras and reads or writes their video configurations. A listener reports whether
 * a stream came up, with its size and codec. SelectItem is the row model for the screen's pick
 * lists.
 */
package vn.com.quadeno.vcloudcam.ui.camera_management.update_camera

import vn.com.quadeno.vcloudcam.data.entity.CameraLive
import vn.com.quadeno.vcloudcam.data.entity.VideoConfiguration

interface UpdateCameraContact {
    interface View {
    }

    interface Presenter {
        /**
         * getSubStream defaults to true when callers omit it.
         */
        fun getVideoConfiguration(camera: CameraLive, getSubStream: Boolean = true)
        fun loadCamera(cameraId: Int)
        fun updateCamera(camera: CameraLive)
        fun deleteCamera(cameraId: Int)
        fun verifyStream(camera: CameraLive, streamType: String)
        fun getVideoConfigurationOptions(camera: CameraLive, videoConfigurationToken: String)
        fun updateVideoConfiguration(camera: CameraLive, videoConfiguration: VideoConfiguration)
    }

    interface CheckStreamListener {
        fun onStreamReady(width: Int, height: Int, codec: String)
        fun onStreamError()
    }

    companion object {

    }

    /**
     * itemId carries numeric choices such as resolution area, frame limit and quality, and
     * itemValue carries the codec token string. selected is mutable and, as a data-class property,
     * takes part in equality and hashCode.
     */
    data class SelectItem(val itemId: Int,
                          val title: String,
                          var selected: Boolean,
                          val itemValue: String? = null
    )
}
