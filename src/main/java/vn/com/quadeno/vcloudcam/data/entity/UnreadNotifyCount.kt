/*
 * A Gson model for "totalNoRead", which is null when the JSON omits it.
 */
package vn.com.quadeno.vcloudcam.data.entity

import com.google.gson.annotations.SerializedName

data class UnreadNotifyCount(@SerializedName("totalNoRead") val totalNoRead: Int?)
