/*
 * MembersInjector for AccountPresenter; injectMembers leaves the instance unchanged.
 */
package vn.com.quadeno.vcloudcam.ui.account;

import dagger.MembersInjector;

public final class AccountPresenter_MembersInjector implements MembersInjector<AccountPresenter> {
  @Override
  public void injectMembers(AccountPresenter instance) {
  }
}
