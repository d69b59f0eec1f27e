/*
 * Member injector for MainPresenter. injectMembers has an empty body and sets nothing.
 */
package vn.com.quadeno.vcloudcam.ui.main;

import dagger.MembersInjector;

public final class MainPresenter_MembersInjector implements MembersInjector<MainPresenter> {
  @Override
  public void injectMembers(MainPresenter instance) {}
}
