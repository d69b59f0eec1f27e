/*
 * ButterKnife binding for a payment history row: the constructor fills the holder's six text
 * fields from views found by id in the row, and unbind releases the holder.
 */
package vn.com.quadeno.vcloudcam.ui.subscription.subscription_history;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.quadeno.vcloudcam.R;

/**
 * Binds a payment row's texts for SubscriptionHistoryActivity.PaymentHistoryHolder.
 */
public final class SubscriptionHistoryActivity$PaymentHistoryHolder_ViewBinding implements Unbinder {
  private SubscriptionHistoryActivity.PaymentHistoryHolder target;

  @UiThread
  public SubscriptionHistoryActivity$PaymentHistoryHolder_ViewBinding(SubscriptionHistoryActivity.PaymentHistoryHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not an AppCompatTextView; the quoted
    // string names the field in that error.
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", AppCompatTextView.class);
    target.txtExpirationDate = Utils.findRequiredViewAsType(source, R.id.txtExpirationDate, "field 'txtExpirationDate'", AppCompatTextView.class);
    target.txtTotalPayment = Utils.findRequiredViewAsType(source, R.id.txtTotalPayment, "field 'txtTotalPayment'", AppCompatTextView.class);
    target.txtTransactionTime = Utils.findRequiredViewAsType(source, R.id.txtTransactionTime, "field 'txtTransactionTime'", AppCompatTextView.class);
    target.txtOrderId = Utils.findRequiredViewAsType(source, R.id.txtOrderId, "field 'txtOrderId'", AppCompatTextView.class);
    target.txtPaymentMethod = Utils.findRequiredViewAsType(source, R.id.txtPaymentMethod, "field 'txtPaymentMethod'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    // Only the reference to the holder is cleared; the holder's fields keep their views after
    // unbind.
    this.target = null;
  }
}
