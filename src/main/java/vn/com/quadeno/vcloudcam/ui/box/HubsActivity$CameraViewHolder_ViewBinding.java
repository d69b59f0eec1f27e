/*
 * Binds a camera row of the hubs list: the state icon goes into checkButton as an ImageView and
 * the name text into nameView.
 */
package vn.com.quadeno.vcloudcam.ui.box;

import android.widget.ImageView;
import android.widget.TextView;
import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.quadeno.vcloudcam.R;

/**
 * Binds the row views of HubsActivity.CameraViewHolder (the ids of its @BindView fields).
 */
public final class HubsActivity$CameraViewHolder_ViewBinding implements Unbinder {
  private HubsActivity.CameraViewHolder target;

  @UiThread
  public HubsActivity$CameraViewHolder_ViewBinding(HubsActivity.CameraViewHolder target, View source) {
    this.target = target;

    // Both lookups are required, so a row layout lacking image_view_state or text_view_name throws
    // when the holder is built.
    target.checkButton = Utils.findRequiredViewAsType(source, R.id.image_view_state, "field 'checkButton'", ImageView.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.text_view_name, "field 'nameView'", TextView.class);
  }

  @Override
  public void unbind() {
    this.target = null;
  }
}
