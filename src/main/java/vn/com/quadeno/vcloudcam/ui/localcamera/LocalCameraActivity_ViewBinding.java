/*
 * Binds the local-camera screen's toolbar and empty-state view to the activity. unbind nulls both
 * once; repeat calls return early because target is cleared first.
 */
package vn.com.quadeno.vcloudcam.ui.localcamera;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.quadeno.vcloudcam.R;

public final class LocalCameraActivity_ViewBinding implements Unbinder {
  private LocalCameraActivity target;

  @UiThread
  public LocalCameraActivity_ViewBinding(LocalCameraActivity target, View source) {
    this.target = target;

    // Throws if either id is missing from the source layout.
    target.mToolbar = Utils.findRequiredView(source, R.id.toolbar_customize, "field 'mToolbar'");
    target.emptyLayout = Utils.findRequiredView(source, R.id.empty_layout, "field 'emptyLayout'");
  }

  @Override
  @CallSuper
  public void unbind() {
    LocalCameraActivity target = this.target;
    if (target == null) {
      return;
    }

    this.target = null;

    target.mToolbar = null;
    target.emptyLayout = null;
  }
}
