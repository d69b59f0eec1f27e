/*
 * Dagger members injector for the devices presenter; injectMembers does nothing.
 */
package vn.com.quadeno.vcloudcam.ui.notification;

import dagger.MembersInjector;

public final class DevicesPresenter_MembersInjector implements MembersInjector<DevicesPresenter> {

    public void injectMembers(DevicesPresenter instance) {
    }
}
