/*
 * Binds the toolbar and empty-layout views of a ListHubActivity from a root view and releases them
 * in unbind. Bindings last from construction until the single allowed unbind call. A repeated call
 * throws because the stored target is already null.
 */
package vn.com.quadeno.vcloudcam.ui.camera;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.quadeno.vcloudcam.R;

public final class ListHubActivity_ViewBinding implements Unbinder {
  private ListHubActivity target;

  @UiThread
  public ListHubActivity_ViewBinding(ListHubActivity target, View source) {
    this.target = target;

    // If either id is absent under source, the lookup throws and the constructor does not finish.
    target.mToolbar = Utils.findRequiredView(source, R.id.toolbar_customize, "field 'mToolbar'");
    target.emptyLayout = Utils.findRequiredView(source, R.id.empty_layout, "field 'emptyLayout'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ListHubActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored target first marks this binding as spent for any later unbind.
    this.target = null;

    target.mToolbar = null;
    target.emptyLayout = null;
  }
}
