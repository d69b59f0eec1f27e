/*
 * Dagger members injector for the devices activity; injectMembers does nothing.
 */
package vn.com.quadeno.vcloudcam.ui.notification;

import dagger.MembersInjector;

public final class DevicesActivity_MembersInjector implements MembersInjector<DevicesActivity> {

    public void injectMembers(DevicesActivity instance) {
    }
}
