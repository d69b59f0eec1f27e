/*
 * Declares the Retrofit contract the app uses to reach its camera, account, location, recording
 * and PTZ HTTP services, plus a small local-storage hook for camera lists. Every request method
 * takes its target as a full @Url, whose Kotlin default is built from an App base-URL helper plus
 * a fixed path, so callers can omit it or pass another address. Results come back as RxJava
 * Observables of entity types or raw strings. Paging, search and role filters go out as query
 * parameters, while camera lists, profiles and PTZ targets go in the request body.
 */
package vn.com.quadeno.vcloudcam.data.store.system

import androidx.annotation.Keep
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url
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
import vn.com.quadeno.vcloudcam.di.scope.SpecificTimeout

@Keep
interface SystemStore {
    interface LocalStorage {
        /**
         * Takes the camera list in its live-view form, the same type that getAllCameras and
         * getAllCamerasAccessUser return.
         */
        fun setAllCameras(cameras: List<CameraLive>)
    }

    /**
     * Default URL expressions are evaluated on each call, so a base URL changed inside App applies
     * to the next request without rebuilding the service.
     */
    interface RequestService {

        @SpecificTimeout(duration = 3000, unit = TimeUnit.MILLISECONDS)
        @GET
        fun pingActive(@Url url: String = App.getCoreApiUrl() + "/accounts/ping-active"): Observable<String>

        /**
         * With the defaults this asks for the first page of ten cameras; the role value is one
         * comma-joined string, so both roles go out in a single query parameter.
         */
        @GET
        fun getAllCamerasAccessUserByRole(
            @Url url: String = App.getCoreApiUrl() + "/cameras-shared",
            @Query("role") role: String = "live,playback",
            @Query("limit") limit: Int = 10,
            @Query("offset") offset: Int = 0
        ): Observable<List<CameraByRole>>

        @GET
        fun getAllCamerasAccessUser(@Url url: String = App.getCoreApiUrl() + "/cameras-shared/all"): Observable<List<CameraLive>>

        /**
         * The filter is sent as "roles" here, while getAllCamerasAccessUserByRole sends "role" to
         * the same path.
         */
        @GET
        fun getAccessCamerasBy(@Url url: String = App.getCoreApiUrl() + "/cameras-shared",
                               @Query("roles") role: String,
                               @Query("search") search: String = "") : Observable<List<CameraLive>>

        /**
         * Searches the "/group" path, whereas searchCameras with the same parameters targets
         * "/camera-groups".
         */
        @GET
        fun searchCamerasAccessUser(
            @Url url: String = App.getCoreApiUrl() + "/group",
            @Query("limit") limit: Int = 10,
            @Query("offset") offset: Int = 0,
            @Query("search") search: String
        ): Observable<List<CameraGroup>>

        /**
         * A limit of 10000 with offset 0 fetches up to 10000 groups in one page instead of paging.
         */
        @GET
        fun getAllGroupCameraUserAccess(
            @Url url: String = App.getCoreApiUrl() + "/group",
            @Query("limit") limit: Int = 10000,
            @Query("offset") offset: Int = 0
        ): Observable<ArrayList<CameraGroup>>

        /**
         * Offset and limit have no defaults, so every caller must choose the page.
         */
        @GET
        fun getCameraGroups(
            @Url url: String = App.getCoreApiUrl() + "/camera-groups",
            @Query("offset") offset: Int,
            @Query("limit") limit: Int
        ): Observable<ArrayList<CameraGroup>>


        /**
         * No base is added here: the caller builds the whole address, including any group
         * identifier.
         */
        @GET
        fun getCameraGroup(@Url url: String): Observable<CameraGroup>

        @GET
        fun getCameraLive(@Url url: String): Observable<CameraLive>

        @GET
        fun searchCameras(
            @Url url: String = App.getCoreApiUrl() + "/camera-groups",
            @Query("limit") limit: Int = 10,
            @Query("offset") offset: Int = 0,
            @Query("search") search: String
        ): Observable<List<CameraGroup>>

        @GET
        fun getAllCameras(
            @Url url: String = App.getCoreApiUrl() + "/cameras",
            @Query("offset") offset: Int = 0,
            @Query("limit") limit: Int = 10000,
            @Query("search") search: String = ""
        ): Observable<List<CameraLive>>

