/*
 * Dagger members injector for the presenter; with no providers, injectMembers does nothing to the
 * instance.
 */
package vn.com.quadeno.vcloudcam.ui.subscription;

import dagger.MembersInjector;

public final class ActiveSubscriptionPresenter_MembersInjector implements MembersInjector<ActiveSubscriptionPresenter> {
  public ActiveSubscriptionPresenter_MembersInjector(
      ) {
  }

  @Override
  public void injectMembers(ActiveSubscriptionPresenter instance) {
  }
}
