/*
 * Finds the carousel, toolbar, terms view and accept checkbox in the root view and stores them in
 * the activity, and routes clicks on the terms-of-service button to the activity's handler. unbind
 * nulls those fields and removes the click listener; after the first call it throws.
 */
package vn.com.quadeno.vcloudcam.ui.subscription;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jama.carouselview.CarouselView;

import vn.com.quadeno.vcloudcam.R;

public final class SubscriptionBannerActivity_ViewBinding implements Unbinder {
  private SubscriptionBannerActivity target;

  /**
   * Kept only so unbind can remove the listener, since the activity has no field for this button.
   */
  private View termOfServiceButton;

  @UiThread
  public SubscriptionBannerActivity_ViewBinding(SubscriptionBannerActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not a CarouselView.
    target.carouselView = Utils.findRequiredViewAsType(source, R.id.carouselView, "field 'carouselView'", CarouselView.class);
    target.mToolbar = Utils.findRequiredView(source, R.id.toolbar_customize, "field 'mToolbar'");
    target.termView = Utils.findRequiredView(source, R.id.term_view, "field 'termView'");
    target.mAcceptTermView = Utils.findRequiredViewAsType(source, R.id.checkbox_accept_term, "field 'mAcceptTermView'", CheckBox.class);
    // Fails if the id is missing, naming the handler method in the message.
    view = Utils.findRequiredView(source, R.id.btn_term_of_service, "method 'onClickTermOfService'");
    termOfServiceButton = view;
    // The debouncing listener ignores rapid repeat clicks, so one burst of taps runs the handler
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickTermOfService();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SubscriptionBannerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.carouselView = null;
    target.mToolbar = null;
    target.termView = null;
    target.mAcceptTermView = null;

    // Removing the listener drops the anonymous class, which holds the activity as target.
    termOfServiceButton.setOnClickListener(null);
    termOfServiceButton = null;
  }
}
