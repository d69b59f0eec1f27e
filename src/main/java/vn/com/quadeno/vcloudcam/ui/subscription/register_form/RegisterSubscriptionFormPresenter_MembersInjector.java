/*
 * Dagger members injector for the registration form presenter; it holds no providers, so
 * injectMembers leaves the instance unchanged.
 */
package vn.com.quadeno.vcloudcam.ui.subscription.register_form;

import dagger.MembersInjector;

public final class RegisterSubscriptionFormPresenter_MembersInjector implements MembersInjector<RegisterSubscriptionFormPresenter> {
  public RegisterSubscriptionFormPresenter_MembersInjector(
    ) {

  }

  @Override
  public void injectMembers(RegisterSubscriptionFormPresenter instance) {
  }
}
