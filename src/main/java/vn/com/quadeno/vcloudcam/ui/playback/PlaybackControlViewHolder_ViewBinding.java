/*
 * Binds a PlaybackControlViewHolder to its control bar. Eight buttons are found, and each one
 * sends its clicks to the holder's single onClick(View), which has to tell them apart by the view
 * it receives. Three of the buttons (play/pause, audio and fisheye) are also stored in their own
 * typed fields. All eight are then collected into mAllViews so the holder can handle them as a
 * group. unbind clears those fields, detaches every listener and refuses to run twice.
 */
package vn.com.quadeno.vcloudcam.ui.playback;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.com.quadeno.vcloudcam.R;

public final class PlaybackControlViewHolder_ViewBinding implements Unbinder {

    private PlaybackControlViewHolder target;

    /**
     * One field per button is kept only so that unbind can detach its listener; the holder itself
     * never sees these references.
     */
    private View audioButtonView;

    private View pauseButtonView;

    private View captureButtonView;

    private View fastForwardButtonView;

    private View fastRewindButtonView;

    private View fullscreenButtonView;

    private View fisheyeButtonView;

    private View liveButtonView;

    @UiThread
    public PlaybackControlViewHolder_ViewBinding(final PlaybackControlViewHolder target, View source) {
        this.target = target;

        View view;
        // For buttons that are both a field and a click target, the view is looked up once and the
        // same object is used for the cast and the listener.
        view = Utils.findRequiredView(source, R.id.image_view_playback_control_pause, "field 'mPlayPauseView' and method 'onClick'");
        // castView checks the view is an ImageButton and throws with the quoted field name if it
        // is not.
        target.mPlayPauseView = Utils.castView(view, R.id.image_view_playback_control_pause, "field 'mPlayPauseView'", ImageButton.class);
        pauseButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_audio_control, "field 'mButtonAudioControl' and method 'onClick'");
        target.mButtonAudioControl = Utils.castView(view, R.id.btn_audio_control, "field 'mButtonAudioControl'", ImageButton.class);
        audioButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.image_view_playback_control_fisheye, "field 'mFisheyeBtn' and method 'onClick'");
        target.mFisheyeBtn = Utils.castView(view, R.id.image_view_playback_control_fisheye, "field 'mFisheyeBtn'", ImageButton.class);
        fisheyeButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Capture, fast forward, fast rewind, live and fullscreen are only click targets here; the
        // holder reaches them through mAllViews rather than through separate fields.
        view = Utils.findRequiredView(source, R.id.image_view_playback_control_capture, "method 'onClick'");
        captureButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.image_view_playback_control_fast_forward, "method 'onClick'");
        fastForwardButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.image_view_playback_control_fast_rewind, "method 'onClick'");
        fastRewindButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.image_view_playback_control_live, "method 'onClick'");
        liveButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.image_view_playback_control_fullscreen, "method 'onClick'");
        fullscreenButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Each id is looked up again and cast to ImageButton. findRequiredViewAsType throws
        // instead of returning null, so the null filter removes nothing and the array always has
        // eight entries, in this order: audio (index 0), capture, fast forward, fast rewind,
        // pause, live, fisheye, fullscreen (index 7). The audio, pause and fisheye entries are the
        // same objects as mButtonAudioControl, mPlayPauseView and mFisheyeBtn.
        target.mAllViews = Utils.arrayFilteringNull(Utils.findRequiredViewAsType(source, R.id.btn_audio_control, "field 'mAllViews'", ImageButton.class), Utils.findRequiredViewAsType(source, R.id.image_view_playback_control_capture, "field 'mAllViews'", ImageButton.class), Utils.findRequiredViewAsType(source, R.id.image_view_playback_control_fast_forward, "field 'mAllViews'", ImageButton.class), Utils.findRequiredViewAsType(source, R.id.image_view_playback_control_fast_rewind, "field 'mAllViews'", ImageButton.class), Utils.findRequiredViewAsType(source, R.id.image_view_playback_control_pause, "field 'mAllViews'", ImageButton.class), Utils.findRequiredViewAsType(source, R.id.image_view_playback_control_live, "field 'mAllViews'", ImageButton.class), Utils.findRequiredViewAsType(source, R.id.image_view_playback_control_fisheye, "field 'mAllViews'", ImageButton.class), Utils.findRequiredViewAsType(source, R.id.image_view_playback_control_fullscreen, "field 'mAllViews'", ImageButton.class));
    }

    @Override
    @CallSuper
    public void unbind() {
        PlaybackControlViewHolder target = this.target;
        // A null target means unbind has already run; failing here gives a clear message instead
        // of a NullPointerException on the listener fields below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The holder's fields are cleared before the listeners, and mAllViews is dropped as a
        // whole, so no button remains reachable through the holder.
        target.mPlayPauseView = null;
        target.mButtonAudioControl = null;
        target.mFisheyeBtn = null;
        target.mAllViews = null;

        // Every button had a listener that captured the holder, so each one must be detached here
        // or the view would keep the holder reachable.
        audioButtonView.setOnClickListener(null);
        audioButtonView = null;
        pauseButtonView.setOnClickListener(null);
        pauseButtonView = null;
        captureButtonView.setOnClickListener(null);
        captureButtonView = null;
        fastForwardButtonView.setOnClickListener(null);
        fastForwardButtonView = null;
        fastRewindButtonView.setOnClickListener(null);
        fastRewindButtonView = null;
        fullscreenButtonView.setOnClickListener(null);
        fullscreenButtonView = null;
        fisheyeButtonView.setOnClickListener(null);
        fisheyeButtonView = null;
        liveButtonView.setOnClickListener(null);
        liveButtonView = null;
    }
}
