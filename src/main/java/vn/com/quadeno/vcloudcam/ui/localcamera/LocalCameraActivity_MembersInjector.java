/*
 * Injector for the local-camera list screen; injectMembers leaves the instance unchanged.
 */
package vn.com.quadeno.vcloudcam.ui.localcamera;

import dagger.MembersInjector;

public final class LocalCameraActivity_MembersInjector implements MembersInjector<LocalCameraActivity> {
  @Override
  public void injectMembers(LocalCameraActivity instance) {
  }
}
