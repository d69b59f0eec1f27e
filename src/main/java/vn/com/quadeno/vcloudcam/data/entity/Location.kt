/*
 * Holds a location's id and name; the private type still counts in equality.
 */
package vn.com.quadeno.vcloudcam.data.entity

import com.google.gson.annotations.SerializedName

data class Location(
    @SerializedName("id") var id: String?,
    @SerializedName("name") var name: String?,
    @SerializedName("type") private val type: String?
)
