/*
 * Describes one video encoder configuration as Gson reads it from JSON, each property bound by
 * @field:SerializedName to a capitalized key such as "Quality" or "RateControl", so Kotlin names
 * can differ from the keys. Nested JSON objects map onto the nested data classes below. Only
 * quality, the resolution size and the two rate limits are var, so only those can be edited on a
 * parsed instance.
 */
package vn.com.quadeno.vcloudcam.data.entity

import com.google.gson.annotations.SerializedName

data class VideoConfiguration(
    @field:SerializedName("Name")

    val name: String,

    @field:SerializedName("Quality")

    var quality: Int,

    @field:SerializedName("Token")

    val token: String,

    @field:SerializedName("Encoding")

    val encoding: String,

    @field:SerializedName("GuaranteedFrameRate")

    val guaranteedFrameRate: Boolean,

    @field:SerializedName("SessionTimeout")

    val sessionTimeout: String,

    @field:SerializedName("UseCount")

    val useCount: Int,

    @field:SerializedName("Resolution")

    val resolution: Resolution,

    @field:SerializedName("H264")

    val h264: H264,

    @field:SerializedName("Multicast")

    val multicast: Multicast,

    @field:SerializedName("RateControl")

    val rateControl: RateControl
)
{
    /**
     * Width and height are var, and this same class is the element type of ResolutionsAvailable in
     * VideoConfigurationOptions.
     */
    data class Resolution(
        @field:SerializedName("Height")

        var height: Int,

        @field:SerializedName("Width")

        var width: Int
    )
    data class H264(
        @field:SerializedName("GovLength")

        val govLength: Int,

        @field:SerializedName("H264Profile")

        val h264Profile: String
    )
    data class Multicast(
        @field:SerializedName("Address")

        val address: Address,

        @field:SerializedName("AutoStart")

        val autoStart: Boolean,

        @field:SerializedName("TTL")

        val ttl: Int,

        @field:SerializedName("Port")

        val port: Int
    )
    /**
     * Both limits are var, so bitrate and frame rate can be changed on a parsed configuration.
     */
    data class RateControl(
        @field:SerializedName("BitrateLimit")

        var bitrateLimit: Int,

        @field:SerializedName("FrameRateLimit")

        var frameRateLimit: Int
    )

    /**
     * The property keeps the capitalized name Type, and its JSON key comes from the annotation,
     * not from that name.
     */
    data class Address(
        @field:SerializedName("IPv4Address")

        val ipv4Address: String,

        @field:SerializedName("Type")

        val Type: String
    )
}
