package vn.com.quadeno.vcloudcam.ui.repoai

import vn.com.quadeno.vcloudcam.data.entity.RepoAIInfo

/**
 * The registration screen plays both roles: it hands the finished form on (Presenter) and receives
 * the upload and register results (View).
 */
interface FaceRegistrationContract {
    interface View {
        fun onFileUploaded(fileUuid: String, nextIndex: Int)
        fun onRegisterSuccess()
        fun onNetworkError()
        fun onRegisterError()
    }

    interface Presenter {
        fun submitFaceInfo(faceInfo: RepoAIInfo)
    }
}
