/*
 * Gson-mapped body pairing an origin key with an optional camera uuid, sent under the JSON keys
 * originKey and camUuid.
 */
package vn.com.quadeno.vcloudcam.data.api.request

import com.google.gson.annotations.SerializedName

class EncryptParams(
        @SerializedName("originKey")
        private val originKey: String,
        @SerializedName("camUuid")
        private val cameraUuid: String?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EncryptParams) return false

        if (originKey != other.originKey) return false
        if (cameraUuid != other.cameraUuid) return false

        return true
    }

    override fun hashCode(): Int {
        var result = originKey.hashCode()
        // A null camera uuid adds 0, so the hash is then just 31 times the origin key's hash.
        result = 31 * result + (cameraUuid?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "EncryptParams(originKey=$originKey, camUuid=$cameraUuid)"
    }
}
