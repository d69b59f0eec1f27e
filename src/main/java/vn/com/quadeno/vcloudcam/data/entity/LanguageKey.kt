/*
 * Holds one selectable language with its code, display name and a mutable checked flag.
 */
package vn.com.quadeno.vcloudcam.data.entity

import com.google.gson.annotations.SerializedName

import kotlinx.serialization.Serializable

@Serializable
data class LanguageKey(
    @SerializedName("langKey") val code: String?,
    @SerializedName("name") val name: String?,
    var isCheck: Boolean,
)
