package vn.com.quadeno.vcloudcam.ui.repoai

import android.graphics.Bitmap
import com.hb.lib.ui.HBMvpPresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import timber.log.Timber
import vn.com.quadeno.vcloudcam.data.entity.RepoAIInfo
import vn.com.quadeno.vcloudcam.data.repository.RepoAIRepository
import vn.com.quadeno.vcloudcam.utils.file.FileUtils

/**
 * Uploads the face photos one at a time, then registers the face under the stored organisation key.
 */
class FaceRegistrationPresenter(private val repoAIRepository: RepoAIRepository) :
    HBMvpPresenter<FaceRegistrationActivity>() {

    /**
     * The photo is written to the cache and uploaded. The view gets the file uuid with the index,
     * or an empty uuid when the server refused the file.
     */
    fun uploadImageAtIndex(photo: Bitmap, index: Int) {
        val file = FileUtils.saveBitmapToCache(view, "face_photo_$index.jpg", photo)!!
        disposables.add(repoAIRepository.uploadFile(file)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                view.onFileUploaded(response.uuid ?: "", index)
            }, { throwable ->
                Timber.e(throwable)
                if (throwable is IOException) view.onNetworkError() else view.onFileUploaded("", index)
            }))
    }

    fun registerFace(faceInfo: RepoAIInfo) {
        // Sent as the Org-Key header; the key was stored when the drawer dialog accepted it.
        faceInfo.orgKey = dataManager.orgCode
        disposables.add(repoAIRepository.addRepoAI(faceInfo)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                view.onRegisterSuccess()
            }, { throwable ->
                Timber.e(throwable)
                if (throwable is IOException) view.onNetworkError() else view.onRegisterError()
            }))
    }
}
