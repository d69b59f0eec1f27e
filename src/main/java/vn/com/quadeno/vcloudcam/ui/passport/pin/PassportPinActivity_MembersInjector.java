/*
 * Implements Dagger's MembersInjector for PassportPinActivity; injectMembers leaves the instance
 * unchanged.
 */
package vn.com.quadeno.vcloudcam.ui.passport.pin;

import dagger.MembersInjector;

public final class PassportPinActivity_MembersInjector implements MembersInjector<PassportPinActivity> {

    @Override
    public void injectMembers(PassportPinActivity instance) {
    }
}
