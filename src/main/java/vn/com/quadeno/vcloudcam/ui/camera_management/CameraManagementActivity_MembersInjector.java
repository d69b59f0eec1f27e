/*
 * Dagger member injector for CameraManagementActivity; injectMembers performs no field assignments
 * on the activity.
 */
package vn.com.quadeno.vcloudcam.ui.camera_management;

import dagger.MembersInjector;

public final class CameraManagementActivity_MembersInjector
    implements MembersInjector<CameraManagementActivity> {

  @Override
  public void injectMembers(CameraManagementActivity instance) {
  }
}
