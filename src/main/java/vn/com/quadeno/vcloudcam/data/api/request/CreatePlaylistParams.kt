/*
 * Gson-mapped body for creating a playlist of a camera from a start timestamp, with the playlist
 * type defaulting to hls and an optional origin key; hand-written equality and hashing cover every
 * field, defaults included.
 */
package vn.com.quadeno.vcloudcam.data.api.request

import com.google.gson.annotations.SerializedName

class CreatePlaylistParams(
        @SerializedName("camUuid")
        private val camUuid: String,
        @SerializedName("from")
        private val fromTimestamp: Long,
        @SerializedName("typePlaylist")
        private val type: String = "hls",
        @SerializedName("originKey")
        private val originKey: String? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CreatePlaylistParams) return false

        if (camUuid != other.camUuid) return false
        if (fromTimestamp != other.fromTimestamp) return false
        if (type != other.type) return false
        if (originKey != other.originKey) return false

        return true
    }

    override fun hashCode(): Int {
        var result = camUuid.hashCode()
        // Long.hashCode folds the high and low 32 bits together, so a timestamp of 1 adds exactly
        // 1 here.
        result = 31 * result + fromTimestamp.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + (originKey?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CreatePlaylistParams(camUuid=$camUuid, from=$fromTimestamp, type=$type, originKey=$originKey)"
    }
}
