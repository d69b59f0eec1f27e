/*
 * Finds the carousel view under a root view and stores it in the activity. unbind() clears that
 * reference and may be called only once.
 */
package vn.com.quadeno.vcloudcam.ui.onboard;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jama.carouselview.CarouselView;

import vn.com.quadeno.vcloudcam.R;

public final class OnBoardActivity_ViewBinding implements Unbinder {
  private OnBoardActivity target;

  @UiThread
  public OnBoardActivity_ViewBinding(OnBoardActivity target, View source) {
    this.target = target;

    target.carouselView = Utils.findRequiredViewAsType(source, R.id.carouselView, "field 'carouselView'", CarouselView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnBoardActivity target = this.target;
    // A second call finds target already null and throws, since the first call cleared it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.carouselView = null;
  }
}
