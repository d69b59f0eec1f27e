/*
 * Adapts RepoAIRepository onto RepoAIStore.RequestService. Each method wraps its input in an
 * OkHttp RequestBody where one is needed. It then returns the service's Observable as is, so
 * nothing is sent until the caller subscribes. Errors come out through that Observable and are not
 * handled here. Only addRepoAI logs anything, and it logs the full repoInfo at debug level.
 */
package vn.com.quadeno.vcloudcam.data.store.repoai

import io.reactivex.Observable
import java.io.File
import okhttp3.MediaType
import okhttp3.RequestBody
import timber.log.Timber
import vn.com.quadeno.vcloudcam.data.entity.RepoAIInfo
import vn.com.quadeno.vcloudcam.data.entity.UploadImageResponse
import vn.com.quadeno.vcloudcam.data.repository.RepoAIRepository

class RepoAIRepositoryImpl (
    private val localStorage: RepoAIStore.LocalStorage,
    private val requestService: RepoAIStore.RequestService
) :RepoAIRepository {
    /**
     * Serializes repoInfo with toJson2 and sends it as text/plain. The org key travels separately
     * in the Org-Key header.
     */
    override fun addRepoAI(repoInfo: RepoAIInfo): Observable<*> {
        val body =
            RequestBody.create(
                MediaType.parse("text/plain"),
                repoInfo.toJson2()
            )
        Timber.d("jdoe - info : %s", repoInfo.toString())
           return requestService.register(body = body, orgKey = repoInfo.orgKey.toString())

    }

    /**
     * Maps the delete onto the service's GET /org call, with orgKey as the key query parameter.
     */
    override fun deleteRepoAI(orgKey: String): Observable<*> {
        return requestService.validate(key = orgKey)
    }

    override fun uploadFile(image: File): Observable<UploadImageResponse> {
        // Streams the raw file bytes as the body. The multipart part name and filename come from
        // the updateImage declaration.
        val body = RequestBody.create(MediaType.parse("image/*"), image)
        return requestService.updateImage(body = body)
    }
}
