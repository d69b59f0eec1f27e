package vn.com.quadeno.vcloudcam.data.entity

import com.google.gson.annotations.SerializedName

/**
 * Each annotation pins the JSON key of its property. percent arrives as a String, and location_id is the
 * only Int.
 */
data class PlateNotifyData(
    @SerializedName("cam_uuid") var camUuid: String,
    @SerializedName("cam_name") var camName: String,
    @SerializedName("percent") var percent: String,
    @SerializedName("hub_id") var hub_id: String,
    @SerializedName("label") var label: String,
    @SerializedName("plate") var plate: String,
    @SerializedName("plate_url") var plateUrl: String,
    @SerializedName("plate_org") var plate_org: String,
    @SerializedName("img_url") var imgUrl: String,
    @SerializedName("location") var location: String,
    @SerializedName("location_id") var location_id: Int,
    @SerializedName("plate_url_org") var plateUrlOrg: String,
    @SerializedName("note") var note: String,
){

}
