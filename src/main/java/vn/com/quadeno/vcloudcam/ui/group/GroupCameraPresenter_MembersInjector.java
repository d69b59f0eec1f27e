/*
 * Injector for the camera-group presenter; injectMembers sets no fields on it.
 */
package vn.com.quadeno.vcloudcam.ui.group;

import dagger.MembersInjector;

public final class GroupCameraPresenter_MembersInjector implements MembersInjector<GroupCameraPresenter> {
  @Override
  public void injectMembers(GroupCameraPresenter instance) {
  }
}
