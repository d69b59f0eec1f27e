/*
 * Meets Dagger's member-injection contract for the onboarding presenter but injects nothing, so
 * the instance is left as passed.
 */
package vn.com.quadeno.vcloudcam.ui.onboard;

import dagger.MembersInjector;

public final class OnBoardPresenter_MembersInjector implements MembersInjector<OnBoardPresenter> {
  @Override
  public void injectMembers(OnBoardPresenter instance) {
    // No members are injected here.
  }

}
