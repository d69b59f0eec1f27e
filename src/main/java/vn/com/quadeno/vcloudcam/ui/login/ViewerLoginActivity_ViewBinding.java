/*
 * Binds a ViewerLoginActivity to its layout. The constructor looks up the settings-menu button and
 * the Google login view, stores them in the activity, and attaches debounced click listeners that
 * call onShowMenu and onGoogleLogin. It then fills the loading frame and footer fields, which get
 * no listeners. Only the two clickable views are kept here, because unbind needs them to remove
 * their listeners after it nulls every activity field.
 */
package vn.com.quadeno.vcloudcam.ui.login;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.com.quadeno.vcloudcam.R;

public final class ViewerLoginActivity_ViewBinding implements Unbinder {
  private ViewerLoginActivity target;

  private View menuSettingView;

  private View googleLoginView;

  @UiThread
  public ViewerLoginActivity_ViewBinding(final ViewerLoginActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_setting_menu, "field 'btnMenuSetting' and method 'onShowMenu'");
    target.btnMenuSetting = Utils.castView(view, R.id.btn_setting_menu, "field 'btnMenuSetting'", ImageButton.class);
    menuSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShowMenu();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_google_login, "field 'btnGoogleLogin' and method 'onGoogleLogin'");
    // This view is assigned as a plain View with no cast, so any view type under this id is
    // accepted.
    target.btnGoogleLogin = view;
    googleLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGoogleLogin();
      }
    });
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view_frame, "field 'loadingView'", FrameLayout.class);
    target.loginFooterView = Utils.findRequiredView(source, R.id.view_login_footer, "field 'loginFooterView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewerLoginActivity target = this.target;
    // target doubles as the bound flag, so a second call throws here because the first call set it
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnMenuSetting = null;
    target.btnGoogleLogin = null;
    target.loadingView = null;
    target.loginFooterView = null;

    menuSettingView.setOnClickListener(null);
    menuSettingView = null;
    googleLoginView.setOnClickListener(null);
    googleLoginView = null;
  }
}
