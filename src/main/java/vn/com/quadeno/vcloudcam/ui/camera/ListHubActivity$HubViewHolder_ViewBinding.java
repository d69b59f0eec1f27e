/*
 * Assigns a hub row's serial, model, action button and name views to ListHubActivity.HubViewHolder
 * when constructed; unbind clears only the reference to the holder.
 */
package vn.com.quadeno.vcloudcam.ui.camera;

import android.widget.Button;
import android.widget.TextView;
import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.quadeno.vcloudcam.R;

/**
 * Binds the row views of ListHubActivity.HubViewHolder (the ids of its @BindView fields).
 */
public final class ListHubActivity$HubViewHolder_ViewBinding implements Unbinder {
  private ListHubActivity.HubViewHolder target;

  @UiThread
  public ListHubActivity$HubViewHolder_ViewBinding(ListHubActivity.HubViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws if its id is missing from the row or the view is not of the
    // named type.
    target.serialView = Utils.findRequiredViewAsType(source, R.id.text_view_hub_serial, "field 'serialView'", TextView.class);
    target.modelView = Utils.findRequiredViewAsType(source, R.id.text_view_hub_model, "field 'modelView'", TextView.class);
    // actionButton must be a Button, not just any view.
    target.actionButton = Utils.findRequiredViewAsType(source, R.id.button_action, "field 'actionButton'", Button.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.text_view_hub_name, "field 'nameView'", TextView.class);
  }

  @Override
  public void unbind() {
    this.target = null;
  }
}
