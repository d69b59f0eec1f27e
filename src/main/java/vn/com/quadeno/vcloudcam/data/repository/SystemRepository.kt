package vn.com.quadeno.vcloudcam.data.repository

import io.reactivex.Observable
import vn.com.quadeno.vcloudcam.data.entity.AccountInfo
import vn.com.quadeno.vcloudcam.data.entity.CameraLive

interface SystemRepository {

    fun getAccountProfileInfo(): Observable<*>
    fun fetch(accessToken: String): Observable<*>
    /**
     * Paging here is page-based. Some calls take only page, others take page and limit.
     */
    fun getAllCameras(page: Int): Observable<*>
    fun getCameraGroups(page: Int, limit: Int): Observable<*>
    fun searchCameras(page: Int, limit: Int, keyword: String) : Observable<*>
    fun getAllCamerasAccessUser(page: Int): Observable<*>
    fun getAllGroupCameraUserAccess(page: Int, limit: Int): Observable<*>
    fun searchCamerasAccessUser(page: Int, limit: Int, keyword: String): Observable<*>
    /**
     * accessType is an Int and cameraUuid a String here, while searchCamerasViewer takes the two
     * the other way round.
     */
    fun getAccessCamerasBy(accessType: Int, cameraUuid: String): Observable<*>
    fun updateCreateAccountProfileInfo(accountInfo: AccountInfo): Observable<*>
    fun searchCamerasViewer(accessType: String, cameraUuid: Int): Observable<*>
    fun pingActive(): Observable<*>
    fun verifyEncrypt(encryptType: String, account: String) : Observable<*>
    fun requestLive(enabled : Boolean, cameraUuids : List<*>) : Observable<*>
    fun liveDone(cameraUuids : List<*>,  accessToken : String) : Observable<*>
    fun getProvince(): Observable<*>
    fun getDistrict(provinceCode: String): Observable<*>
    fun getWard(districtCode: String): Observable<*>
    fun createPlaylist(camera: CameraLive, timestamp : Long, accessToken: String): Observable<*>
    /**
     * All range bounds are Long values given as from/start first, then to/end.
     */
    fun getRangeMotion(camera: CameraLive, fromTime: Long, toTime: Long): Observable<*>
    fun getRangeLineCrossing(camera: CameraLive, startTime: Long, endTime: Long): Observable<*>
    fun getRange(camera: CameraLive, fromTime: Long, toTime: Long): Observable<*>
    /**
     * direction is passed as an Array<Float> with no length check at this level.
     */
    fun panTiltZoomStart(camera: CameraLive, direction: Array<Float>): Observable<*>
    fun panTiltZoomStop(camera: CameraLive): Observable<*>
}
