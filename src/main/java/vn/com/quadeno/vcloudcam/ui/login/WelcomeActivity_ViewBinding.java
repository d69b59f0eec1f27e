/*
 * Binds a WelcomeActivity to its layout. The constructor fills the footer, settings-menu button
 * and loading frame fields. It attaches debounced click listeners to four views: the settings
 * menu, plus three login buttons that call onClickVNGCloudButton, onClickLoginGoogleButton and
 * onClickLoginSharedButton. The three login buttons are not stored in the activity. They are kept
 * only in this object's fields so that unbind can clear their listeners later.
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

public final class WelcomeActivity_ViewBinding implements Unbinder {
  private WelcomeActivity target;

  private View menuSettingView;

  private View vngCloudView;

  private View googleView;

  private View sharedView;

  @UiThread
  public WelcomeActivity_ViewBinding(final WelcomeActivity target, View source) {
    this.target = target;

    View view;
    target.loginFooterView = Utils.findRequiredView(source, R.id.view_login_footer, "field 'loginFooterView'");
    view = Utils.findRequiredView(source, R.id.btn_setting_menu_welcome, "field 'btnMenuSetting' and method 'onShowMenu'");
    target.btnMenuSetting = Utils.castView(view, R.id.btn_setting_menu_welcome, "field 'btnMenuSetting'", ImageButton.class);
    menuSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShowMenu();
      }
    });
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view_frame, "field 'loadingView'", FrameLayout.class);
    // This view is found by id only for its click handler, so the description names just the
    // method. A missing view still throws.
    view = Utils.findRequiredView(source, R.id.button_vngcloud, "method 'onClickVNGCloudButton'");
    vngCloudView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickVNGCloudButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_google, "method 'onClickLoginGoogleButton'");
    googleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickLoginGoogleButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_shared, "method 'onClickLoginSharedButton'");
    sharedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickLoginSharedButton();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WelcomeActivity target = this.target;
    // A non-null target means the bindings are live. The first unbind nulls it, so a second unbind
    // throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginFooterView = null;
    target.btnMenuSetting = null;
    target.loadingView = null;

    // Listeners are cleared on all four clickable views, including the three with no activity
    // field, so none of them keeps calling into the activity after unbind.
    menuSettingView.setOnClickListener(null);
    menuSettingView = null;
    vngCloudView.setOnClickListener(null);
    vngCloudView = null;
    googleView.setOnClickListener(null);
    googleView = null;
    sharedView.setOnClickListener(null);
    sharedView = null;
  }
}
