/*
 * Wires a FooterViewHolder to its two language TextViews. The constructor looks each one up in the
 * source view, stores it in the holder's field, and attaches a debounced click listener that calls
 * the matching language-change method. The two views are also kept in private fields so that
 * unbind can detach the listeners later. Unbind works only once, after the constructor has run.
 */
package vn.com.quadeno.vcloudcam.ui.login;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.com.quadeno.vcloudcam.R;

public final class FooterViewHolder_ViewBinding implements Unbinder {
  private FooterViewHolder target;

  private View vietnameseView;

  private View englishView;

  @UiThread
  public FooterViewHolder_ViewBinding(final FooterViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and this description string names the field
    // and the method in that error message.
    view = Utils.findRequiredView(source, R.id.textview_vietnamese, "field 'txtVietnamese' and method 'onChangeVietnamese'");
    target.txtVietnamese = Utils.castView(view, R.id.textview_vietnamese, "field 'txtVietnamese'", TextView.class);
    vietnameseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onChangeVietnamese();
      }
    });
    view = Utils.findRequiredView(source, R.id.textview_english, "field 'txtEnglish' and method 'onChangeEnglish'");
    target.txtEnglish = Utils.castView(view, R.id.textview_english, "field 'txtEnglish'", TextView.class);
    englishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onChangeEnglish();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FooterViewHolder target = this.target;
    // A second call finds target already null and throws, so the listeners are cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtVietnamese = null;
    target.txtEnglish = null;

    vietnameseView.setOnClickListener(null);
    vietnameseView = null;
    englishView.setOnClickListener(null);
    englishView = null;
  }
}
