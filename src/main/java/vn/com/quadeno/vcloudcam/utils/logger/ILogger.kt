package vn.com.quadeno.vcloudcam.utils.logger

/**
 * Reports what the user watches: action names it ("ACT.LIVE", "ACT.PLAYBACK"), uuids the cameras
 * (comma-separated) and time the moment in milliseconds.
 */
interface ILogger {
    fun log(action: String, uuids: String?, time: Long)
}
