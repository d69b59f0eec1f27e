/*
 * Declares the Retrofit contract for the face service, whose URLs default to paths under
 * App.getFaceUrl(). It also declares an empty local storage contract. register and upload send
 * OkHttp RequestBody objects that the caller builds, and validate sends only a query parameter.
 */
package vn.com.quadeno.vcloudcam.data.store.repoai

import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.Url
import vn.com.quadeno.vcloudcam.app.App
import vn.com.quadeno.vcloudcam.data.entity.UploadImageResponse

class RepoAIStore {
    interface RequestService {


        /**
         * Sends key as a query parameter to /org.
         */
        @GET
        fun validate(
            @Url url: String = "${App.getFaceUrl()}/org",
            @Query("key") key: String
        ): Observable<Any>

        /**
         * The org key goes in the Org-Key header and the prepared body is sent unchanged.
         */
        @POST
        fun register(
            @Url url: String = "${App.getFaceUrl()}/register",
            @Header("Org-Key") orgKey: String,
            @Body body: RequestBody
        ): Observable<Any>

        /**
         * The part name embeds a quoted filename. Retrofit copies it into the Content-Disposition
         * header, so the server sees form field image with filename img_face_android.jpg.
         */
        @Multipart
        @POST
        fun updateImage(
            @Url url: String = "${App.getFaceUrl()}/upload",
            @Part("image\";filename=\"img_face_android.jpg") body: RequestBody,
        ): Observable<UploadImageResponse>

    }

    interface LocalStorage {

    }
}
