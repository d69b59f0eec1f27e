/*
 * Binds the hubs activity's toolbar and empty-state layout by id from the source view as plain
 * Views and stores them in the target's fields. unbind releases only this binding's target
 * reference.
 */
package vn.com.quadeno.vcloudcam.ui.box;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.quadeno.vcloudcam.R;

/**
 * Activity inject view
 *
 * @see HubsActivity
 */
public final class HubsActivity_ViewBinding implements Unbinder {

  private HubsActivity target;

  @UiThread
  public HubsActivity_ViewBinding(HubsActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredView(source, R.id.toolbar_customize, "field 'mToolbar'");
    target.emptyLayout = Utils.findRequiredView(source, R.id.empty_layout, "field 'emptyLayout'");
  }

  @Override
  public void unbind() {
    target = null;
  }
}
