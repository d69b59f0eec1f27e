/*
 * Binds the test screen's toolbar, timeline, video-mode switch, previous and next buttons and
 * video view into the activity's fields, and nulls them all on unbind.
 */
package vn.com.quadeno.vcloudcam.ui.test;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tv.velvotix.ijk.media.impl.widget.media.IjkVideoView;

import vn.com.quadeno.vcloudcam.R;
import vn.com.quadeno.vcloudcam.ui.playback.timeline.TimelineView;

public final class TestActivity_ViewBinding implements Unbinder {
  private TestActivity target;

  @UiThread
  public TestActivity_ViewBinding(TestActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredView(source, R.id.toolbar_customize, "field 'mToolbar'");
    // findRequiredViewAsType also casts the found view, so it fails if the layout puts a different
    // widget type under this id.
    target.mTimelineView = Utils.findRequiredViewAsType(source, R.id.timelineview, "field 'mTimelineView'", TimelineView.class);
    target.mSwitchModeVideo = Utils.findRequiredViewAsType(source, R.id.switch_mode_video, "field 'mSwitchModeVideo'", SwitchCompat.class);
    // The buttons are bound as plain views and no listener is attached here, so any click handling
    // is left to the activity.
    target.prevButton = Utils.findRequiredView(source, R.id.button_prev, "field 'prevButton'");
    target.nextButton = Utils.findRequiredView(source, R.id.button_next, "field 'nextButton'");
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mVideoView'", IjkVideoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestActivity target = this.target;
    // Guards against a double unbind: target is cleared before the fields, so a repeated call
    // throws instead of nulling again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTimelineView = null;
    target.mSwitchModeVideo = null;
    target.prevButton = null;
    target.nextButton = null;
    target.mVideoView = null;
  }
}
