/*
 * Dagger members injector for AddressPresenter; injectMembers is empty, and
 * AddressPresenter_Factory.get() sets the base presenter fields instead.
 */
package vn.com.quadeno.vcloudcam.ui.account.address;

import dagger.MembersInjector;

public final class AddressPresenter_MembersInjector
    implements MembersInjector<AddressPresenter> {
  @Override
  public void injectMembers(AddressPresenter instance) {
  }
}
