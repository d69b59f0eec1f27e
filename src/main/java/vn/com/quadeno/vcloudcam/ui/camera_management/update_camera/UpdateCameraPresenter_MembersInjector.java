/*
 * Member injector for UpdateCameraPresenter with an empty injectMembers; the base presenter
 * members are set by the factory.
 */
package vn.com.quadeno.vcloudcam.ui.camera_management.update_camera;

import dagger.MembersInjector;

public final class UpdateCameraPresenter_MembersInjector
    implements MembersInjector<UpdateCameraPresenter> {

  @Override
  public void injectMembers(UpdateCameraPresenter instance) {
  }
}
