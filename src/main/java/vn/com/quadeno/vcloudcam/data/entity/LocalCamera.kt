/*
 * Describes a locally found camera: a CameraLive whose stream, controller and hub are null, plus
 * identity fields. Private userId and mac still count in equality and copy.
 */
package vn.com.quadeno.vcloudcam.data.entity

import com.google.gson.annotations.SerializedName

data class LocalCamera(
    @SerializedName("userId") private val userId: Int? = null,
    @SerializedName("manufacturer") var manufacturer: String? = null,
    @SerializedName("serialNumber") var serial: String? = null,
    @SerializedName("mac") private val mac: String? = null,
    @SerializedName("hardwareId") var hardwareId: String? = null,
) : CameraLive(sourceStreamInfo = null, controllerInfo = null, hub = null)
