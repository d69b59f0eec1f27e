/*
 * Member injector for WelcomePresenter. injectMembers is empty and sets nothing.
 */
package vn.com.quadeno.vcloudcam.ui.login;

import dagger.MembersInjector;

public final class WelcomePresenter_MembersInjector implements MembersInjector<WelcomePresenter> {
  @Override
  public void injectMembers(WelcomePresenter instance) {}
}
