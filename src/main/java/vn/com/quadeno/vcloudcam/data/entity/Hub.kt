/*
 * Gson-mapped hub device record where serial is the only parameter without a default; the other
 * fields default to null, and isAdd defaults to false. Equality and hashing look only at serial,
 * so two Hub objects with the same serial but different ids or names are treated as the same key
 * in sets and maps.
 */
package vn.com.quadeno.vcloudcam.data.entity

import com.google.gson.annotations.SerializedName

data class Hub(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("model")
    val model: String? = null,
    @SerializedName("serial")
    val serial: String,
    @SerializedName("agency")
    private val agency: String? = null,
    @SerializedName("ip")
    val ip: String? = null,
    @SerializedName("mac")
    private val mac: String? = null,
    @SerializedName("version")
    private val version: String? = null,
    @SerializedName("cpuSerial")
    private val cpuSerial: String? = null,
    @SerializedName("activated")
    private val activated: Boolean? = null,
    @SerializedName("TokenId")
    private val tokenId: String? = null,
    @SerializedName("deleted")
    private val deleted: Boolean? = null,
    @SerializedName("registered")
    val registered: Boolean? = null,
    @SerializedName("createdDate")
    private val createdDate: String? = null,
    @SerializedName("lastModifiedDate")
    private val lastModifiedDate: String? = null,
    @SerializedName("user")
    private val user: User? = null,
    @SerializedName("cache")
    val cacheInfo: CacheInfo? = null,
    @SerializedName("isAdd")
    var isAdd: Boolean? = false
) {
    /**
     * Overrides the generated data-class equality; a null or non-Hub argument yields false.
     */
    override fun equals(other: Any?): Boolean {
        if (other is Hub) {
            // Compares serial characters only, so Hub(id = 1, serial = "A1") equals Hub(id = 2,
            // serial = "A1").
            return this.serial.contentEquals(other.serial)
        }
        return false
    }

    /**
     * Hashes the same serial that equals compares, keeping equal hubs in the same hash bucket.
     */
    override fun hashCode(): Int {
        return serial?.hashCode() ?: 0
    }
}
