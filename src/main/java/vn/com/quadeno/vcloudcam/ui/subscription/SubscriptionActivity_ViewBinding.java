/*
 * Binds the toolbar and empty-state view into the activity, adding to the views that the base
 * drawer binding connects.
 */
package vn.com.quadeno.vcloudcam.ui.subscription;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import vn.com.quadeno.vcloudcam.R;
import vn.com.quadeno.vcloudcam.ui.base.BaseDrawerLceSRActivity_ViewBinding;

public final class SubscriptionActivity_ViewBinding extends BaseDrawerLceSRActivity_ViewBinding {
  private SubscriptionActivity target8;

  @UiThread
  public SubscriptionActivity_ViewBinding(SubscriptionActivity target, View source) {
    // The superclass constructor binds the base activity's views from the same source before these
    // two lookups.
    super(target, source);

    this.target8 = target;

    target.mToolbar = Utils.findRequiredView(source, R.id.toolbar_customize, "field 'mToolbar'");
    target.emptyLayout = Utils.findRequiredView(source, R.id.empty_layout, "field 'emptyLayout'");
  }
}
