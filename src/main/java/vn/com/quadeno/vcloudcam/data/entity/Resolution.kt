/*
 * Gson-mapped height and width, each null when its key is missing.
 */
package vn.com.quadeno.vcloudcam.data.entity

import com.google.gson.annotations.SerializedName

data class Resolution(
    @SerializedName("height")
    var height: Int? = null,
    @SerializedName("width")
    var width: Int? = null
)
