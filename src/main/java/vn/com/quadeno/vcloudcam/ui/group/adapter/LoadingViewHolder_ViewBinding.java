/*
 * Binds the loading row of the group list. The offset and total labels, progress bar, load-more
 * button and no-result container are found in the row view and assigned to the holder. unbind
 * clears them again after checking that the holder is still bound. No click listener is set here
 * for the load-more button.
 */
package vn.com.quadeno.vcloudcam.ui.group.adapter;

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
    if (target == null) {
      return;
    }

    // Cleared before the fields, so a repeated unbind takes the early return.
    this.target = null;

    target.offsetLabel = null;
    target.totalLabel = null;
    target.progressBar = null;
    target.loadMoreBtn = null;
    target.no_result_view = null;
  }
}
