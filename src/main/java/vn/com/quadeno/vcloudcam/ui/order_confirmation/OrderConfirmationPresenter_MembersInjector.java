/*
 * Meets Dagger's member-injection contract for the order-confirmation presenter but injects
 * nothing, so the instance is returned untouched.
 */
package vn.com.quadeno.vcloudcam.ui.order_confirmation;

import dagger.MembersInjector;

public final class OrderConfirmationPresenter_MembersInjector implements MembersInjector<OrderConfirmationPresenter> {
  @Override
  public void injectMembers(OrderConfirmationPresenter instance) {
    // No members are injected here.
  }

}
