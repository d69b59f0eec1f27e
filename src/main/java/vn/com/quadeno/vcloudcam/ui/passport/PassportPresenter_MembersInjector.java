/*
 * Meets Dagger's member-injection contract for the login presenter but injects nothing, so calling
 * it has no effect on the instance.
 */
package vn.com.quadeno.vcloudcam.ui.passport;

import dagger.MembersInjector;

public final class PassportPresenter_MembersInjector implements MembersInjector<PassportPresenter> {
  @Override
  public void injectMembers(PassportPresenter instance) {
    // No members are injected here.
  }

}
