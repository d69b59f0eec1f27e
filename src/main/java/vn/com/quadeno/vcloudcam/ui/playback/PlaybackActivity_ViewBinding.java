/*
 * Binds a PlaybackActivity to its inflated layout on top of the bindings made by
 * BaseDrawerLceActivity_ViewBinding. The constructor first lets the base class bind its own views.
 * It then writes each toolbar, timeline, speed, scroll, audio, arrow and fisheye view straight
 * into the activity's fields and wires the live and calendar buttons to onLive and onCalendar.
 * unbind reverses this in the opposite layering: it clears this class's fields and listeners first
 * and then calls the base unbind.
 */
package vn.com.quadeno.vcloudcam.ui.playback;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.com.quadeno.vcloudcam.R;
import vn.com.quadeno.vcloudcam.ui.base.BaseDrawerLceActivity_ViewBinding;
import vn.com.quadeno.vcloudcam.ui.playback.timeline.TimelineView;

/**
 * Extends the base binding instead of implementing Unbinder, so one unbind call on this object
 * clears both layers.
 */
public final class PlaybackActivity_ViewBinding extends BaseDrawerLceActivity_ViewBinding {

    /**
     * Held separately from any reference in the base class so that unbind can reach the
     * PlaybackActivity-specific fields.
     */
    private PlaybackActivity target;

    private View calendarButton;

    private View liveButton;

    @UiThread
    public PlaybackActivity_ViewBinding(final PlaybackActivity target, View source) {
        // The base bindings run first, so drawer and loading views are already set on the activity
        // before its own fields are filled.
        super(target, source);

        this.target = target;

        View view;
        // Fields bound with findRequiredView keep the plain View type, while the ones bound with
        // findRequiredViewAsType below are checked and cast; a type mismatch throws here, not
        // later.
        target.mToolbar = Utils.findRequiredView(source, R.id.toolbar_customize, "field 'mToolbar'");
        target.mGroupTitle = Utils.findRequiredViewAsType(source, R.id.group_camera_title, "field 'mGroupTitle'", TextView.class);
        target.mTimeLineView = Utils.findRequiredViewAsType(source, R.id.timelineview, "field 'mTimeLineView'", TimelineView.class);
        target.mCameraName = Utils.findRequiredViewAsType(source, R.id.text_view_camera_name, "field 'mCameraName'", TextView.class);
        target.mTextSpeed = Utils.findRequiredViewAsType(source, R.id.text_speed, "field 'mTextSpeed'", TextView.class);
        target.mControlContainerView = Utils.findRequiredView(source, R.id.view_group_control_container, "field 'mControlContainerView'");
        target.mPlaybackControlView = Utils.findRequiredView(source, R.id.viewgroup_playback_control, "field 'mPlaybackControlView'");
        target.mCaptureVideoView = Utils.findRequiredViewAsType(source, R.id.image_view_capture_video, "field 'mCaptureVideoView'", ImageView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", HorizontalScrollView.class);
        // btn_audio_control and image_view_playback_control_fisheye are also bound by
        // PlaybackControlViewHolder_ViewBinding; within one source each id resolves to the first
        // matching view found.
        target.btnAudio = Utils.findRequiredViewAsType(source, R.id.btn_audio_control, "field 'btnAudio'", ImageButton.class);
        target.buttonArrowLeft = Utils.findRequiredViewAsType(source, R.id.button_arrow_left, "field 'buttonArrowLeft'", ImageButton.class);
        target.buttonArrowRight = Utils.findRequiredViewAsType(source, R.id.button_arrow_right, "field 'buttonArrowRight'", ImageButton.class);
        target.fisheye_180 = Utils.findRequiredViewAsType(source, R.id.fisheye_180, "field 'fisheye_180'", ImageButton.class);
        target.fisheye_360 = Utils.findRequiredViewAsType(source, R.id.fisheye_360, "field 'fisheye_360'", ImageButton.class);
        target.fisheye_move = Utils.findRequiredViewAsType(source, R.id.fisheye_move, "field 'fisheye_move'", ImageButton.class);
        target.fisheye_wall = Utils.findRequiredViewAsType(source, R.id.fisheye_wall, "field 'fisheye_wall'", ImageButton.class);
        // The four vg_*_fisheye_mode groups are kept as plain Views, apart from the four fisheye_*
        // buttons above that share the same mode names.
        target.vg_180_fisheye_mode = Utils.findRequiredView(source, R.id.vg_180_fisheye_mode, "field 'vg_180_fisheye_mode'");
        target.vg_360_fisheye_mode = Utils.findRequiredView(source, R.id.vg_360_fisheye_mode, "field 'vg_360_fisheye_mode'");
        target.vg_move_fisheye_mode = Utils.findRequiredView(source, R.id.vg_move_fisheye_mode, "field 'vg_move_fisheye_mode'");
        target.vg_wall_fisheye_mode = Utils.findRequiredView(source, R.id.vg_wall_fisheye_mode, "field 'vg_wall_fisheye_mode'");
        target.mGroupControlFishEye = Utils.findRequiredView(source, R.id.fisheye_control, "field 'mGroupControlFishEye'");
        target.mRightControl = Utils.findRequiredView(source, R.id.right_control, "field 'mRightControl'");
        target.mButtonControlFishEye = Utils.findRequiredViewAsType(source, R.id.image_view_playback_control_fisheye, "field 'mButtonControlFishEye'", ImageButton.class);
        // These are the only two views here that get click handlers; the other views are just
        // stored, and they keep any listeners set elsewhere.
        view = Utils.findRequiredView(source, R.id.button_live, "method 'onLive'");
        liveButton = view;
        // Debouncing drops a second click that arrives before the main thread has processed the
        // first, so onLive is not run twice by a quick double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLive();
            }
        });
        view = Utils.findRequiredView(source, R.id.button_calendar, "method 'onCalendar'");
        calendarButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCalendar();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies the target into a local before clearing the field, so the activity's fields can
        // still be nulled through it; there is no guard here against a second call.
        PlaybackActivity target = this.target;
        this.target = null;

        // Clearing every bound field lets the activity release its view tree even if the activity
        // object itself lives on.
        target.mToolbar = null;
        target.mGroupTitle = null;
        target.mTimeLineView = null;
        target.mCameraName = null;
        target.mTextSpeed = null;
        target.mControlContainerView = null;
        target.mPlaybackControlView = null;
        target.mCaptureVideoView = null;
        target.scrollView = null;
        target.btnAudio = null;
        target.buttonArrowLeft = null;
        target.buttonArrowRight = null;
        target.fisheye_180 = null;
        target.fisheye_360 = null;
        target.fisheye_move = null;
        target.fisheye_wall = null;
        target.vg_180_fisheye_mode = null;
        target.vg_360_fisheye_mode = null;
        target.vg_move_fisheye_mode = null;
        target.vg_wall_fisheye_mode = null;
        target.mGroupControlFishEye = null;
        target.mRightControl = null;
        target.mButtonControlFishEye = null;

        // The listeners are removed as well as the references, because an anonymous listener holds
        // the activity and would keep it reachable through the view.
        calendarButton.setOnClickListener(null);
        calendarButton = null;
        liveButton.setOnClickListener(null);
        liveButton = null;

        // The base class is unbound last, after this layer has finished with the target, as the
        // @CallSuper contract requires.
        super.unbind();
    }
}
