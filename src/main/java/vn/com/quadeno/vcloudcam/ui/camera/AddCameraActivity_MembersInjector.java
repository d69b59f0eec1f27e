/*
 * Dagger member injector for AddCameraActivity whose injectMembers leaves every field of the given
 * activity untouched.
 */
package vn.com.quadeno.vcloudcam.ui.camera;

import dagger.MembersInjector;

public final class AddCameraActivity_MembersInjector implements MembersInjector<AddCameraActivity> {

  @Override
  public void injectMembers(AddCameraActivity instance) {
  }
}
