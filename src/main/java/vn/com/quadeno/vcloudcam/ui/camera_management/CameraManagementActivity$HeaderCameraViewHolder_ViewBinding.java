/*
 * Binds the camera management list header's title when the holder is built, and forgets the holder
 * on unbind.
 */
package vn.com.quadeno.vcloudcam.ui.camera_management;

import android.widget.TextView;
import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds the row views of CameraManagementActivity.HeaderCameraViewHolder (the ids of its @BindView fields).
 */
public final class CameraManagementActivity$HeaderCameraViewHolder_ViewBinding implements Unbinder {
  private CameraManagementActivity.HeaderCameraViewHolder target;

  @UiThread
  public CameraManagementActivity$HeaderCameraViewHolder_ViewBinding(CameraManagementActivity.HeaderCameraViewHolder target, View source) {
    this.target = target;

    // Uses the framework id android.R.id.text1, so the header row must contain a TextView with
    // that id or binding throws.
    target.title = Utils.findRequiredViewAsType(source, android.R.id.text1, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    this.target = null;
  }
}
