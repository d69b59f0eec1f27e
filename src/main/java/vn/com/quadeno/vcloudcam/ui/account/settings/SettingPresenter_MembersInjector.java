/*
 * Dagger members injector for SettingPresenter; injectMembers is empty, and
 * SettingPresenter_Factory.get() sets the base presenter fields instead.
 */
package vn.com.quadeno.vcloudcam.ui.account.settings;

import dagger.MembersInjector;

public final class SettingPresenter_MembersInjector
    implements MembersInjector<SettingPresenter> {
  @Override
  public void injectMembers(SettingPresenter instance) {
  }
}
