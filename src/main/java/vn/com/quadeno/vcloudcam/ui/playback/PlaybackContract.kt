package vn.com.quadeno.vcloudcam.ui.playback

/**
 * The view and presenter contracts declare no members.
 */
interface PlaybackContract {

    interface View {

    }

    interface Presenter {

    }

    companion object

}
