/*
 * Binds the blur activity's background: the constructor finds the required view by id under the
 * source, typed as an AppCompatImageView, and stores it in the target's field. unbind only drops
 * the target reference.
 */
package vn.com.quadeno.vcloudcam.ui.basic.blur;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.quadeno.vcloudcam.R;

/**
 * Activity inject View
 *
 * @see BlurActivity
 */
public class BlurActivity_ViewBinding implements Unbinder {
  private BlurActivity target;

  @UiThread
  public BlurActivity_ViewBinding(BlurActivity target, View source) {
    this.target = target;

    target.mBackground = Utils.findRequiredViewAsType(source, R.id.image_view_background, "field 'mBackground'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    target = null;
  }
}
