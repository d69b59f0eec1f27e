/*
 * Binds the camera-group screen's toolbar, search box, empty-state view and clear-text button to
 * the activity, and routes clicks on that button to onClearText. unbind reverses this by clearing
 * the fields and the click listener.
 */
package vn.com.quadeno.vcloudcam.ui.group;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.com.quadeno.vcloudcam.R;

public final class GroupCameraActivity_ViewBinding implements Unbinder {
  private GroupCameraActivity target;

  /**
   * Kept so unbind can detach the click listener, which holds a reference to the activity.
   */
  private View clearTextBtnView;

  @UiThread
  public GroupCameraActivity_ViewBinding(GroupCameraActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredView(source, R.id.toolbar_customize, "field 'mToolbar'");
    target.editTextSearch = Utils.findRequiredViewAsType(source, R.id.txt_search_cameragroup, "field 'editTextSearch'", EditText.class);
    target.emptyLayout = Utils.findRequiredView(source, R.id.empty_layout, "field 'emptyLayout'");
    View clearTextBtnView = Utils.findRequiredView(source, R.id.button_clear_text, "field 'clearTextBtn' and method 'onClearText'");
    target.clearTextBtn = Utils.castView(clearTextBtnView, R.id.button_clear_text, "field 'clearTextBtn'", ImageView.class);
    this.clearTextBtnView = clearTextBtnView;
    // The debouncing listener ignores further clicks until the main thread posts its reset, so a
    // double tap calls onClearText once.
    clearTextBtnView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClearText();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupCameraActivity target = this.target;
    // A second unbind returns here, before clearTextBtnView, which is already null by then, would
    // be dereferenced.
    if (target == null) {
      return;
    }

    this.target = null;

    target.mToolbar = null;
    target.editTextSearch = null;
    target.emptyLayout = null;
    target.clearTextBtn = null;

    clearTextBtnView.setOnClickListener(null);
    clearTextBtnView = null;
  }
}
