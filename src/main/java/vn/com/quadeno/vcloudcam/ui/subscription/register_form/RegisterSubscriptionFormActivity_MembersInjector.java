/*
 * Dagger members injector for the registration form activity; it takes no providers, so
 * injectMembers leaves the instance untouched.
 */
package vn.com.quadeno.vcloudcam.ui.subscription.register_form;

import dagger.MembersInjector;

public final class RegisterSubscriptionFormActivity_MembersInjector
    implements MembersInjector<RegisterSubscriptionFormActivity> {
  public RegisterSubscriptionFormActivity_MembersInjector(

      ) {

  }

  @Override
  public void injectMembers(RegisterSubscriptionFormActivity instance) {
  }
}
