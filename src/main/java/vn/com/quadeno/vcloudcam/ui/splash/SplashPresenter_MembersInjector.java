/*
 * Members injector for SplashPresenter; injectMembers leaves the instance unchanged.
 */
package vn.com.quadeno.vcloudcam.ui.splash;

import dagger.MembersInjector;

public final class SplashPresenter_MembersInjector implements MembersInjector<SplashPresenter>{

  @Override
  public void injectMembers(SplashPresenter instance) {
  }
}
