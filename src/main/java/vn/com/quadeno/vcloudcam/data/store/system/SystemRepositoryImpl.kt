/*
 * Implements SystemRepository mostly by forwarding calls to the RequestService, turning camera
 * objects and bit flags into the query strings, URLs and bodies that the service takes. Camera
 * lists fetched by getAllCameras and by the parameterless getAllCamerasAccessUser are also written
 * to LocalStorage as they pass through, so the stored list follows the latest emission.
 * Pan-tilt-zoom calls branch on AppUtils.isOnvif: those cameras are driven directly through the
 * Onvif library inside Observable.create, and the rest go through the service. Many methods
 * dereference cam.uuid with !!, so a camera without a uuid throws when the method is called rather
 * than inside the stream.
 */
package vn.com.quadeno.vcloudcam.data.store.system

import androidx.annotation.Keep

import io.reactivex.Observable

import onvif.Onvif

import timber.log.Timber

import vn.com.quadeno.vcloudcam.app.App
import vn.com.quadeno.vcloudcam.data.api.request.CameraRequest
import vn.com.quadeno.vcloudcam.data.api.request.CreatePlaylistParams
import vn.com.quadeno.vcloudcam.data.api.request.EncryptParams
import vn.com.quadeno.vcloudcam.data.entity.AccountInfo
import vn.com.quadeno.vcloudcam.data.entity.CameraByRole
import vn.com.quadeno.vcloudcam.data.entity.CameraGroup
import vn.com.quadeno.vcloudcam.data.entity.CameraList
import vn.com.quadeno.vcloudcam.data.entity.CameraLive
import vn.com.quadeno.vcloudcam.data.entity.DataAIResult
import vn.com.quadeno.vcloudcam.data.entity.Location
import vn.com.quadeno.vcloudcam.data.entity.Playlist
import vn.com.quadeno.vcloudcam.data.entity.RangeData
import vn.com.quadeno.vcloudcam.data.entity.Segment
import vn.com.quadeno.vcloudcam.data.repository.SystemRepository
import vn.com.quadeno.vcloudcam.utils.AppUtils

@Keep
class SystemRepositoryImpl(private val storage: SystemStore.LocalStorage, private val service: SystemStore.RequestService) : SystemRepository {
    override fun createPlaylist(cam: CameraLive, fromTimestamp: Long, originKey: String?): Observable<Playlist> {
        // Only the camera's uuid, the start timestamp and the optional originKey go into the
        // request body, and no other camera fields are sent.
        return service.createPlaylist(body = CreatePlaylistParams(cam.uuid!!, fromTimestamp, originKey = originKey))
    }

    override fun fetch(path: String): Observable<String> {
        return service.fetch(path)
    }

    override fun getAccessCamerasBy(flags: Int, cameraName: String): Observable<List<CameraLive>> {
        var roles = ""
        // An empty cameraName sends an empty search string instead of a bare "cameraName:" filter.
        val cameraNameQuery = if (cameraName != "") "cameraName:$cameraName" else ""
        // Bit 1 selects live access, bit 2 playback access
        if ((flags and 1) == 1) {
            roles += "1"
        }
        if ((flags and 2) == 2) {
            // Roles are comma-joined, so flags 3 gives "1,2", flags 2 gives "2", and flags 0
            // leaves roles empty.
            roles += if (roles.isEmpty()) "2" else ",2"
        }
        return service.getAccessCamerasBy(role = roles, search = cameraNameQuery)
    }

    override val accountProfileInfo: Observable<List<AccountInfo>> get() {
        return service.getAccountProfileInfo()
    }

    override fun getAllCameras(groupId: Int): Observable<List<CameraLive>> {
        // A groupId of 0 means no group filter, while 5 becomes "groupId:5".
        val cameraGroupIdQuery = if (groupId != 0) "groupId:$groupId" else ""
        return service.getAllCameras(search = cameraGroupIdQuery)
            .doOnNext {
                // doOnNext stores each emitted list before subscribers see it, and the null branch
                // stores an empty list.
                if (it == null) storage.setAllCameras(ArrayList())
                else storage.setAllCameras(it!!)
            }
    }

    override fun getAllCamerasAccessUser(): Observable<List<CameraLive>> {

        return service.getAllCamerasAccessUser()
            .doOnNext {
                // Unlike the group-filtered overload, this one also caches the result in local
                // storage.
                storage.setAllCameras(it!!)
            }
    }

