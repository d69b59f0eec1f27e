/*
 * Binds three views of the fisheye activity by id from the source view, namely the video player, a
 * flat image view and the toolbar, and stores each in the target's matching field. unbind clears
 * only the target reference.
 */
package vn.com.quadeno.vcloudcam.ui.basic.fisheye;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tv.velvotix.ijk.media.impl.widget.media.IjkVideoView;

import vn.com.quadeno.vcloudcam.R;

/**
 * Activity inject view
 *
 * @see FishEyeActivity
 */
public final class FishEyeActivity_ViewBinding implements Unbinder {

  private FishEyeActivity target;

  @UiThread
  public FishEyeActivity_ViewBinding(FishEyeActivity target, View source) {
    this.target = target;

    target.videoView = Utils.findRequiredViewAsType(source, R.id.videoProcess, "field 'videoView'", IjkVideoView.class);
    target.videoFlatView = Utils.findRequiredViewAsType(source, R.id.vg_camera, "field 'videoFlatView'", ImageView.class);
    // The toolbar is looked up as a plain View, so no type check is made on it.
    target.mToolbar = Utils.findRequiredView(source, R.id.toolbar_customize, "field 'mToolbar'");
  }

  @Override
  public void unbind() {
    target = null;
  }
}
