/*
 * Holds one camera stream's description, parsed from the JSON keys named in each SerializedName;
 * streamUri and snapshotUri are var so they can be replaced after parsing, while the other fields
 * stay fixed.
 */
package vn.com.quadeno.vcloudcam.data.entity

import com.google.gson.annotations.SerializedName

data class StreamInfo(
    @SerializedName("profileToken")
    private val profileToken: String?,
    @SerializedName("videoEncToken")
    val videoEncToken: String?,
    @SerializedName("videoCodec")
    private val videoCodec: String?,
    @SerializedName("streamUri")
    var streamUri: String?,
    @SerializedName("resolution")
    val resolution: Resolution?,
    @SerializedName("snapshotUri")
    var snapshotUri: String?,
    @SerializedName("videoSourceToken")
    private val videoSourceToken: String?,
    @SerializedName("rateControl")
    private val rateControl: RateControl?,
)
