/*
 * Gson-mapped streaming server entry: a name and host, separate RTMP and HLS ports, and an
 * application name.
 */
package vn.com.quadeno.vcloudcam.data.entity

import com.google.gson.annotations.SerializedName

data class Server(
    @SerializedName("name")
    var name: String,
    @SerializedName("host")
    var host: String,
    @SerializedName("rtmpPort")
    var rtmpPort: Int,
    @SerializedName("hlsPort")
    var hlsPort: Int,
    @SerializedName("applicationName")
    var applicationName: String
)
