/*
 * Binds the change-password screen's views to its fields. The constructor first lets the drawer
 * base binding bind its own views. It then looks up the toolbar, three password inputs, their
 * three error labels and three visibility toggle buttons in the source view, and assigns each one
 * straight onto the activity. No unbind override is declared here, so unbinding goes through the
 * base class.
 */
package vn.com.quadeno.vcloudcam.ui.changepass;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;

import vn.com.quadeno.vcloudcam.R;
import vn.com.quadeno.vcloudcam.ui.base.BaseDrawerActivity_ViewBinding;

public final class ChangePasswordActivity_ViewBinding extends BaseDrawerActivity_ViewBinding {
  private ChangePasswordActivity target3;

  @UiThread
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target3, View source) {
    super(target3, source);

    this.target3 = target3;

    // Each lookup throws if the id is absent from source, naming the field in the message, so a
    // layout missing any of these ids fails at binding time rather than later with a null.
    target3.mToolbar = Utils.findRequiredView(source, R.id.toolbar_customize, "field 'mToolbar'");
    target3.oldPassInput = Utils.findRequiredViewAsType(source, R.id.old_password, "field 'oldPassInput'", TextInputEditText.class);
    target3.newPassInput = Utils.findRequiredViewAsType(source, R.id.new_password, "field 'newPassInput'", TextInputEditText.class);
    target3.reNewPassInput = Utils.findRequiredViewAsType(source, R.id.renew_password, "field 'reNewPassInput'", TextInputEditText.class);
    target3.oldPassError = Utils.findRequiredViewAsType(source, R.id.old_password_error, "field 'oldPassError'", TextView.class);
    target3.newPassError = Utils.findRequiredViewAsType(source, R.id.new_password_error, "field 'newPassError'", TextView.class);
    target3.reNewPassError = Utils.findRequiredViewAsType(source, R.id.renew_password_error, "field 'reNewPassError'", TextView.class);
    target3.btnToggleCurrentPw = Utils.findRequiredViewAsType(source, R.id.button_toggle_oldpass, "field 'btnToggleCurrentPw'", ImageButton.class);
    target3.btnToggleNewPw = Utils.findRequiredViewAsType(source, R.id.button_toggle_newpass, "field 'btnToggleNewPw'", ImageButton.class);
    target3.btnToggleConfirmNewPw = Utils.findRequiredViewAsType(source, R.id.button_toggle_renewpass, "field 'btnToggleConfirmNewPw'", ImageButton.class);
  }
}
