/*
 * Injector for the camera-group screen; injectMembers leaves the given instance unchanged.
 */
package vn.com.quadeno.vcloudcam.ui.group;

import dagger.MembersInjector;

public final class GroupCameraActivity_MembersInjector implements MembersInjector<GroupCameraActivity> {
  @Override
  public void injectMembers(GroupCameraActivity instance) {
  }
}
