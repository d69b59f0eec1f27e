/*
 * Dagger members injector for the activity: it takes no providers, so injectMembers leaves the
 * instance unchanged.
 */
package vn.com.quadeno.vcloudcam.ui.subscription;

import dagger.MembersInjector;

public final class ActiveSubscriptionActivity_MembersInjector implements MembersInjector<ActiveSubscriptionActivity> {
  public ActiveSubscriptionActivity_MembersInjector() {  }

  @Override
  public void injectMembers(ActiveSubscriptionActivity instance) {
  }
}
