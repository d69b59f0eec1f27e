/*
 * Binds the order-confirmation screen into the activity. It finds the toolbar, two user-info
 * containers, two action buttons and fourteen text views under a root view and assigns them to the
 * activity's fields. unbind() nulls the same seventeen fields in the same order, and may run once.
 * Every id is required, so removing a view from the layout makes construction throw.
 */
package vn.com.quadeno.vcloudcam.ui.order_confirmation;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.quadeno.vcloudcam.R;

public final class OrderConfirmationActivity_ViewBinding implements Unbinder {
  private OrderConfirmationActivity target;

  @UiThread
  public OrderConfirmationActivity_ViewBinding(OrderConfirmationActivity target, View source) {
    this.target = target;

    // The toolbar and the two user-info containers are bound as plain View. Any widget class is
    // accepted for these ids, and callers get only View methods without casting.
    target.mToolbar = Utils.findRequiredView(source, R.id.toolbar_customize, "field 'mToolbar'");
    target.viewAddUserInfo = Utils.findRequiredView(source, R.id.view_add_user_info, "field 'viewAddUserInfo'");
    target.viewUserInfo = Utils.findRequiredView(source, R.id.view_user_info, "field 'viewUserInfo'");
    // The update and change controls must be AppCompatTextView or a subclass. A plain TextView
    // under these ids fails the type check.
    target.buttonUpdate = Utils.findRequiredViewAsType(source, R.id.btn_update_user_info, "field 'buttonUpdate'", AppCompatTextView.class);
    target.buttonChange = Utils.findRequiredViewAsType(source, R.id.btn_change_user_info, "field 'buttonChange'", AppCompatTextView.class);
    // Ids prefixed text_ feed the txtSubs fields, while ids prefixed txt_ feed the name, phone,
    // email and address fields. The two prefixes are easy to mix up when editing the layout.
    target.txtSubsName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'txtSubsName'", TextView.class);
    target.txtSubsNumberCamera = Utils.findRequiredViewAsType(source, R.id.text_number_camera, "field 'txtSubsNumberCamera'", TextView.class);
    target.txtSubsExpired = Utils.findRequiredViewAsType(source, R.id.text_expired, "field 'txtSubsExpired'", TextView.class);
    target.txtSubsAmount = Utils.findRequiredViewAsType(source, R.id.text_amount, "field 'txtSubsAmount'", TextView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtNumberPhone = Utils.findRequiredViewAsType(source, R.id.txt_phone_number, "field 'txtNumberPhone'", TextView.class);
    target.txtEmail = Utils.findRequiredViewAsType(source, R.id.txt_email, "field 'txtEmail'", TextView.class);
    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txtAddress'", TextView.class);
    target.txtWard = Utils.findRequiredViewAsType(source, R.id.txt_ward, "field 'txtWard'", TextView.class);
    target.txtDistrict = Utils.findRequiredViewAsType(source, R.id.txt_district, "field 'txtDistrict'", TextView.class);
    target.txtProvince = Utils.findRequiredViewAsType(source, R.id.txt_province, "field 'txtProvince'", TextView.class);
    target.txtGiveTitle = Utils.findRequiredViewAsType(source, R.id.give_title, "field 'txtGiveTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderConfirmationActivity target = this.target;
    // Clearing this.target first means a repeated unbind() throws here rather than running the
    // nulling steps again. Any field added to the constructor needs a matching null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.viewAddUserInfo = null;
    target.viewUserInfo = null;
    target.buttonUpdate = null;
    target.buttonChange = null;
    target.txtSubsName = null;
    target.txtSubsNumberCamera = null;
    target.txtSubsExpired = null;
    target.txtSubsAmount = null;
    target.txtName = null;
    target.txtNumberPhone = null;
    target.txtEmail = null;
    target.txtAddress = null;
    target.txtWard = null;
    target.txtDistrict = null;
    target.txtProvince = null;
    target.txtGiveTitle = null;
  }
}
