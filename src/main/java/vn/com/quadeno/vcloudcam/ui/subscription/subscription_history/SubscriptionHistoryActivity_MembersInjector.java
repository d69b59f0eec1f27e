/*
 * Dagger members injector for the subscription history screen; injectMembers sets no fields.
 */
package vn.com.quadeno.vcloudcam.ui.subscription.subscription_history;

import dagger.MembersInjector;

public final class SubscriptionHistoryActivity_MembersInjector implements MembersInjector<SubscriptionHistoryActivity> {

  @Override
  public void injectMembers(SubscriptionHistoryActivity instance) {

  }

}
