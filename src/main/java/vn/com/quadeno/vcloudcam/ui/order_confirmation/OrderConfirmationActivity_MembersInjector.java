/*
 * Meets Dagger's member-injection contract for the order-confirmation activity but injects
 * nothing, so calling it changes no fields.
 */
package vn.com.quadeno.vcloudcam.ui.order_confirmation;

import dagger.MembersInjector;

public final class OrderConfirmationActivity_MembersInjector implements MembersInjector<OrderConfirmationActivity> {
  @Override
  public void injectMembers(OrderConfirmationActivity instance) {
    // No members are injected here.
  }

}
