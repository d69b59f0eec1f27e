/*
 * Implements Dagger's MembersInjector for PlaybackActivity; injectMembers leaves the instance
 * unchanged.
 */
package vn.com.quadeno.vcloudcam.ui.playback;

import dagger.MembersInjector;

public final class PlaybackActivity_MembersInjector implements MembersInjector<PlaybackActivity> {

    @Override
    public void injectMembers(PlaybackActivity instance) {
    }
}
