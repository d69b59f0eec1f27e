/*
 * Declares the general system operations, each returning an Observable. They cover camera and
 * group listings for full and access-limited users, live stream requests, location lookups,
 * playback ranges and segments, and pan-tilt-zoom control. Several come in pairs in which an
 * AccessUser variant mirrors a plain call, and the location calls chain by id.
 */
package vn.com.quadeno.vcloudcam.data.repository

import io.reactivex.Observable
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

interface SystemRepository {

    /**
     * This is a property rather than a function, so an implementer supplies the Observable through
     * a getter.
     */
    val accountProfileInfo: Observable<List<AccountInfo>>
    fun fetch(path: String): Observable<String>
    fun getAllCameras(groupId: Int): Observable<List<CameraLive>>
    /**
     * The group listings page by page and limit and emit an ArrayList, while the search calls emit
     * a List.
     */
    fun getCameraGroups(page: Int, limit: Int): Observable<ArrayList<CameraGroup>>
    fun searchCameras(page: Int, limit: Int, searchString: String) : Observable<List<CameraGroup>>
    fun getAllCamerasAccessUser(groupId: Int): Observable<List<CameraLive>>
    fun getAllGroupCameraUserAccess(page: Int, limit: Int): Observable<ArrayList<CameraGroup>>
    fun searchCamerasAccessUser(page: Int, limit: Int, searchString: String): Observable<List<CameraGroup>>
    fun getAccessCamerasBy(accessType: Int, cameraUuid: String): Observable<List<CameraLive>>
    fun updateCreateAccountProfileInfo(accountInfo: AccountInfo): Observable<Any>
    fun searchCamerasViewer(accessType: String, cameraUuid: Int): Observable<List<CameraLive>>
    fun pingActive(): Observable<String>
    fun verifyEncrypt(key: String, camUuid: String) : Observable<Any>
    /**
     * requestLive emits a CameraList for the given cameras, and liveDone takes a camera list plus
     * a streamType.
     */
    fun requestLive(mainRequest : Boolean, cams : List<CameraLive>) : Observable<CameraList>
    fun liveDone(cams : List<CameraLive>,  streamType : String) : Observable<Any>
    /**
     * getDistrict takes a provinceId and getWard takes a districtId, so location lookups go from
     * province to district to ward.
     */
    fun getProvince(): Observable<List<Location>>
    fun getDistrict(provinceId: String): Observable<List<Location>>
    fun getWard(districtId: String): Observable<List<Location>>
    /**
     * originKey is nullable, so a playlist can be created without one.
     */
    fun createPlaylist(cam: CameraLive, fromTimestamp : Long, originKey: String?): Observable<Playlist>
    fun getRangeMotion(cam: CameraLive, start: Long, end: Long): Observable<DataAIResult>
    fun getRangeLineCrossing(cam: CameraLive, start: Long, end: Long): Observable<DataAIResult>
    fun getRange(cam: CameraLive, start: Long, end: Long): Observable<RangeData>
    /**
     * direction is a Float array, while panTiltZoomStop and panTiltZoomFit take only the camera.
     */
    fun panTiltZoomStart(camera: CameraLive, direction: Array<Float>): Observable<String>
    fun panTiltZoomStop(cam: CameraLive): Observable<String>
    /**
     * This overload of the groupId version above takes no group.
     */
    fun getAllCamerasAccessUser(): Observable<List<CameraLive>>
    fun getAllCamerasByRole(flags: Int): Observable<List<CameraByRole>>
    fun panTiltZoomFit(cam: CameraLive): Observable<String>
    fun getCameraDetailAccessUser(cameraID: Int): Observable<CameraLive>
    fun getCameraGroup(groupID: Int): Observable<CameraGroup>
    fun getSegment(cam: CameraLive, timestamp: Long): Observable<Segment>
}
