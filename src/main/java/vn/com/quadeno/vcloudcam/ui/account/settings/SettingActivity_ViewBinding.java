/*
 * Binds SettingActivity's views. The superclass constructor first binds the drawer layout and
 * navigation view; this one then finds the toolbar, the VBox and camera setting rows and the pro
 * image, and routes clicks on the two rows to the activity's handlers. unbind undoes this in
 * reverse, clearing fields and listeners here before the superclass clears its own.
 */
package vn.com.quadeno.vcloudcam.ui.account.settings;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.com.quadeno.vcloudcam.R;
import vn.com.quadeno.vcloudcam.ui.base.BaseDrawerActivity_ViewBinding;

public final class SettingActivity_ViewBinding extends BaseDrawerActivity_ViewBinding {
  private SettingActivity target;

  private View vboxSettingView;

  private View cameraSettingView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mToolbar = Utils.findRequiredView(source, R.id.toolbar_customize, "field 'mToolbar'");
    target.vboxSetting = Utils.findRequiredView(source, R.id.vbox_setting, "field 'vboxSetting' and method 'onVBoxSettingClick'");
    // The view is kept in a field so unbind can still remove the listener after target.vboxSetting
    // is nulled.
    vboxSettingView = target.vboxSetting;
    // The debouncing listener ignores clicks until the main thread re-enables it, so a rapid
    // double tap calls the handler once.
    vboxSettingView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onVBoxSettingClick();
      }
    });
    target.cameraSetting = Utils.findRequiredView(source, R.id.camera_setting, "field 'cameraSetting' and method 'onCameraSettingClick'");
    cameraSettingView = target.cameraSetting;
    cameraSettingView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCameraSettingClick();
      }
    });
    target.proImage = Utils.findRequiredView(source, R.id.pro_image, "field 'proImage'");
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.vboxSetting = null;
    target.cameraSetting = null;
    target.proImage = null;

    // Listeners are removed through the saved views because the matching target fields were nulled
    // just above.
    vboxSettingView.setOnClickListener(null);
    vboxSettingView = null;
    cameraSettingView.setOnClickListener(null);
    cameraSettingView = null;

    super.unbind();
  }
}
