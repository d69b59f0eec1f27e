/*
 * Member injector for WelcomeActivity. injectMembers sets no fields and has no effect.
 */
package vn.com.quadeno.vcloudcam.ui.login;

import dagger.MembersInjector;

public final class WelcomeActivity_MembersInjector
    implements MembersInjector<WelcomeActivity> {
  @Override
  public void injectMembers(WelcomeActivity instance) {}
}
