package vn.com.quadeno.vcloudcam.app

/**
 * Both methods return the same base URL: the vcloudcam.api system property, else the https one.
 */
class CloudCamHost : IHost {
    override fun getApiUrl(): String {
        return System.getProperty("vcloudcam.api", "https://api.service.example")
    }

    override fun getSecureApiUrl(): String {
        return System.getProperty("vcloudcam.api", "https://api.service.example")
    }
}
