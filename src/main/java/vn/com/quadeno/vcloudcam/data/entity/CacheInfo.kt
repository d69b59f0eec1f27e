/*
 * Gson-mapped cache report with status, path and size, each null when its key is absent.
 */
package vn.com.quadeno.vcloudcam.data.entity

import com.google.gson.annotations.SerializedName

data class CacheInfo(
	@SerializedName("status") val status: String?,
	@SerializedName("cachePath") val cachePath: String?,
	@SerializedName("cacheSize") val cacheSize: Int?,
)
