/*
 * Binds the login screen's widgets under a root view into the activity and wires three click
 * handlers: the password toggle, the SSO button and the back button. Each click goes through
 * Butter Knife's debouncing listener to the matching activity method. The views carrying those
 * handlers are kept in this binding so unbind() can detach the listeners after clearing the twelve
 * field references. unbind() must be called at most once.
 */
package vn.com.quadeno.vcloudcam.ui.passport;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ncorti.slidetoact.SlideToActView;

import vn.com.quadeno.vcloudcam.R;

public final class PassportXActivity_ViewBinding implements Unbinder {
  private PassportXActivity target;

  /**
   * Held only so unbind() can remove the listener. The anonymous listeners capture the target
   * directly, so leaving them attached would keep calling into the activity after unbind.
   */
  private View togglePasswordView;

  private View ssoLoginView;

  private View goBackView;

  @UiThread
  public PassportXActivity_ViewBinding(PassportXActivity target, View source) {
    this.target = target;

    target.mUserView = Utils.findRequiredViewAsType(source, R.id.passport_username, "field 'mUserView'", TextView.class);
    target.mPassView = Utils.findRequiredViewAsType(source, R.id.passport_password, "field 'mPassView'", TextView.class);
    View view;
    // The description names both the field and the method, so the exception for a missing id
    // points at both uses of this view.
    view = Utils.findRequiredView(source, R.id.toggle_password_btn, "field 'btnTogglePassword' and method 'toggleDisplayPassword'");
    target.btnTogglePassword = Utils.castView(view, R.id.toggle_password_btn, "field 'btnTogglePassword'", ImageView.class);
    togglePasswordView = view;
    // The debouncing listener ignores clicks until the re-enable it posts to the main thread runs.
    // A quick double tap therefore calls toggleDisplayPassword() once. The flag is shared by all
    // such listeners, so it also swallows an immediate tap on the other two buttons.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.toggleDisplayPassword();
      }
    });
    target.mErrorView = Utils.findRequiredViewAsType(source, R.id.text_view_error, "field 'mErrorView'", TextView.class);
    target.mFlavorView = Utils.findRequiredViewAsType(source, R.id.text_view_flavor, "field 'mFlavorView'", TextView.class);
    target.mSavePasswordView = Utils.findRequiredViewAsType(source, R.id.checkbox_save_password, "field 'mSavePasswordView'", CheckBox.class);
    // Both login view groups and the footer are bound as plain View. Any widget class is accepted
    // for these ids, and only View methods are available without a cast.
    target.mLoginAccessViewGroup = Utils.findRequiredView(source, R.id.view_group_passport_login_access, "field 'mLoginAccessViewGroup'");
    target.mLoginAdminViewGroup = Utils.findRequiredView(source, R.id.view_group_passport_login_vinadata, "field 'mLoginAdminViewGroup'");
    target.mSlideToActView = Utils.findRequiredViewAsType(source, R.id.slide_to_act_view, "field 'mSlideToActView'", SlideToActView.class);
    target.loginFooterView = Utils.findRequiredView(source, R.id.view_login_footer, "field 'loginFooterView'");
    view = Utils.findRequiredView(source, R.id.button_passport_sso_login, "field 'btnSsoLogin' and method 'onLoginSSO'");
    target.btnSsoLogin = Utils.castView(view, R.id.button_passport_sso_login, "field 'btnSsoLogin'", TextView.class);
    ssoLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onLoginSSO();
      }
    });
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view_frame, "field 'loadingView'", FrameLayout.class);
    // The back button has no field, only a handler, so goBackView is the binding's sole reference
    // to it.
    view = Utils.findRequiredView(source, R.id.btn_go_back, "method 'onGoBack'");
    goBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onGoBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PassportXActivity target = this.target;
    // Clearing this.target first turns a repeated unbind() into this exception, instead of a
    // NullPointerException on the listener views that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUserView = null;
    target.mPassView = null;
    target.btnTogglePassword = null;
    target.mErrorView = null;
    target.mFlavorView = null;
    target.mSavePasswordView = null;
    target.mLoginAccessViewGroup = null;
    target.mLoginAdminViewGroup = null;
    target.mSlideToActView = null;
    target.loginFooterView = null;
    target.btnSsoLogin = null;
    target.loadingView = null;

    // Listeners are removed before the stored views are dropped. Nulling the views first would
    // leave handlers attached that still reach the captured activity.
    togglePasswordView.setOnClickListener(null);
    togglePasswordView = null;
    ssoLoginView.setOnClickListener(null);
    ssoLoginView = null;
    goBackView.setOnClickListener(null);
    goBackView = null;
  }
}
