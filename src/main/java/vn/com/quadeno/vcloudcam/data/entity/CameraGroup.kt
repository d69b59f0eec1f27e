/*
 * Groups cameras under a name and an optional user, and keeps UI expand and selection state beside
 * the Gson-mapped data.
 */
package vn.com.quadeno.vcloudcam.data.entity

import com.google.gson.annotations.SerializedName
import java.util.TreeSet

class CameraGroup(
    @SerializedName("id") val id: Int,
    @SerializedName("name") var name: String,
    @SerializedName("user") val user: User? = null,
    @SerializedName("cameras") var cameras: ArrayList<CameraLive> = arrayListOf()
) {
    /**
     * Transient, so Gson skips it; equals and hashCode also ignore it and camerasIsSelected, a
     * sorted set of ids that Gson does include.
     */
    @Transient
    var isExpand = false
    var camerasIsSelected = TreeSet<Int>()

    override fun toString(): String {
        return name
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CameraGroup) return false
        if (id != other.id) return false
        if (name != other.name) return false
        if (user != other.user) return false
        if (cameras != other.cameras) return false
        return true
    }

    /**
     * Combines the same four fields as equals; name and cameras are mutable, so changing them
     * changes the hash, and a group must not be mutated while it is a key in a hash-based set or
     * map.
     */
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + name.hashCode()
        result = 31 * result + (user?.hashCode() ?: 0)
        result = 31 * result + cameras.hashCode()
        return result
    }
}
