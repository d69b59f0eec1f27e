/*
 * Member injector for ViewerLoginPresenter whose injectMembers is empty, so calling it changes
 * nothing.
 */
package vn.com.quadeno.vcloudcam.ui.login;

import dagger.MembersInjector;

public final class ViewerLoginPresenter_MembersInjector implements MembersInjector<ViewerLoginPresenter> {
  @Override
  public void injectMembers(ViewerLoginPresenter instance) {}
}
