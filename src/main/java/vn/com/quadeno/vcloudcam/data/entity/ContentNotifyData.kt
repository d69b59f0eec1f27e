/*
 * Gson-mapped notification content: a language code plus an untyped, nullable fields payload.
 */
package vn.com.quadeno.vcloudcam.data.entity

import com.google.gson.annotations.SerializedName

data class ContentNotifyData(
    @SerializedName("lang")
    var lang: String,
    @SerializedName("fields")
    var fields: Any?
) {
}
