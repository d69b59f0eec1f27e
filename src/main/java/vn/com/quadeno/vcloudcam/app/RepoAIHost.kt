package vn.com.quadeno.vcloudcam.app

/**
 * Same host for both, over http for getApiUrl and https for getSecureApiUrl.
 */
class RepoAIHost : IHost {
    override fun getApiUrl(): String {
        return "http://ai-repo.service.example"
    }

    override fun getSecureApiUrl(): String {
        return "https://ai-repo.service.example"
    }
}
