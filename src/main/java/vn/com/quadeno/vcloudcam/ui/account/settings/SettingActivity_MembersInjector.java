/*
 * Dagger members injector for SettingActivity; injectMembers assigns no fields, so the activity is
 * left unchanged.
 */
package vn.com.quadeno.vcloudcam.ui.account.settings;

import dagger.MembersInjector;

public final class SettingActivity_MembersInjector
    implements MembersInjector<SettingActivity> {
  @Override
  public void injectMembers(SettingActivity instance) {
  }
}
