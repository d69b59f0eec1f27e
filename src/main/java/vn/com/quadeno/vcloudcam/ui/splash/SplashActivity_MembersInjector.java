/*
 * Members injector for SplashActivity whose injectMembers sets no fields.
 */
package vn.com.quadeno.vcloudcam.ui.splash;

import dagger.MembersInjector;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity>{

  @Override
  public void injectMembers(SplashActivity instance) {
  }
}
