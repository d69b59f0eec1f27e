/*
 * Dagger members injector for the banner activity; it has no providers, so injectMembers does
 * nothing.
 */
package vn.com.quadeno.vcloudcam.ui.subscription;

import dagger.MembersInjector;

public final class SubscriptionBannerActivity_MembersInjector implements MembersInjector<SubscriptionBannerActivity> {
  public SubscriptionBannerActivity_MembersInjector() {

  }

  @Override
  public void injectMembers(SubscriptionBannerActivity instance) {
  }
}
