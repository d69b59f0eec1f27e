/*
 * Member injector for AddCameraOptionPresenter; injectMembers is empty, because the factory sets
 * the base presenter members itself.
 */
package vn.com.quadeno.vcloudcam.ui.camera_management.add_camera_option;

import dagger.MembersInjector;

public final class AddCameraOptionPresenter_MembersInjector
    implements MembersInjector<AddCameraOptionPresenter> {

  @Override
  public void injectMembers(AddCameraOptionPresenter instance) {
  }
}
