/*
 * Connects the local camera list header's title view to its holder on construction and releases
 * the holder on unbind.
 */
package vn.com.quadeno.vcloudcam.ui.localcamera;

import android.widget.TextView;
import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds the row views of LocalCameraActivity.HeaderLocalCameraViewHolder (the ids of its @BindView fields).
 */
public final class LocalCameraActivity$HeaderLocalCameraViewHolder_ViewBinding implements Unbinder {
  private LocalCameraActivity.HeaderLocalCameraViewHolder target;

  @UiThread
  public LocalCameraActivity$HeaderLocalCameraViewHolder_ViewBinding(LocalCameraActivity.HeaderLocalCameraViewHolder target, View source) {
    this.target = target;

    // The lookup uses the platform id android.R.id.text1; a header layout without a TextView of
    // that id makes construction throw.
    target.title = Utils.findRequiredViewAsType(source, android.R.id.text1, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    this.target = null;
  }
}
