/*
 * Describes a playlist URL with its start, end and offset integers from JSON.
 */
package vn.com.quadeno.vcloudcam.data.entity

import com.google.gson.annotations.SerializedName

data class Playlist(
    @SerializedName("end") var end: Int,
    @SerializedName("offset") var offset: Int,
    @SerializedName("playlistUrl") var playlistUrl: String,
    @SerializedName("start") var start: Int
) {
    /**
     * Builds a lambda and invokes it at once, so the result is always true.
     */
    fun isAlwaysTrue() ={
        true
    }()
}
