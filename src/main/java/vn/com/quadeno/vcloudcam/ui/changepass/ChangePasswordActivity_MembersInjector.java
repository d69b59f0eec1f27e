/*
 * Injector for the change-password screen; injectMembers leaves the given instance untouched.
 */
package vn.com.quadeno.vcloudcam.ui.changepass;

import dagger.MembersInjector;

public final class ChangePasswordActivity_MembersInjector implements MembersInjector<ChangePasswordActivity> {
  @Override
  public void injectMembers(ChangePasswordActivity instance) {
  }
}
