/*
 * Gson-mapped device entry with a name, a unique identifier and an optional box flag.
 */
package vn.com.quadeno.vcloudcam.data.entity

import com.google.gson.annotations.SerializedName

data class DataItem(
    @SerializedName("device_name")
    var deviceName: String,
    @SerializedName("device_unique")
    private var device_unique: String,
    @SerializedName("is_box")
    private var is_box: Boolean?
) {
    /**
     * Renders as the bare device name, replacing the data-class default string.
     */
    override fun toString(): String {
        return deviceName
    }
}
