/*
 * Member injector for CameraManagementPresenter with an empty injectMembers, since the factory
 * handles the base presenter fields.
 */
package vn.com.quadeno.vcloudcam.ui.camera_management;

import dagger.MembersInjector;

public final class CameraManagementPresenter_MembersInjector
    implements MembersInjector<CameraManagementPresenter> {

  @Override
  public void injectMembers(CameraManagementPresenter instance) {
  }
}
