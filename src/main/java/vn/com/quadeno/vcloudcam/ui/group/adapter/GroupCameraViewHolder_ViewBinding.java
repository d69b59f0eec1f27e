/*
 * Binds one camera-group list row. The item and message containers, expand icon, name label, state
 * icon and the view group that holds the group's cameras are looked up in the row view and set on
 * the holder. unbind nulls them all, so the holder no longer references the row's views.
 */
package vn.com.quadeno.vcloudcam.ui.group.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.quadeno.vcloudcam.R;

public class GroupCameraViewHolder_ViewBinding implements Unbinder {
  private GroupCameraViewHolder target;

  @UiThread
  public GroupCameraViewHolder_ViewBinding(GroupCameraViewHolder target, View source) {
    this.target = target;

    // Throws at bind time if the row layout lacks this id.
    target.contentItem = Utils.findRequiredView(source, R.id.content_item, "field 'contentItem'");
    target.contentMessage = Utils.findRequiredView(source, R.id.content_message, "field 'contentMessage'");
    target.expandIcon = Utils.findRequiredViewAsType(source, R.id.image_view_expand, "field 'expandIcon'", ImageView.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.text_view_name, "field 'nameView'", TextView.class);
    target.stateView = Utils.findRequiredViewAsType(source, R.id.image_view_state, "field 'stateView'", ImageView.class);
    target.cameraGroups = Utils.findRequiredViewAsType(source, R.id.view_group_cameras, "field 'cameraGroups'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupCameraViewHolder target = this.target;
    // Makes unbind idempotent: after the first call target is null, so later calls do nothing.
    if (target == null) {
      return;
    }

    this.target = null;

    target.contentItem = null;
    target.contentMessage = null;
    target.expandIcon = null;
    target.nameView = null;
    target.stateView = null;
    target.cameraGroups = null;
  }
}
