/*
 * Binds the playback control buttons with Butter Knife and routes each click, by view id, to an
 * OnControlListener. The listener can be set at construction or replaced later through bind, and
 * every click is dropped while it is null. The activity side drives the holder through helpers:
 * swapping the play/pause icon, enabling or disabling all buttons together, spreading one touch
 * listener over them, and tinting the fisheye button to show selection.
 */
package vn.com.quadeno.vcloudcam.ui.playback

import android.graphics.PorterDuff
import android.view.View
import android.widget.ImageButton
import butterknife.Action
import butterknife.BindView
import butterknife.BindViews
import butterknife.OnClick
import butterknife.ViewCollections
import com.hb.uiwidget.recyclerview.BaseViewHolder
import java.util.TreeSet
import vn.com.quadeno.vcloudcam.R
import vn.com.quadeno.vcloudcam.app.App
import vn.com.quadeno.vcloudcam.utils.image.BitmapUtils

/**
 * The listener passed to the constructor is stored in init, because the property is declared with
 * a null default.
 */
class PlaybackControlViewHolder(itemView: View, listener: OnControlListener?) : BaseViewHolder<PlaybackControlViewHolder.OnControlListener>(itemView) {

    private var listener: OnControlListener? = null

    /**
     * These buttons are enabled and disabled together and share one touch listener. Play/pause is
     * in this set too, so setControlsEnabled affects it as well.
     */
    @BindViews(R.id.btn_audio_control, R.id.image_view_playback_control_capture, R.id.image_view_playback_control_fast_forward, R.id.image_view_playback_control_fast_rewind, R.id.image_view_playback_control_pause, R.id.image_view_playback_control_live, R.id.image_view_playback_control_fisheye, R.id.image_view_playback_control_fullscreen)
    lateinit var mAllViews: Array<ImageButton>

    @BindView(R.id.image_view_playback_control_pause)
    lateinit var mPlayPauseView: ImageButton

    @BindView(R.id.btn_audio_control)
    lateinit var mButtonAudioControl: ImageButton

    @BindView(R.id.image_view_playback_control_fisheye)
    lateinit var mFisheyeBtn: ImageButton

    private val controlIndexes = TreeSet<Int>().apply {
        this.add(2)
        this.add(3)
        this.add(5)
    }

    /**
     * Used by ViewCollections.run, which calls the action once for each button in mAllViews along
     * with that button's index.
     */
    private val disableAction = Action<ImageButton> { view, index -> disableButton(view, index) }

    private val enableAction = Action<ImageButton> { view, index -> enableButton(view, index) }

    init {
        this.listener = listener
    }

    /**
     * Fullscreen and live stay usable while the controls are disabled; every other button is
     * disabled and greyed out.
     */
    private fun disableButton(view: ImageButton, index: Int) {
        if (view.id == R.id.image_view_playback_control_fullscreen || view.id == R.id.image_view_playback_control_live) return

        view.isEnabled = false
        view.setColorFilter(App.instance.appResources.getColor(R.color.button_disable), PorterDuff.Mode.SRC_IN)
    }

    /**
     * Clearing the filter also removes the select tint set by setFisheyeSelected.
     */
    private fun enableButton(view: ImageButton, index: Int) {
        view.isEnabled = true
        view.colorFilter = null
    }

    /**
     * Replaces any listener given to the constructor.
     */
    override fun bind(data: OnControlListener) {
        this.listener = data
    }

    @OnClick(R.id.btn_audio_control,
            R.id.image_view_playback_control_fast_forward,
            R.id.image_view_playback_control_fast_rewind,
            R.id.image_view_playback_control_capture,
            R.id.image_view_playback_control_fisheye,
            R.id.image_view_playback_control_live,
            R.id.image_view_playback_control_fullscreen,
            R.id.image_view_playback_control_pause)
    /**
     * Audio passes the bound audio button so the listener can change its icon, and fisheye passes
     * the clicked view so it can be tinted.
     */
    fun onClick(view: View) {
        when (view.id) {
            R.id.image_view_playback_control_pause -> if (listener != null) {
                listener!!.onPlayPause()
            }

            R.id.image_view_playback_control_fast_forward -> if (listener != null) {
                listener!!.speedUp()
            }

            R.id.btn_audio_control -> if (listener != null) {
                listener!!.onMuteToggle(mButtonAudioControl)
            }

            R.id.image_view_playback_control_fast_rewind -> if (listener != null) {
                listener!!.speedDown()
            }

            R.id.image_view_playback_control_capture -> if (listener != null) {
                listener!!.onCapture()
            }

            R.id.image_view_playback_control_fisheye -> if (listener != null) {
                listener!!.onFisheye(view)
            }

            R.id.image_view_playback_control_fullscreen -> if (listener != null) {
                listener!!.onFullscreen()
            }

            R.id.image_view_playback_control_live -> if (listener != null) {
                listener!!.onLive()
            }
        }
    }

    /**
     * While playing, the button shows the pause icon, tinted white.
     */
    fun onPlaying() {
        BitmapUtils.setTintedImageResource(mPlayPauseView, R.drawable.ic_playback_pause, R.color.white)
    }

    fun onPaused() {
        BitmapUtils.setTintedImageResource(mPlayPauseView, R.drawable.ic_playback_play, R.color.white)
    }

    fun resetAudioTag() {
        mButtonAudioControl.tag = -1
    }

    /**
     * Gives all eight bound buttons the same touch listener.
     */
    fun setOnTouchListenerAll(listener: View.OnTouchListener) {
        for (view in mAllViews) {
            view.setOnTouchListener(listener)
        }
    }

    fun setControlsEnabled(enabled: Boolean) {
        if (enabled)
            ViewCollections.run(mAllViews, enableAction)
        else
            ViewCollections.run(mAllViews, disableAction)
    }

    /**
     * Tints the fisheye button with the select colour when selected and the enabled colour when
     * not.
     */
    fun setFisheyeSelected(selected: Boolean) {
        if (selected)
            mFisheyeBtn.setColorFilter(App.instance.appResources.getColor(R.color.button_select), PorterDuff.Mode.SRC_IN)
        else
            mFisheyeBtn.setColorFilter(App.instance.appResources.getColor(R.color.button_enable), PorterDuff.Mode.SRC_IN)
    }

    /**
     * Each method here is reached from exactly one button in onClick.
     */
    interface OnControlListener {
        fun speedUp()

        fun onPlayPause()

        fun onFullscreen()

        fun onLive()

        fun speedDown()

        fun onMuteToggle(button: ImageButton)

        fun onFisheye(v: View)

        fun onCapture()
    }
}
