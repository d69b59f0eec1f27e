/*
 * Implements CameraRepository by turning each call into a CameraStore.RequestService request.
 * Where an id, uuid or hub serial belongs in the path, it builds the URL from App.getCoreApiUrl();
 * otherwise it relies on the service's default URLs. Discovery chains two requests one after the
 * other, and resolution lookup is split across two repository calls.
 */
package vn.com.quadeno.vcloudcam.data.store.camera

import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import vn.com.quadeno.vcloudcam.app.App
import vn.com.quadeno.vcloudcam.data.entity.CameraLive
import vn.com.quadeno.vcloudcam.data.entity.Hub
import vn.com.quadeno.vcloudcam.data.entity.LocalCamera
import vn.com.quadeno.vcloudcam.data.entity.RequestIdResponse
import vn.com.quadeno.vcloudcam.data.entity.VideoConfigurationData
import vn.com.quadeno.vcloudcam.data.repository.CameraRepository

class CameraRepositoryImpl(private val storage: CameraStore.LocalStorage,
                           private val service: CameraStore.RequestService) : CameraRepository{

    override fun getLocalCameras(local : Boolean, limit: Int, offset: Int): Observable<List<LocalCamera>>
        = service.getLocalCameras(local = local, limit = limit, offset = offset)

    override fun getCameraGroups() = service.getCameraGroups()

    override fun getLocalCamerasForGroup(searchStr: String) = service.getLocalCamerasForGroup(search = searchStr)

    override fun getCamerasDemo(limit: Int, offset: Int) = service.getCamerasDemo(limit = limit, offset = offset)

    override fun getAllCameras(limit: Int, offset: Int): Observable<List<CameraLive>>
        = service.getAllCameras(limit = limit, offset = offset)

    /**
     * For id 42 the URL is the core API URL plus /cameras/42, and relates is sent as a query with
     * the fixed list SourceStreamInfo,location,ControllerInfo.
     */
    override fun getCameraDetails(id: Int): Observable<CameraLive>
        = service.getCameraDetails(url = App.getCoreApiUrl() + "/cameras/" + id,
                                          relates = "SourceStreamInfo,location,ControllerInfo")

    override fun getCameraByUuid(uuid: String): Observable<CameraLive>
            = service.getCameraByUuid(url = App.getCoreApiUrl() + "/cameras/get-by-uuid/" + uuid)

    override fun updateCamera(camera : CameraLive): Observable<Any>
        = service.updateCamera(camera = camera)

    override fun deleteCamera(id: Int): Observable<Any>
        = service.deleteCamera(url = App.getCoreApiUrl() + "/cameras/" +id)

    override fun addLocalCamera(camera: LocalCamera): Observable<CameraLive>
        = service.addLocalCamera(camera = camera)

    /**
     * The list is copied into an ArrayList because the service declares its body parameter as
     * ArrayList<CameraLive>.
     */
    override fun addCamerasToBox(cameras: List<CameraLive>): Observable<Any>
        = service.addCameraLocalToBox(cameras = ArrayList<CameraLive>(cameras))

    override fun discoverCameras(hub: Hub): Observable<List<CameraLive>> {
        // The {{SERIAL}} placeholder is replaced by the hub serial, so serial ABC gives the core
        // API URL plus /discovery/request/ABC.
        val requestCameraPath = (App.getCoreApiUrl() + "/discovery/request/{{SERIAL}}").replace("{{SERIAL}}", hub.serial)
        val getResultPath = (App.getCoreApiUrl() + "/discovery/result/{{SERIAL}}").replace("{{SERIAL}}", hub.serial)

        // The timeout sits before flatMap, so only the discovery request must emit within 15000
        // ms, or the stream fails with a TimeoutException. The result fetch runs after it, outside
        // that limit, and ignores the request's response value.
        return service.requestDiscovery(url = requestCameraPath).timeout(15000, TimeUnit.MILLISECONDS).
                    flatMap { t -> service.getDiscoveryResult(url = getResultPath) }
    }

    override fun authenticateCamera(camera: CameraLive): Observable<String> {
        return service.authenCamera(camera = camera)
    }

    override fun requestResolution(camera: CameraLive, streamType : String): Observable<String> {
        // Falls back to the literal serial vcc when the camera has no hub or its hub serial is
        // empty.
        val serial = if (camera.hub != null && camera.hub!!.serial != "") camera.hub!!.serial else "vcc"
        return service.requestResolution(url = App.getCoreApiUrl() + "/discovery/request-get-resolution/" + serial, camera = camera, streamType = streamType)
    }

    override fun getResolutionResult(requestId: String, camera: CameraLive, streamType : String): Observable<CameraLive> {
        // The endpoint path is fixed: requestId and streamType go as query parameters, and the
        // camera is the body.
        return service.getResolutionResult(url = App.getCoreApiUrl() + "/discovery/get-resolution-result", camera = camera, streamType = streamType, requestId = requestId)
    }

    /**
     * This and the remaining ONVIF calls pass straight through and use the service's default URLs.
     */
    override fun getVideoEncoderConfiguration(camUuid: String): Observable<RequestIdResponse> {
        return service.getVideoEncoderConfiguration(uuid = camUuid)
    }

    override fun getOnvifData(requestId: String): Observable<Any> {
        return service.getOnvifData(requestId = requestId)
    }

    override fun updateVideoConfiguration(videoConfigurationData: VideoConfigurationData): Observable<RequestIdResponse> {
        return service.updateVideoConfiguration(data = videoConfigurationData)
    }

    override fun getVideoEncoderConfigurationOptions(camUuid : String, videoConfigToken : String): Observable<RequestIdResponse> {
        return service.getVideoEncoderConfigurationOptions(uuid = camUuid, videoConfigToken = videoConfigToken)
    }
}
