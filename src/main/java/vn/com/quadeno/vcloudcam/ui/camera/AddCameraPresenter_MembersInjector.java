/*
 * Member injector for AddCameraPresenter with an empty injectMembers. The factory sets the base
 * presenter members directly.
 */
package vn.com.quadeno.vcloudcam.ui.camera;

import dagger.MembersInjector;

public final class AddCameraPresenter_MembersInjector
    implements MembersInjector<AddCameraPresenter> {

  @Override
  public void injectMembers(AddCameraPresenter instance) {
  }
}
