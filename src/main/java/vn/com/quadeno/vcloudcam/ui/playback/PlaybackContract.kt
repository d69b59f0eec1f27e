package vn.com.quadeno.vcloudcam.ui.playback

import vn.com.quadeno.vcloudcam.ui.playback.timeline.TimelineView

/**
 * The view contract holds what the presenter and the playback screen share; the presenter
 * contract declares no members.
 */
interface PlaybackContract {

    interface View {

        fun setData(data: List<TimelineView.RangeData>)

        fun showNoCamera()

        fun showContent()

        fun playPlaylist(path: Any)

        fun onPlaylistCompleted(time: Long)

        fun showInputEncryptKey()

        fun onEncryptKeyVerified(key: String)

        fun showEncryptKeyError(error: Throwable)

        fun showRatingReminder()

        fun showRequestPermission()
    }

    interface Presenter {

    }

    companion object

}
