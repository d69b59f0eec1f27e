/*
 * Gson-mapped record locating one camera file by storage server, bucket and file name, with its
 * timestamp, duration and pre-signed URL.
 */
package vn.com.quadeno.vcloudcam.data.entity

import com.google.gson.annotations.SerializedName

data class Segment(
    @SerializedName("camUuid")
    var camUuid: String,
    @SerializedName("storageServer")
    var storageServer: String,
    @SerializedName("bucket")
    var bucket: String,
    @SerializedName("fileName")
    var fileName: String,
    @SerializedName("timestamp")
    var timestamp: Long,
    @SerializedName("duration")
    var duration: Int,
    @SerializedName("preSignUrl")
    var preSignUrl: String
)