    override fun getAllCamerasAccessUser(groupId: Int): Observable<List<CameraLive>> {
        val cameraGroupIdQuery = if (groupId != 0) "groupId:$groupId" else ""
        // Builds the full shared-cameras URL from App.getCoreApiUrl() and applies the same groupId
        // 0 rule as getAllCameras, and its result is not cached.
        return service.getAllCamerasAccessUserByGroupId("${App.getCoreApiUrl()}/cameras-shared", search = cameraGroupIdQuery)
    }

    override fun getAllCamerasByRole(flags: Int): Observable<List<CameraByRole>> {
        var roles = ""
        if ((flags and 1) == 1) {
            roles += "live,"
        }
        if ((flags and 2) == 2) {
            roles += "playback,"
        }
        // Each selected role adds a trailing comma that substring then drops, so flags 3 gives
        // "live,playback," trimmed to "live,playback". This requires flags to set bit 1 or bit 2.
        roles = roles.substring(0, roles.length - 1)
        return service.getAllCamerasAccessUserByRole(role = roles)
    }


    override fun getAllGroupCameraUserAccess(page: Int, limit: Int): Observable<ArrayList<CameraGroup>> {
        // page is passed straight through as the offset and is not multiplied by limit.
        return service.getAllGroupCameraUserAccess(offset = page, limit = limit)
    }

    override fun getCameraGroups(page: Int, limit: Int): Observable<ArrayList<CameraGroup>> {
        // Uses the same page-as-offset mapping as getAllGroupCameraUserAccess, here against the
        // camera-groups listing.
        return service.getCameraGroups(limit = limit, offset = page)
    }

    override fun getRange(cam: CameraLive, start: Long, end: Long): Observable<RangeData> = service.getRange(camUuid = cam.uuid!!, from = start, to = end)

    override fun getDistrict(provinceId: String): Observable<List<Location>> {
        // The province id goes into the path of a full URL built from App.getCoreApiUrl().
        return service.getDistrict("${App.getCoreApiUrl()}/district/province/$provinceId")
    }

    override fun getProvince(): Observable<List<Location>> {
        return service.getProvince()
    }

    override fun getWard(districtId: String): Observable<List<Location>> {
        // Calls service.getDistrict but with the ward-by-district URL, so wards come back through
        // the same List<Location> call as districts.
        return service.getDistrict("${App.getCoreApiUrl()}/ward/district/$districtId")
    }

    override fun getRangeLineCrossing(cam: CameraLive, start: Long, end: Long): Observable<DataAIResult> {
        // Line-crossing results use code 4, and getRangeMotion asks the same range endpoint with
        // code 1.
        return service.getRangeAIResult(camUuid = cam.uuid!!, from = start, to = end, code = 4)
    }

    override fun getRangeMotion(cam: CameraLive, start: Long, end: Long): Observable<DataAIResult> {
        return service.getRangeAIResult(camUuid = cam.uuid!!, from = start, to = end, code = 1)
    }

    override fun liveDone(cams: List<CameraLive>, streamType: String): Observable<Any> {
        // Only the uuids are sent, and the map throws if any camera lacks one.
        var listUUID = cams.map { it.uuid!! }
        return service.liveDone(streamType = streamType, body = listUUID)
    }

    override fun panTiltZoomStart(cam: CameraLive, coords: Array<Float>): Observable<String> {
        return if (AppUtils.isOnvif(cam)) {
            Observable.create { emitter ->
                Timber.d("ptz start request ${cam.controllerInfo?.deviceUrl} ${cam.controllerInfo?.username}")
                // Only coords[0..2] are read, as x, y and z, so coords needs at least three
                // entries. Null controllerInfo fields pass through to Onvif as null arguments.
                val result = Onvif.ptzStart(cam.controllerInfo?.deviceUrl, cam.controllerInfo?.username, cam.controllerInfo?.password, coords[0].toDouble(), coords[1].toDouble(), coords[2].toDouble())
                Timber.d("ptz start result onvif $result")
                // Emits the single Onvif result and then completes. The call runs on whichever
                // thread subscribes.
                emitter.onNext(result)
                emitter.onComplete()
            }
        } else {
            // Other cameras send the same three coordinates as parameters, with the whole camera
            // object as the body.
            service.panTiltZoomStart(x = coords[0], y = coords[1], z = coords[2], body = cam)
        }
    }

