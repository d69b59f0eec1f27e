/*
 * An IHost whose two methods return the same fixed https address, with no system property lookup.
 */
package vn.com.quadeno.vcloudcam.app

class CloudCamStgHost : IHost {
    override fun getApiUrl(): String {
        return "https://api.service.example"
    }

    override fun getSecureApiUrl(): String {
        return "https://api.service.example"
    }
}
