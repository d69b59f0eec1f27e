/*
 * Gson-mapped response holding a single requestId string.
 */
package vn.com.quadeno.vcloudcam.data.entity

import com.google.gson.annotations.SerializedName

data class RequestIdResponse(
    @SerializedName("requestId")
    var requestId: String
)
