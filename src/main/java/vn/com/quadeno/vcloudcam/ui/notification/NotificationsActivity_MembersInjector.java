/*
 * Dagger members injector for the notifications activity; injectMembers sets no fields.
 */
package vn.com.quadeno.vcloudcam.ui.notification;

import dagger.MembersInjector;

public final class NotificationsActivity_MembersInjector implements MembersInjector<NotificationsActivity> {

    public void injectMembers(NotificationsActivity instance) {
    }
}
