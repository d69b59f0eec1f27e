/*
 * Meets Dagger's member-injection contract for the login activity but injects nothing, so the
 * activity's fields stay as they were.
 */
package vn.com.quadeno.vcloudcam.ui.passport;

import dagger.MembersInjector;

public final class PassportXActivity_MembersInjector implements MembersInjector<PassportXActivity> {
  @Override
  public void injectMembers(PassportXActivity instance) {
    // No members are injected here.
  }

}
