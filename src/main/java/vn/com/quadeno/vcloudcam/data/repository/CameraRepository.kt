package vn.com.quadeno.vcloudcam.data.repository

import io.reactivex.Observable
import vn.com.quadeno.vcloudcam.data.entity.CameraLive
import vn.com.quadeno.vcloudcam.data.entity.Hub
import vn.com.quadeno.vcloudcam.data.entity.LocalCamera
import vn.com.quadeno.vcloudcam.data.entity.VideoConfigurationData

/**
 * Every call returns an untyped Observable, so subscribers must cast each emitted item to the type
 * declared by the matching request.
 */
interface CameraRepository {
    /**
     * limit and offset default to 1000 and 0, so a caller that passes neither gets one page
     * starting at the first record.
     */
    fun getLocalCameras(local : Boolean, limit: Int = 1000, offset: Int = 0) : Observable<*>
    fun getCameraGroups() : Observable<*>
    fun getLocalCamerasForGroup(searchStr: String) : Observable<*>
    fun getCamerasDemo(limit: Int = 1000, offset: Int = 0) : Observable<*>
    fun getAllCameras(limit: Int = 1000, offset: Int = 0) : Observable<*>
    fun getCameraDetails(id: Int) : Observable<*>
    fun getCameraByUuid(uuid: String) : Observable<*>
    fun updateCamera(camera : CameraLive) : Observable<*>
    fun deleteCamera(id: Int) : Observable<*>
    fun addLocalCamera(camera: LocalCamera) : Observable<*>
    fun addCamerasToBox(cameras: List<CameraLive>) : Observable<*>
    fun discoverCameras(hub: Hub) : Observable<*>
    fun authenticateCamera(camera: CameraLive) : Observable<*>
    fun requestResolution(camera: CameraLive, streamType: String) : Observable<*>
    fun getResolutionResult(requestId: String, camera: CameraLive, streamType: String) : Observable<*>
    fun getVideoEncoderConfiguration(camUuid: String) : Observable<*>
    fun getOnvifData(requestId: String) : Observable<*>
    fun updateVideoConfiguration(videoConfigurationData: VideoConfigurationData) : Observable<*>
    fun getVideoEncoderConfigurationOptions(camUuid: String, videoConfigToken: String) : Observable<*>
}
