/*
 * Binds the subscription history screen's toolbar and empty-state views from its layout into the
 * activity, and clears them again on unbind.
 */
package vn.com.quadeno.vcloudcam.ui.subscription.subscription_history;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.quadeno.vcloudcam.R;

public final class SubscriptionHistoryActivity_ViewBinding implements Unbinder {
  private SubscriptionHistoryActivity target;

  @UiThread
  public SubscriptionHistoryActivity_ViewBinding(SubscriptionHistoryActivity target, View source) {
    this.target = target;

    // findRequiredView throws if the id is absent from the source view, and its message names the
    // field.
    target.mToolbar = Utils.findRequiredView(source, R.id.toolbar_customize, "field 'mToolbar'");
    target.emptyLayout = Utils.findRequiredView(source, R.id.empty_layout, "field 'emptyLayout'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SubscriptionHistoryActivity target = this.target;
    // A second unbind call fails here, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.emptyLayout = null;
  }
}
