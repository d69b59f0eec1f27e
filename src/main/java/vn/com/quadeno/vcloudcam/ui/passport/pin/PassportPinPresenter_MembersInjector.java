/*
 * Implements Dagger's MembersInjector for PassportPinPresenter; injectMembers leaves the instance
 * unchanged.
 */
package vn.com.quadeno.vcloudcam.ui.passport.pin;

import dagger.MembersInjector;

public final class PassportPinPresenter_MembersInjector
    implements MembersInjector<PassportPinPresenter> {

  @Override
  public void injectMembers(PassportPinPresenter instance) {
  }
}
