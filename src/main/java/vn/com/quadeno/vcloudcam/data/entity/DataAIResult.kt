/*
 * Gson-mapped AI response: a status code plus a list of RangeAIResult entries.
 */
package vn.com.quadeno.vcloudcam.data.entity

import com.google.gson.annotations.SerializedName

data class DataAIResult(
    @SerializedName("code")
    private var code: Int,
    @SerializedName("result")
    var result: ArrayList<RangeAIResult>
)
