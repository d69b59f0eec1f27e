/*
 * Binds the background of the blur MVP activity: the constructor finds the view by id in the
 * source, requires an AppCompatImageView and stores it in the target's field. unbind drops only
 * this binding's target reference.
 */
package vn.com.quadeno.vcloudcam.ui.basic.blur;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.quadeno.vcloudcam.R;

/**
 * Activity inject view
 *
 * @see BlurMvpActivity
 */
public class BlurMvpActivity_ViewBinding implements Unbinder {

  private BlurMvpActivity target;

  @UiThread
  public BlurMvpActivity_ViewBinding(BlurMvpActivity target, View source) {
    this.target = target;

    target.mBackground = Utils.findRequiredViewAsType(source, R.id.image_view_background, "field 'mBackground'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    target = null;
  }
}
