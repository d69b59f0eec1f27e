/*
 * MembersInjector for AccountActivity; injectMembers leaves the instance unchanged.
 */
package vn.com.quadeno.vcloudcam.ui.account;

import dagger.MembersInjector;

public final class AccountActivity_MembersInjector implements MembersInjector<AccountActivity> {
  @Override
  public void injectMembers(AccountActivity instance) {
  }
}
