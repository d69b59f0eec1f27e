/*
 * Dagger members injector for the subscription history presenter; injectMembers sets no fields.
 */
package vn.com.quadeno.vcloudcam.ui.subscription.subscription_history;

import dagger.MembersInjector;

public final class SubscriptionHistoryPresenter_MembersInjector implements MembersInjector<SubscriptionHistoryPresenter> {

  @Override
  public void injectMembers(SubscriptionHistoryPresenter instance) {

  }

}
