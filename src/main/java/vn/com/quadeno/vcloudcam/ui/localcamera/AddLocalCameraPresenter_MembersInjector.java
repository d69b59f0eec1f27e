/*
 * Injector for the add-local-camera presenter; injectMembers performs no assignments on it.
 */
package vn.com.quadeno.vcloudcam.ui.localcamera;

import dagger.MembersInjector;

public final class AddLocalCameraPresenter_MembersInjector implements MembersInjector<AddLocalCameraPresenter> {
  @Override
  public void injectMembers(AddLocalCameraPresenter instance) {
  }
}
