/*
 * A Gson model of a begin and end pair, read as Long values.
 */
package vn.com.quadeno.vcloudcam.data.entity

import com.google.gson.annotations.SerializedName

data class Range(@SerializedName("begin") val begin: Long, @SerializedName("end") val end: Long)