        @GET
        fun getAllCamerasAccessUserByGroupId(
            @Url url: String = App.getCoreApiUrl() + "/cameras-shared",
            @Query("limit") limit: Int = 10000,
            @Query("offset") offset: Int = 0,
            @Query("search") search: String = ""
        ): Observable<List<CameraLive>>

        @GET
        fun searchCamerasViewerUser(
            @Url url: String = App.getCoreApiUrl() + "/cameras-shared",
            @Query("search") search: String,
            @Query("roles") roles: String
        ): Observable<List<CameraLive>>

        @GET
        fun getAccountProfileInfo(
            @Url url: String = App.getCoreApiVersionUrl(1) + "/customer/address",
        ): Observable<List<AccountInfo>>

        @POST
        fun updateCreateAccountProfileInfo(
            @Url url: String = App.getCoreApiVersionUrl(1) + "/customer/create-address",
            @Body body: AccountInfo
        ): Observable<Any>

        /**
         * Sends a batch of camera requests to the live service's "/cameras/sub" path and gets one
         * CameraList back for the whole batch.
         */
        @POST
        fun requestLiveSub(
            @Url url: String = App.getLiveUrl() + "/cameras/sub",
            @Body body: List<CameraRequest>
        ): Observable<CameraList>

        @POST
        fun requestLiveMain(
            @Url url: String = App.getLiveUrl() + "/cameras/main",
            @Body body: List<CameraRequest>
        ): Observable<CameraList>

        /**
         * Retrofit leaves out only null query values, so the empty default still sends streamType
         * with no value.
         */
        @POST
        fun liveDone(
            @Url url: String = App.getLiveUrl() + "/cameras/live-done",
            @Query("streamType") streamType: String = "",
            @Body body: List<String>
        ): Observable<Any>

        /**
         * Reads the response body at any caller-given address as a single string.
         */
        @GET
        fun fetch(@Url url: String): Observable<String>

        @GET
        fun getDistrict(@Url url: String): Observable<List<Location>>

        @GET
        fun getProvince(@Url url: String = App.getCoreApiVersionUrl(1)+"/province"): Observable<List<Location>>

        /**
         * Unlike most record calls, camUuid, from, to and code have no defaults and must be given.
         */
        @GET
        fun getRangeAIResult(
            @Url url: String = App.getRecordUrl(1) + "/ai",
            @Query("camUuid") camUuid: String,
            @Query("from") from: Long,
            @Query("to") to: Long,
            @Query("code") code: Int,
        ): Observable<DataAIResult>

        @POST
        fun verifyEncrypt(@Url url: String = App.getRecordUrl(1) + "/encrypt/verify-key", @Body body: EncryptParams): Observable<Any>

        /**
         * Uses version 2 of the record API, while getSegment and getRangeAIResult use version 1.
         */
        @GET
        fun getRange(
            @Url url: String = App.getRecordUrl(2) + "/segment/get-range-merge",
            @Query("camUuid") camUuid: String,
            @Query("from") from: Long,
            @Query("to") to: Long,
        ): Observable<RangeData>

        @GET
        fun getSegment(
            @Url url: String = App.getRecordUrl(1) + "/segment/find",
            @Query("camUuid") camUuid: String,
            @Query("timestamp") timestamp: Long,
        ): Observable<Segment>


        @POST
        fun createPlaylist(
            @Url url: String = App.getRecordUrl(2) + "/segment/create-playlist/",
            @Body body: CreatePlaylistParams
        ): Observable<Playlist>


        /**
         * The three movement values go in the query string and the target camera goes in the body,
         * at an address taken from App.getPtzStartUrl.
         */
        @POST
        fun panTiltZoomStart(
            @Url url: String = App.getPtzStartUrl(),
            @Query("x") x: Float, @Query("y") y: Float, @Query("z") z: Float,
            @Body body: CameraLive
        ): Observable<String>

        @POST
        fun panTiltZoomStop(
            @Url url: String = App.getPtzStopUrl(),
            @Body body: CameraLive
        ): Observable<String>

        /**
         * The reset goes through the core API path, while start and stop take their addresses from
         * the separate App PTZ helpers.
         */
        @POST
        fun panTiltZoomFit(
            @Url url: String = App.getCoreApiUrl() + "/ptz/reset",
            @Body body: CameraLive
        ): Observable<String>
    }

}
