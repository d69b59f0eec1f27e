/*
 * Binds the hubs list header's title when the holder is constructed and forgets the holder on
 * unbind.
 */
package vn.com.quadeno.vcloudcam.ui.box;

import android.widget.TextView;
import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds the row views of HubsActivity.HeaderHubViewHolder (the ids of its @BindView fields).
 */
public final class HubsActivity$HeaderHubViewHolder_ViewBinding implements Unbinder {
  private HubsActivity.HeaderHubViewHolder target;

  @UiThread
  public HubsActivity$HeaderHubViewHolder_ViewBinding(HubsActivity.HeaderHubViewHolder target, View source) {
    this.target = target;

    // The title uses the framework id android.R.id.text1, so the header layout must contain a
    // TextView with that id.
    target.title = Utils.findRequiredViewAsType(source, android.R.id.text1, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    this.target = null;
  }
}
