/*
 * Binds the blur fragment's background image: the constructor looks the view up by id in the
 * source, requires it to be an AppCompatImageView and assigns it to the target. unbind clears only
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
 * Fragment inject view
 *
 * @see BlurFragment
 */
public class BlurFragment_ViewBinding implements Unbinder {
  private BlurFragment target;

  @UiThread
  public BlurFragment_ViewBinding(BlurFragment target, View source) {
    this.target = target;

    target.mBackground = Utils.findRequiredViewAsType(source, R.id.image_view_background, "field 'mBackground'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    target = null;
  }
}
