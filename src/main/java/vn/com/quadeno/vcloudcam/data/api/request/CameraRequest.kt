/*
 * Gson-mapped request body that names a camera by numeric id and uuid, with an optional hub given
 * only by its own id and a cloudBox flag. Equality, hashing and the text form are written by hand
 * over all four fields, and the nested Hub is compared by its id alone, so two requests match only
 * when every field agrees.
 */
package vn.com.quadeno.vcloudcam.data.api.request

import com.google.gson.annotations.SerializedName

class CameraRequest(
        @SerializedName("id")
        private val cameraId: Int,
        @SerializedName("uuid")
        private val uuid: String,
        @SerializedName("hub")
        private val hub: Hub?,
        @SerializedName("cloudBox")
        private val cloudBox: Boolean
) {
    /**
     * Serialized as a nested JSON object that holds just the hub id; two Hub instances are equal
     * exactly when their ids match, and the hash is the id itself, so id 7 hashes to 7.
     */
    class Hub(
            @SerializedName("id")
            private val hubId: Int
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Hub) return false

            if (hubId != other.hubId) return false

            return true
        }

        override fun hashCode(): Int {
            return hubId
        }

        override fun toString(): String {
            return "Hub(id=$hubId)"
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CameraRequest) return false

        if (cameraId != other.cameraId) return false
        if (uuid != other.uuid) return false
        if (hub != other.hub) return false
        if (cloudBox != other.cloudBox) return false

        return true
    }

    override fun hashCode(): Int {
        var result = cameraId
        result = 31 * result + uuid.hashCode()
        // A null hub adds 0, so requests without a hub still hash without throwing and differ from
        // any request whose hub hashes to something other than 0.
        result = 31 * result + (hub?.hashCode() ?: 0)
        result = 31 * result + (if (cloudBox) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "CameraRequest(id=$cameraId, uuid=$uuid, hub=$hub, cloudBox=$cloudBox)"
    }
}
