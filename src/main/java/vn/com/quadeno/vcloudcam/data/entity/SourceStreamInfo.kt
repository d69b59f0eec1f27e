/*
 * Gson-mapped camera source with main and sub stream addresses, an optional snapshot, and a size,
 * encoder token and codec for each stream.
 */
package vn.com.quadeno.vcloudcam.data.entity

import com.google.gson.annotations.SerializedName

data class SourceStreamInfo(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("streamMain")
    var streamMain: String, //kenh chinh
    @SerializedName("streamSub")
    var streamSub: String, //Kenh phu
    @SerializedName("snapshot")
    var snapshot: String? = null,
    @SerializedName("height")
    var height: Int? = null,
    @SerializedName("width")
    var width: Int? = null,
    @SerializedName("subHeight")
    var subHeight: Int? = null,
    @SerializedName("subWidth")
    var subWidth: Int? = null,
    @SerializedName("subVideoEncToken")
    val subVideoEncToken: String? = null,
    @SerializedName("mainVideoEncToken")
    val mainVideoEncToken: String? = null,
    @SerializedName("mainCodec")
    var mainCodec: String? = null,
    @SerializedName("subCodec")
    var subCodec: String? = null
)
