/*
 * Dagger members injector for AddressActivity whose injectMembers assigns nothing, leaving the
 * activity exactly as it was passed in.
 */
package vn.com.quadeno.vcloudcam.ui.account.address;

import dagger.MembersInjector;

public final class AddressActivity_MembersInjector
    implements MembersInjector<AddressActivity> {
  @Override
  public void injectMembers(AddressActivity instance) {
  }
}
