/*
 * Dagger member injector for ListHubActivity; injectMembers sets nothing on the activity.
 */
package vn.com.quadeno.vcloudcam.ui.camera;

import dagger.MembersInjector;

public final class ListHubActivity_MembersInjector
    implements MembersInjector<ListHubActivity> {

  @Override
  public void injectMembers(ListHubActivity instance) {
  }
}
