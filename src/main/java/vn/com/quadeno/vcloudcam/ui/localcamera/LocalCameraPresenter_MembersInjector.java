/*
 * Injector for the local-camera presenter; injectMembers assigns nothing to the instance.
 */
package vn.com.quadeno.vcloudcam.ui.localcamera;

import dagger.MembersInjector;

public final class LocalCameraPresenter_MembersInjector implements MembersInjector<LocalCameraPresenter> {
  @Override
  public void injectMembers(LocalCameraPresenter instance) {
  }
}
