/*
 * Dagger members injector for the activity; injectMembers takes no providers and changes nothing.
 */
package vn.com.quadeno.vcloudcam.ui.subscription;

import dagger.MembersInjector;

public final class SubscriptionActivity_MembersInjector implements MembersInjector<SubscriptionActivity> {
  public SubscriptionActivity_MembersInjector() {

  }

  @Override
  public void injectMembers(SubscriptionActivity instance) {
  }
}
