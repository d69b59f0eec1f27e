/*
 * ButterKnife binding for the subscription list's header holder: the constructor looks up the
 * platform's text1 view in the row and assigns it to title, throwing if it is missing or not a
 * TextView; unbind only drops the holder reference.
 */
package vn.com.quadeno.vcloudcam.ui.subscription;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds the header title for SubscriptionActivity.HeaderSubscriptionViewHolder.
 */
public final class SubscriptionActivity$HeaderSubscriptionViewHolder_ViewBinding implements Unbinder {
  private SubscriptionActivity.HeaderSubscriptionViewHolder target;

  @UiThread
  public SubscriptionActivity$HeaderSubscriptionViewHolder_ViewBinding(SubscriptionActivity.HeaderSubscriptionViewHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, android.R.id.text1, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    this.target = null;
  }
}
