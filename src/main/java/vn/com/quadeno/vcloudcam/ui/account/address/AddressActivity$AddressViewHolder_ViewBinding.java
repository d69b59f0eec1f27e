/*
 * Fills the view fields of an address row holder from its root view when constructed, and releases
 * the holder reference on unbind.
 */
package vn.com.quadeno.vcloudcam.ui.account.address;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.quadeno.vcloudcam.R;

/**
 * Binds an address row's text, radio icon and row holder for AddressActivity.AddressViewHolder.
 */
public final class AddressActivity$AddressViewHolder_ViewBinding implements Unbinder {
  private AddressActivity.AddressViewHolder target;

  @UiThread
  public AddressActivity$AddressViewHolder_ViewBinding(AddressActivity.AddressViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row or the view has another type, so a
    // layout change fails at bind time.
    target.addressText = Utils.findRequiredViewAsType(source, R.id.item_text_address, "field 'addressText'", TextView.class);
    target.addressRadioBTn = Utils.findRequiredViewAsType(source, R.id.radiobutton_address, "field 'addressRadioBTn'", ImageView.class);
    target.itemAddHolder = Utils.findRequiredView(source, R.id.item_address_holder, "field 'itemAddHolder'");
  }

  @Override
  public void unbind() {
    // Only this binding's reference is cleared; the holder's fields keep their views.
    this.target = null;
  }
}
