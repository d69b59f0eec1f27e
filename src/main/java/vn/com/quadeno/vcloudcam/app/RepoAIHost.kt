package vn.com.quadeno.vcloudcam.app

/**
 * The vcloudcam.face system property for both, else one host over http for getApiUrl and https for getSecureApiUrl.
 */
class RepoAIHost : IHost {
    override fun getApiUrl(): String {
        return System.getProperty("vcloudcam.face", "http://ai-repo.service.example")
    }

    override fun getSecureApiUrl(): String {
        return System.getProperty("vcloudcam.face", "https://ai-repo.service.example")
    }
}
