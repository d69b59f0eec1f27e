/*
 * Wires an AddCameraOptionActivity to its layout by storing the toolbar and local-add button in
 * fields. It also routes clicks on the local and box buttons to the activity's two handler
 * methods. Each clickable view is also kept in this binding, so unbind can detach its listener and
 * drop the activity field references. Construction must come before unbind, and unbind works once;
 * a second call throws.
 */
package vn.com.quadeno.vcloudcam.ui.camera_management.add_camera_option;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.com.quadeno.vcloudcam.R;

public final class AddCameraOptionActivity_ViewBinding implements Unbinder {
  private AddCameraOptionActivity target;

  /**
   * Kept so unbind can remove the click listener from the local-add button.
   */
  private View buttonAddCameraLocalView;

  /**
   * The box button has no activity field and is kept only here, so unbind can still reach it to
   * remove its listener.
   */
  private View buttonAddCameraVboxView;

  @UiThread
  public AddCameraOptionActivity_ViewBinding(AddCameraOptionActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredView(source, R.id.toolbar_customize, "field 'mToolbar'");
    // This one lookup both fills the buttonAddCameraLocal field and supplies the view for the
    // click handler, which is why the message names the field and the method.
    view = Utils.findRequiredView(source, R.id.button_add_camera_local, "field 'buttonAddCameraLocal' and method 'onButtonAddCameraLocalClick'");
    target.buttonAddCameraLocal = view;
    buttonAddCameraLocalView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap calls the handler once.
    // The anonymous listener captures target, which keeps the activity reachable from the view
    // until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonAddCameraLocalClick();
      }
    });
    // Looked up for its click handler only; no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.button_add_camera_vbox, "method 'onButtonAddCameraThroughBoxClick'");
    buttonAddCameraVboxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonAddCameraThroughBoxClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddCameraOptionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes any repeated unbind fail at the null check.
    this.target = null;

    target.mToolbar = null;
    target.buttonAddCameraLocal = null;

    // Removing each listener drops the captured activity reference held by the view, and clicks
    // after unbind no longer reach the handlers.
    buttonAddCameraLocalView.setOnClickListener(null);
    buttonAddCameraLocalView = null;
    buttonAddCameraVboxView.setOnClickListener(null);
    buttonAddCameraVboxView = null;
  }
}
