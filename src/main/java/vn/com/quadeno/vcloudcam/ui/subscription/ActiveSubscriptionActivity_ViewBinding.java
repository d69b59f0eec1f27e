/*
 * Looks up the activity's views inside a given root view and stores them in its fields, then
 * clears those fields again on unbind. The constructor must run after the layout holding these ids
 * is in place. unbind works once: it nulls the target, so a second call throws.
 */
package vn.com.quadeno.vcloudcam.ui.subscription;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.quadeno.vcloudcam.R;

public final class ActiveSubscriptionActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, which uses it to detect a repeat call.
   */
  private ActiveSubscriptionActivity target;

  @UiThread
  public ActiveSubscriptionActivity_ViewBinding(ActiveSubscriptionActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing from source; the typed lookups
    // also fail when the view is not the given class.
    target.mToolbar = Utils.findRequiredView(source, R.id.toolbar_customize, "field 'mToolbar'");
    target.emptyLayout = Utils.findRequiredView(source, R.id.empty_layout, "field 'emptyLayout'");
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", AppCompatTextView.class);
    target.textQuantity = Utils.findRequiredViewAsType(source, R.id.text_quantity, "field 'textQuantity'", AppCompatTextView.class);
    target.textExpired = Utils.findRequiredViewAsType(source, R.id.text_expired, "field 'textExpired'", AppCompatTextView.class);
    target.buttonActive = Utils.findRequiredView(source, R.id.button_arrow_right, "field 'buttonActive'");
    target.itemViewSubscription = Utils.findRequiredView(source, R.id.item_view_subscription, "field 'itemViewSubscription'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ActiveSubscriptionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so any later unbind call reaches the check above and throws.
    this.target = null;

    // Nulling every field stops the activity from keeping the old views reachable after unbinding.
    target.mToolbar = null;
    target.emptyLayout = null;
    target.textName = null;
    target.textQuantity = null;
    target.textExpired = null;
    target.buttonActive = null;
    target.itemViewSubscription = null;
  }
}
