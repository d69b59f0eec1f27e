/*
 * An IHost whose two methods return the same fixed http address, so getSecureApiUrl also gives a
 * plain http URL.
 */
package vn.com.quadeno.vcloudcam.app

class OnPremiseHost : IHost {
    override fun getApiUrl(): String {
        return "http://api.on-premise.service.example"
    }

    override fun getSecureApiUrl(): String {
        return "http://api.on-premise.service.example"
    }
}