    override fun panTiltZoomFit(cam: CameraLive): Observable<String> {
        return if (AppUtils.isOnvif(cam)) {
            Observable.create { emitter ->
                Timber.d("ptz go to home request ${cam.controllerInfo?.deviceUrl} ${cam.controllerInfo?.username}")
                // Returns the camera to its home position through Onvif and emits that call's
                // result.
                val result = Onvif.ptzGoToHome(cam.controllerInfo?.deviceUrl, cam.controllerInfo?.username, cam.controllerInfo?.password)
                Timber.d("ptz go to home result onvif $result")
                emitter.onNext(result)
                emitter.onComplete()
            }
        } else {
            service.panTiltZoomFit(body = cam)
        }
    }

    override fun panTiltZoomStop(cam: CameraLive): Observable<String> {
        return if (AppUtils.isOnvif(cam)) {
            Observable.create { emitter ->
                Timber.d("ptz stop request ${cam.controllerInfo?.deviceUrl} ${cam.controllerInfo?.username}")
                // Mirrors panTiltZoomStart without coordinates, emitting the Onvif stop result
                // once.
                val result = Onvif.ptzStop(cam.controllerInfo?.deviceUrl, cam.controllerInfo?.username, cam.controllerInfo?.password)
                Timber.d("ptz stop result onvif $result")
                emitter.onNext(result)
                emitter.onComplete()
            }
        } else {
            service.panTiltZoomStop(body = cam)
        }
    }

    override fun pingActive(): Observable<String> {
        return service.pingActive()
    }

    override fun requestLive(mainRequest: Boolean, cams: List<CameraLive>): Observable<CameraList> {
        var requests = cams.map {
            // The hub is included only when both hub and its id are set, while id and uuid are
            // required for every camera.
            if (it.hub != null && it.hub!!.id != null) {
                CameraRequest(it.id!!, it.uuid!!, CameraRequest.Hub(it.hub!!.id!!), it.isCloudBox)
            } else {
                CameraRequest(it.id!!, it.uuid!!, null, it.isCloudBox)
            }
        }
        // mainRequest picks the main-stream endpoint and false picks the sub-stream one, with the
        // same request list either way.
        return if (mainRequest) service.requestLiveMain(body = requests) else service.requestLiveSub(body = requests)
    }

    override fun searchCameras(page: Int, limit: Int, searchString: String): Observable<List<CameraGroup>> {
        // The search string is sent raw, unlike getAccessCamerasBy, which prefixes "cameraName:".
        return service.searchCameras(offset = page, limit = limit, search = searchString)

    }

    override fun searchCamerasAccessUser(page: Int, limit: Int, searchString: String): Observable<List<CameraGroup>> {
        return service.searchCamerasAccessUser(offset = page, limit = limit, search = searchString)

    }

    override fun searchCamerasViewer(searchString: String, flags: Int): Observable<List<CameraLive>> {
        var roles = ""
        if ((flags and 1) == 1) {
            roles += "1"
        }
        if ((flags and 2) == 2) {
            // Builds roles the same way as getAccessCamerasBy, so flags 3 gives "1,2".
            roles += if (roles.isEmpty()) "2" else ",2"
        }
        return service.searchCamerasViewerUser(search = searchString, roles = roles)
    }

    override fun updateCreateAccountProfileInfo(accountInfo: AccountInfo): Observable<Any> {
        return service.updateCreateAccountProfileInfo(body = accountInfo)
    }

    override fun verifyEncrypt(key: String, camUuid: String): Observable<Any> {
        // key and camUuid are wrapped together in EncryptParams as the request body.
        return service.verifyEncrypt(body = EncryptParams(key, camUuid))
    }

    override fun getCameraDetailAccessUser(cameraID: Int): Observable<CameraLive> {
        // The {{id}} placeholder is replaced with the camera id, so 42 gives
        // .../cameras-shared/detail/42.
        return service.getCameraLive("${App.getCoreApiUrl()}/cameras-shared/detail/{{id}}".replace("{{id}}", cameraID.toString()))
    }

    override fun getCameraGroup(groupID: Int): Observable<CameraGroup> {
        // The group id is appended to the camera-groups path.
        return service.getCameraGroup("${App.getCoreApiUrl()}/camera-groups/$groupID")
    }

    /**
     * A segment is looked up by camera uuid and a single timestamp, not by a range.
     */
    override fun getSegment(cam: CameraLive, timestamp: Long): Observable<Segment> = service.getSegment(camUuid = cam.uuid!!, timestamp = timestamp)
}
