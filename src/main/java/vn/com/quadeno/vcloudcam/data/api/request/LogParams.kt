/*
 * Gson-mapped body carrying a log action and a single uuids string, with field-by-field equality
 * and hashing.
 */
package vn.com.quadeno.vcloudcam.data.api.request

import com.google.gson.annotations.SerializedName

class LogParams(
        @SerializedName("action")
        private val action: String,
        @SerializedName("uuids")
        private val uuids: String
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LogParams) return false

        if (action != other.action) return false
        if (uuids != other.uuids) return false

        return true
    }

    override fun hashCode(): Int {
        var result = action.hashCode()
        // Example: action a (hash 97) and uuids b (hash 98) give 31 times 97 plus 98, which is
        // 3105.
        result = 31 * result + uuids.hashCode()
        return result
    }

    override fun toString(): String {
        return "LogParams(action=$action, uuids=$uuids)"
    }
}
