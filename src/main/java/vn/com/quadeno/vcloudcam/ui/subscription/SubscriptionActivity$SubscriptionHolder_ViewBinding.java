/*
 * ButterKnife binding for a subscription row: the constructor finds the name, expiry and quantity
 * text views by id and assigns them to the holder's fields; unbind clears only this binding's
 * reference.
 */
package vn.com.quadeno.vcloudcam.ui.subscription;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.quadeno.vcloudcam.R;

/**
 * Binds a subscription row's name, expiry and quantity for SubscriptionActivity.SubscriptionHolder.
 */
public final class SubscriptionActivity$SubscriptionHolder_ViewBinding implements Unbinder {
  private SubscriptionActivity.SubscriptionHolder target;

  /**
   * Runs on the UI thread; each lookup throws when the row layout lacks the id or the view is not
   * a TextView, so the layout and the holder must change together.
   */
  @UiThread
  public SubscriptionActivity$SubscriptionHolder_ViewBinding(SubscriptionActivity.SubscriptionHolder target, View source) {
    this.target = target;

    target.nameView = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'nameView'", TextView.class);
    target.expiredView = Utils.findRequiredViewAsType(source, R.id.text_expired, "field 'expiredView'", TextView.class);
    target.quantityView = Utils.findRequiredViewAsType(source, R.id.text_quantity, "field 'quantityView'", TextView.class);
  }

  @Override
  public void unbind() {
    this.target = null;
  }
}
