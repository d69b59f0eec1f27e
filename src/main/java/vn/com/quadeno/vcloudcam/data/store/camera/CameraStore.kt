/*
 * Defines the Retrofit contract for the camera endpoints, alongside an empty LocalStorage
 * interface. Every RequestService method takes a full @Url, which CameraRepositoryImpl either
 * passes in or leaves to a default built from App.getCoreApiUrl(). Retrofit adds the @Query values
 * and @Body objects, and responses come back as RxJava Observables.
 */
package vn.com.quadeno.vcloudcam.data.store.camera

import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import retrofit2.http.Url
import vn.com.quadeno.vcloudcam.app.App
import vn.com.quadeno.vcloudcam.data.entity.CameraGroup
import vn.com.quadeno.vcloudcam.data.entity.CameraLive
import vn.com.quadeno.vcloudcam.data.entity.LocalCamera
import vn.com.quadeno.vcloudcam.data.entity.RequestIdResponse
import vn.com.quadeno.vcloudcam.data.entity.VideoConfigurationData

interface CameraStore {

    interface LocalStorage {

    }

    interface RequestService {

        @GET
        fun getCamerasDemo(@Url url: String = App.getCoreApiUrl() + "/cameras/default-cameras",
                           @Query("limit") limit : Int, @Query("offset") offset : Int): Observable<List<LocalCamera>>

        @GET
        fun getAllCameras(@Url url: String = App.getCoreApiUrl() + "/cameras",
                       @Query("limit") limit : Int, @Query("offset") offset : Int): Observable<List<CameraLive>>

        @GET
        fun getCameraGroups(@Url url: String = App.getCoreApiUrl() + "/camera-groups"): Observable<List<CameraGroup>>

        /**
         * There is no default URL, so the caller appends the camera id to the path.
         */
        @GET
        fun getCameraDetails(@Url url: String,
                             @Query("relates") relates: String): Observable<CameraLive>

        @GET
        fun getCameraByUuid(@Url url: String): Observable<CameraLive>

        @PUT
        fun updateCamera(@Url url: String = App.getCoreApiUrl() + "/cameras", @Body camera : CameraLive): Observable<Any>

        @DELETE
        fun deleteCamera(@Url url: String): Observable<Any>

        @GET
        fun getLocalCameras(@Url url: String = App.getCoreApiUrl() + "/cameras/local-cameras",
                            @Query("local") local : Boolean, @Query("limit") limit : Int, @Query("offset") offset : Int): Observable<List<LocalCamera>>

        /**
         * If search is omitted, the default empty string is still sent as the search query.
         */
        @GET
        fun getLocalCamerasForGroup(@Url url: String = App.getCoreApiUrl() + "/local-camera",
                                    @Query("search") search : String = ""): Observable<List<LocalCamera>>

        @POST
        fun addLocalCamera(@Url url: String = App.getCoreApiUrl() + "/cameras/local", @Body camera : LocalCamera): Observable<CameraLive>

        /**
         * A PUT whose body is the whole camera list.
         */
        @PUT
        fun addCameraLocalToBox(@Url url: String = App.getCoreApiUrl() + "/cameras/add-cameras-to-box", @Body cameras : ArrayList<CameraLive>): Observable<Any>

        /**
         * The camera is the body and streamType is a query, and the String response is what
         * CameraRepositoryImpl's requestResolution emits.
         */
        @POST
        fun requestResolution(@Url url: String, @Body camera: CameraLive, @Query("streamType") streamType : String): Observable<String>

        @POST
        fun getResolutionResult(@Url url: String, @Body camera: CameraLive,
                                @Query("streamType") streamType : String, @Query("requestId") requestId : String): Observable<CameraLive>

        /**
         * Typed Any, since CameraRepositoryImpl discards this response and uses its emission only
         * to start getDiscoveryResult.
         */
        @GET
        fun requestDiscovery(@Url url: String): Observable<Any>

        @GET
        fun getDiscoveryResult(@Url url: String): Observable<List<CameraLive>>

        @POST
        fun authenCamera(@Url url: String = App.getCoreApiUrl() + "/discovery/authenticated", @Body camera : CameraLive): Observable<String>

        /**
         * The GET read here and the POST update below share the path
         * /onvif/video-encoder-configuration; only the HTTP method and the arguments differ.
         */
        @GET
        fun getVideoEncoderConfiguration(@Url url: String = App.getCoreApiUrl() + "/onvif/video-encoder-configuration", @Query("uuid") uuid: String): Observable<RequestIdResponse>

        @GET
        fun getVideoEncoderConfigurationOptions(@Url url: String = App.getCoreApiUrl() + "/onvif/video-encoder-configuration-options", @Query("uuid") uuid: String, @Query("videoConfigToken") videoConfigToken : String): Observable<RequestIdResponse>

        @GET
        fun getOnvifData(@Url url: String = App.getCoreApiUrl() + "/onvif/onvif-data", @Query("requestId") requestId: String): Observable<Any>

        @POST
        fun updateVideoConfiguration(@Url url: String = App.getCoreApiUrl() + "/onvif/video-encoder-configuration", @Body data : VideoConfigurationData): Observable<RequestIdResponse>


    }
}
