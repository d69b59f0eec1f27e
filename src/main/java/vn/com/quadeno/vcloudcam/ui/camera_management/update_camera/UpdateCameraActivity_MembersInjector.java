/*
 * Dagger member injector for UpdateCameraActivity; injectMembers makes no changes to the activity
 * passed in.
 */
package vn.com.quadeno.vcloudcam.ui.camera_management.update_camera;

import dagger.MembersInjector;

public final class UpdateCameraActivity_MembersInjector
    implements MembersInjector<UpdateCameraActivity> {

  @Override
  public void injectMembers(UpdateCameraActivity instance) {
  }
}
