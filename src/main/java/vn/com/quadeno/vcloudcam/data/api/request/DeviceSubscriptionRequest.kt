/*
 * Gson-mapped body that registers a token of a given type, with optional device id, version and
 * app version fields that default to null. equals, hashCode and toString are written out over all
 * five fields, so two requests stand in for each other in sets or maps only when every field,
 * nulls included, matches.
 */
package vn.com.quadeno.vcloudcam.data.api.request

import com.google.gson.annotations.SerializedName

class DeviceSubscriptionRequest(
        @SerializedName("token")
        private val token: String,
        @SerializedName("type")
        private val type: String,
        @SerializedName("device")
        private val deviceId: String? = null,
        @SerializedName("version")
        private val version: String? = null,
        @SerializedName("appVersion")
        private val appVersion: String? = null
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeviceSubscriptionRequest) return false

        if (token != other.token) return false
        if (type != other.type) return false
        if (deviceId != other.deviceId) return false
        if (version != other.version) return false
        if (appVersion != other.appVersion) return false

        return true
    }

    override fun hashCode(): Int {
        var result = token.hashCode()
        result = 31 * result + type.hashCode()
        // Each optional field adds 0 when null, so a request built with only token and type hashes
        // to 31 cubed times (31 times the token hash plus the type hash), wrapping on Int
        // overflow.
        result = 31 * result + (deviceId?.hashCode() ?: 0)
        result = 31 * result + (version?.hashCode() ?: 0)
        result = 31 * result + (appVersion?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DeviceSubscriptionRequest(token=$token, type=$type, device=$deviceId, version=$version, appVersion=$appVersion)"
    }
}
