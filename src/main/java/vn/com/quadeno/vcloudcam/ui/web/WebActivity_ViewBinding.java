/*
 * Binds the web screen's web view and back/forward container into the activity, and wires two
 * buttons to its onBackInWeb and onForwardInWeb handlers. The button views are held in fields so
 * that unbind can detach their listeners.
 */
package vn.com.quadeno.vcloudcam.ui.web;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.com.quadeno.vcloudcam.R;

public final class WebActivity_ViewBinding implements Unbinder {
  private WebActivity target;

  /**
   * Kept only so that unbind can remove the click listener; the activity itself never receives
   * this view.
   */
  private View buttonLeftWeb;

  private View buttonRightWeb;

  @UiThread
  public WebActivity_ViewBinding(final WebActivity target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
    target.mBackForwardView = Utils.findRequiredView(source, R.id.view_back_forward_container, "field 'mBackForwardView'");
    buttonLeftWeb = Utils.findRequiredView(source, R.id.button_left_web, "method 'onBackInWeb'");
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // fast double tap calls the handler once.
    buttonLeftWeb.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackInWeb();
      }
    });
    buttonRightWeb = Utils.findRequiredView(source, R.id.button_right_web, "method 'onForwardInWeb'");
    buttonRightWeb.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onForwardInWeb();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.mBackForwardView = null;

    // Listeners are removed before the fields are nulled, so the anonymous listeners, which
    // capture target, no longer keep the activity reachable from the buttons.
    buttonLeftWeb.setOnClickListener(null);
    buttonLeftWeb = null;
    buttonRightWeb.setOnClickListener(null);
    buttonRightWeb = null;
  }
}
