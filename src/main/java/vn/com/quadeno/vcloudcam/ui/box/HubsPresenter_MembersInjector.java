/*
 * Performs no injection into the hubs presenter beyond rejecting a null instance with a
 * NullPointerException.
 */
package vn.com.quadeno.vcloudcam.ui.box;

import dagger.MembersInjector;

public final class HubsPresenter_MembersInjector implements MembersInjector<HubsPresenter> {

  @SuppressWarnings("unchecked")
  @Override
  public void injectMembers(HubsPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
  }
}
