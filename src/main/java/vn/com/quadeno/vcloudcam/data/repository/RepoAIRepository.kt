package vn.com.quadeno.vcloudcam.data.repository

import io.reactivex.Observable
import java.io.File
import vn.com.quadeno.vcloudcam.data.entity.RepoAIInfo
import vn.com.quadeno.vcloudcam.data.entity.UploadImageResponse

/**
 * uploadFile emits the upload's answer; the other two return an untyped Observable.
 */
interface RepoAIRepository {
    fun uploadFile(file: File): Observable<UploadImageResponse>
    fun addRepoAI(repoAIInfo: RepoAIInfo): Observable<*>
    fun deleteRepoAI(id: String): Observable<*>
}
