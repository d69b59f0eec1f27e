/*
 * Dagger members injector for the notifications presenter; injectMembers is empty.
 */
package vn.com.quadeno.vcloudcam.ui.notification;

import dagger.MembersInjector;

public final class NotificationsPresenter_MembersInjector implements MembersInjector<NotificationsPresenter> {

    public void injectMembers(NotificationsPresenter instance) {
    }
}
