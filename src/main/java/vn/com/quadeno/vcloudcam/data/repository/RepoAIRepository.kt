package vn.com.quadeno.vcloudcam.data.repository

import io.reactivex.Observable
import java.io.File
import vn.com.quadeno.vcloudcam.data.entity.RepoAIInfo

/**
 * All three calls return an untyped Observable, and the emitted type is set by the implementation.
 */
interface RepoAIRepository {
    fun uploadFile(file: File): Observable<*>
    fun addRepoAI(repoAIInfo: RepoAIInfo): Observable<*>
    fun deleteRepoAI(id: String): Observable<*>
}
