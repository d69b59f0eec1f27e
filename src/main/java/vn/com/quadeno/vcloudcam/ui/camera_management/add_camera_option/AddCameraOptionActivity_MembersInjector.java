/*
 * Dagger member injector for AddCameraOptionActivity; injectMembers assigns nothing to the given
 * activity.
 */
package vn.com.quadeno.vcloudcam.ui.camera_management.add_camera_option;

import dagger.MembersInjector;

public final class AddCameraOptionActivity_MembersInjector
    implements MembersInjector<AddCameraOptionActivity> {

  @Override
  public void injectMembers(AddCameraOptionActivity instance) {
  }
}
