/*
 * Dagger members injector for the banner presenter; it holds no providers and injectMembers leaves
 * the instance as is.
 */
package vn.com.quadeno.vcloudcam.ui.subscription;

import dagger.MembersInjector;

public final class SubscriptionBannerPresenter_MembersInjector implements MembersInjector<SubscriptionBannerPresenter> {
  public SubscriptionBannerPresenter_MembersInjector(
    ) {

  }

  @Override
  public void injectMembers(SubscriptionBannerPresenter instance) {
  }
}
