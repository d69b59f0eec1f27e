/*
 * Looks up the loading row's five views under a given root view and stores them in the holder's
 * fields, and unbind() drops those references again. The constructor does every lookup at once,
 * and unbind() may run only once for each binding object.
 */
package vn.com.quadeno.vcloudcam.ui.notification.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.quadeno.vcloudcam.R;

public final class LoadingViewHolder_ViewBinding implements Unbinder {
  private LoadingViewHolder target;

  @UiThread
  public LoadingViewHolder_ViewBinding(LoadingViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view found is not an instance of
    // the given class, so the row layout must contain all five ids.
    target.offsetLabel = Utils.findRequiredViewAsType(source, R.id.offset_label, "field 'offsetLabel'", TextView.class);
    target.totalLabel = Utils.findRequiredViewAsType(source, R.id.total_label, "field 'totalLabel'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.loading_process_view, "field 'progressBar'", ProgressBar.class);
    target.loadMoreBtn = Utils.findRequiredViewAsType(source, R.id.button_load_more, "field 'loadMoreBtn'", Button.class);
    target.no_result_view = Utils.findRequiredViewAsType(source, R.id.no_result_view, "field 'no_result_view'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoadingViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.offsetLabel = null;
    target.totalLabel = null;
    target.progressBar = null;
    target.loadMoreBtn = null;
    target.no_result_view = null;
  }
}
