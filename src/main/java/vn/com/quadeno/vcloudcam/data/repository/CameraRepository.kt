/*
 * Declares the camera operations the app calls, each as an RxJava Observable. CameraRepositoryImpl
 * fulfils them by forwarding to the Retrofit CameraStore.RequestService, building most full URLs
 * from App.getCoreApiUrl() along the way. A request runs when the caller subscribes, and some
 * flows, such as discovery and resolution lookup, take more than one request.
 */
package vn.com.quadeno.vcloudcam.data.repository

import io.reactivex.Observable
import vn.com.quadeno.vcloudcam.data.entity.CameraGroup
import vn.com.quadeno.vcloudcam.data.entity.CameraLive
import vn.com.quadeno.vcloudcam.data.entity.Hub
import vn.com.quadeno.vcloudcam.data.entity.LocalCamera
import vn.com.quadeno.vcloudcam.data.entity.RequestIdResponse
import vn.com.quadeno.vcloudcam.data.entity.VideoConfigurationData

/**
 * Every call returns an Observable of the type declared by the matching request.
 */
interface CameraRepository {
    /**
     * Kotlin overrides inherit these defaults, so a call through the implementation that passes
     * only local gets limit 1000 and offset 0.
     */
    fun getLocalCameras(local : Boolean, limit: Int = 1000, offset: Int = 0) : Observable<List<LocalCamera>>
    fun getCameraGroups() : Observable<List<CameraGroup>>
    fun getLocalCamerasForGroup(searchStr: String) : Observable<List<LocalCamera>>
    fun getCamerasDemo(limit: Int = 1000, offset: Int = 0) : Observable<List<LocalCamera>>
    fun getAllCameras(limit: Int = 1000, offset: Int = 0) : Observable<List<CameraLive>>
    fun getCameraDetails(id: Int) : Observable<CameraLive>
    fun getCameraByUuid(uuid: String) : Observable<CameraLive>
    fun updateCamera(camera : CameraLive) : Observable<Any>
    fun deleteCamera(id: Int) : Observable<Any>
    fun addLocalCamera(camera: LocalCamera) : Observable<CameraLive>
    fun addCamerasToBox(cameras: List<CameraLive>) : Observable<Any>
    fun discoverCameras(hub: Hub) : Observable<List<CameraLive>>
    fun authenticateCamera(camera: CameraLive) : Observable<String>
    /**
     * requestResolution emits a String, and getResolutionResult takes a requestId together with
     * the camera and streamType to fetch the outcome.
     */
    fun requestResolution(camera: CameraLive, streamType: String) : Observable<String>
    fun getResolutionResult(requestId: String, camera: CameraLive, streamType: String) : Observable<CameraLive>
    /**
     * The ONVIF calls below return a RequestIdResponse, and getOnvifData takes a requestId string.
     */
    fun getVideoEncoderConfiguration(camUuid: String) : Observable<RequestIdResponse>
    fun getOnvifData(requestId: String) : Observable<Any>
    fun updateVideoConfiguration(videoConfigurationData: VideoConfigurationData) : Observable<RequestIdResponse>
    fun getVideoEncoderConfigurationOptions(camUuid: String, videoConfigToken: String) : Observable<RequestIdResponse>
}
