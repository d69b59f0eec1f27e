/*
 * Generic envelope with an optional Error string and an optional payload of type T.
 */
package vn.com.quadeno.vcloudcam.data.entity

import com.google.gson.annotations.SerializedName

data class OnvifResponse<T>(
    @SerializedName("Error") val error: String?,
    @SerializedName("Data") val data: T?
)
