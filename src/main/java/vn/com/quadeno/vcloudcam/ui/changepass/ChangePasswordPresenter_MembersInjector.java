/*
 * Injector for the change-password presenter; injectMembers sets nothing on the instance.
 */
package vn.com.quadeno.vcloudcam.ui.changepass;

import dagger.MembersInjector;

public final class ChangePasswordPresenter_MembersInjector implements MembersInjector<ChangePasswordPresenter> {
  @Override
  public void injectMembers(ChangePasswordPresenter instance) {
  }
}
