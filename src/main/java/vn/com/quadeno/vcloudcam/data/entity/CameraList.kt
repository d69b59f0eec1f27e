/*
 * A Gson model of a response holding its camera list under "cameras".
 */
package vn.com.quadeno.vcloudcam.data.entity

import com.google.gson.annotations.SerializedName

data class CameraList(@SerializedName("cameras") val cameras: List<CameraLive>)
