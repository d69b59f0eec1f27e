/*
 * Dagger members injector for the presenter; with no providers, injectMembers changes nothing.
 */
package vn.com.quadeno.vcloudcam.ui.subscription;

import dagger.MembersInjector;

public final class SubscriptionPresenter_MembersInjector implements MembersInjector<SubscriptionPresenter> {
  public SubscriptionPresenter_MembersInjector(
    ) {

  }

  @Override
  public void injectMembers(SubscriptionPresenter instance) {
  }
}
