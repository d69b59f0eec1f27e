/*
 * Injector for the add-local-camera screen; injectMembers does nothing with the instance.
 */
package vn.com.quadeno.vcloudcam.ui.localcamera;

import dagger.MembersInjector;

public final class AddLocalCameraActivity_MembersInjector implements MembersInjector<AddLocalCameraActivity> {
  @Override
  public void injectMembers(AddLocalCameraActivity instance) {
  }
}
