/*
 * Binds the toolbar, four text views for name, phone, email and note, and a received-message view
 * into the activity, and clears them on unbind. The constructor needs the layout with these ids
 * already present in source. A second unbind throws because the first one nulls the target.
 */
package vn.com.quadeno.vcloudcam.ui.subscription.register_form;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.quadeno.vcloudcam.R;

public final class RegisterSubscriptionFormActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null means the bindings are cleared.
   */
  private RegisterSubscriptionFormActivity target;

  @UiThread
  public RegisterSubscriptionFormActivity_ViewBinding(RegisterSubscriptionFormActivity target,
      View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredView(source, R.id.toolbar_customize, "field 'mToolbar'");
    // The typed lookups throw if the id is missing or the view is not a TextView.
    target.fullName = Utils.findRequiredViewAsType(source, R.id.full_name_text_view, "field 'fullName'", TextView.class);
    target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.phone_number_text_view, "field 'phoneNumber'", TextView.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email_text_view, "field 'email'", TextView.class);
    target.note = Utils.findRequiredViewAsType(source, R.id.note_text_view, "field 'note'", TextView.class);
    // Bound as a plain view, so no type check is made here.
    target.messageReceived = Utils.findRequiredView(source, R.id.messageReceived, "field 'messageReceived'");
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterSubscriptionFormActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a repeat call fails at the check above.
    this.target = null;

    // Nulling the fields means the activity no longer keeps these views reachable.
    target.mToolbar = null;
    target.fullName = null;
    target.phoneNumber = null;
    target.email = null;
    target.note = null;
    target.messageReceived = null;
  }
}
