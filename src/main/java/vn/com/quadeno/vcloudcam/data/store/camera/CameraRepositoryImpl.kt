package vn.com.quadeno.vcloudcam.data.store.camera

import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import vn.com.quadeno.vcloudcam.app.App
import vn.com.quadeno.vcloudcam.data.entity.CameraLive
import vn.com.quadeno.vcloudcam.data.entity.Hub
import vn.com.quadeno.vcloudcam.data.entity.LocalCamera
import vn.com.quadeno.vcloudcam.data.entity.VideoConfigurationData
import vn.com.quadeno.vcloudcam.data.repository.CameraRepository

/**
 * Every method delegates to service. Ids, uuids and serials are joined into full URLs under
 * App.coreApiUrl here, not in the Retrofit interface.
 */
class CameraRepositoryImpl(private val storage: CameraStore.LocalStorage,
                           private val service: CameraStore.RequestService) : CameraRepository{

    override fun getLocalCameras(local : Boolean, limit: Int, offset: Int): Observable<*>
        = service.getLocalCameras(local = local, limit = limit, offset = offset)

    override fun getCameraGroups() = service.getCameraGroups()

    override fun getLocalCamerasForGroup(searchStr: String) = service.getLocalCamerasForGroup(search = searchStr)

    override fun getCamerasDemo(limit: Int, offset: Int) = service.getCamerasDemo(limit = limit, offset = offset)

    override fun getAllCameras(limit: Int, offset: Int): Observable<*>
        = service.getAllCameras(limit = limit, offset = offset)

    /**
     * relates is sent as one comma-separated query value, for example
     * ?relates=SourceStreamInfo,location,ControllerInfo.
     */
    override fun getCameraDetails(id: Int): Observable<*>
        = service.getCameraDetails(url = App.coreApiUrl + "/cameras/" + id,
                                          relates = "SourceStreamInfo,location,ControllerInfo")

    override fun getCameraByUuid(uuid: String): Observable<*>
            = service.getCameraByUuid(url = App.coreApiUrl + "/cameras/get-by-uuid/" + uuid)

    override fun updateCamera(camera : CameraLive): Observable<*>
        = service.updateCamera(camera = camera)

    /**
     * The id is appended to the path, so id 42 gives App.coreApiUrl + "/cameras/42".
     */
    override fun deleteCamera(id: Int): Observable<*>
        = service.deleteCamera(url = App.coreApiUrl + "/cameras/" +id)

    override fun addLocalCamera(camera: LocalCamera): Observable<*>
        = service.addLocalCamera(camera = camera)

    /**
     * Copied into an ArrayList because addCameraLocalToBox declares its body as
     * ArrayList<CameraLive>.
     */
    override fun addCamerasToBox(cameras: List<CameraLive>): Observable<*>
        = service.addCameraLocalToBox(cameras = ArrayList<CameraLive>(cameras))

    override fun discoverCameras(hub: Hub): Observable<*> {
        // {{SERIAL}} is replaced by hub.serial, so serial "ABC" gives App.coreApiUrl +
        // "/discovery/request/ABC".
        val requestCameraPath = (App.coreApiUrl + "/discovery/request/{{SERIAL}}").replace("{{SERIAL}}", hub.serial)
        val getResultPath = (App.coreApiUrl + "/discovery/result/{{SERIAL}}").replace("{{SERIAL}}", hub.serial)

        // The 15-second timeout covers only the discovery request. If that request emits nothing
        // in time, the stream fails with a TimeoutException and no result fetch is made. Each
        // emitted item starts one result GET, and the item itself is ignored.
        return service.requestDiscovery(url = requestCameraPath).timeout(15000, TimeUnit.MILLISECONDS).
                    flatMap { t -> service.getDiscoveryResult(url = getResultPath) }
    }

    override fun authenticateCamera(camera: CameraLive): Observable<*> {
        return service.authenCamera(camera = camera)
    }

    override fun requestResolution(camera: CameraLive, streamType : String): Observable<*> {
        // Falls back to "vcc" when the camera has no hub or its hub serial is empty.
        val serial = if (camera.hub != null && camera.hub!!.serial != "") camera.hub!!.serial else "vcc"
        return service.requestResolution(url = App.coreApiUrl + "/discovery/request-get-resolution/" + serial, camera = camera, streamType = streamType)
    }

    override fun getResolutionResult(requestId: String, camera: CameraLive, streamType : String): Observable<*> {
        // Unlike requestResolution, this URL carries no serial. requestId, camera and streamType
        // all go in the one request.
        return service.getResolutionResult(url = App.coreApiUrl + "/discovery/get-resolution-result", camera = camera, streamType = streamType, requestId = requestId)
    }

    override fun getVideoEncoderConfiguration(camUuid: String): Observable<*> {
        return service.getVideoEncoderConfiguration(uuid = camUuid)
    }

    override fun getOnvifData(requestId: String): Observable<*> {
        return service.getOnvifData(requestId = requestId)
    }

    override fun updateVideoConfiguration(videoConfigurationData: VideoConfigurationData): Observable<*> {
        return service.updateVideoConfiguration(data = videoConfigurationData)
    }

    override fun getVideoEncoderConfigurationOptions(camUuid : String, videoConfigToken : String): Observable<*> {
        return service.getVideoEncoderConfigurationOptions(uuid = camUuid, videoConfigToken = videoConfigToken)
    }
}
