/*
 * Member injector for ListHubPresenter whose injectMembers does nothing; the factory performs the
 * base presenter injections.
 */
package vn.com.quadeno.vcloudcam.ui.camera;

import dagger.MembersInjector;

public final class ListHubPresenter_MembersInjector
    implements MembersInjector<ListHubPresenter> {

  @Override
  public void injectMembers(ListHubPresenter instance) {
  }
}
