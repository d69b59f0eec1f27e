/*
 * Member injector for MainActivity. injectMembers does nothing and leaves every field as it was.
 */
package vn.com.quadeno.vcloudcam.ui.main;

import dagger.MembersInjector;

public final class MainActivity_MembersInjector
    implements MembersInjector<MainActivity> {
  @Override
  public void injectMembers(MainActivity instance) {}
}
