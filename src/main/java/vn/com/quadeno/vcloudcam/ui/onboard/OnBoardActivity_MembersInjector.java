/*
 * Meets Dagger's member-injection contract for the onboarding activity but injects nothing, so
 * calling it leaves the instance unchanged.
 */
package vn.com.quadeno.vcloudcam.ui.onboard;

import dagger.MembersInjector;

public final class OnBoardActivity_MembersInjector implements MembersInjector<OnBoardActivity> {
  @Override
  public void injectMembers(OnBoardActivity instance) {
    // No members are injected here.
  }

}
