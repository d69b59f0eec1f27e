/*
 * Implements Dagger's MembersInjector for PlaybackPresenter; injectMembers leaves the instance
 * unchanged.
 */
package vn.com.quadeno.vcloudcam.ui.playback;

import dagger.MembersInjector;

public final class PlaybackPresenter_MembersInjector
    implements MembersInjector<PlaybackPresenter> {

  @Override
  public void injectMembers(PlaybackPresenter instance) {
  }
}
