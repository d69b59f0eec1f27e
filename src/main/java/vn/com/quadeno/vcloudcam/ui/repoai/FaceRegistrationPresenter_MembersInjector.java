/*
 * Members injector for FaceRegistrationPresenter; its injectMembers does nothing and leaves every
 * field as it is.
 */
package vn.com.quadeno.vcloudcam.ui.repoai;

import dagger.MembersInjector;

public final class FaceRegistrationPresenter_MembersInjector implements MembersInjector<FaceRegistrationPresenter>{

  @Override
  public void injectMembers(FaceRegistrationPresenter instance) {
  }
}
