/*
 * Members injector for FaceRegistrationActivity whose injectMembers sets no fields.
 */
package vn.com.quadeno.vcloudcam.ui.repoai;

import dagger.MembersInjector;

public final class FaceRegistrationActivity_MembersInjector implements MembersInjector<FaceRegistrationActivity>{

  @Override
  public void injectMembers(FaceRegistrationActivity instance) {
  }
}
