/*
 * Dagger members injector for the AI detail activity; injectMembers is empty, so it sets no
 * fields.
 */
package vn.com.quadeno.vcloudcam.ui.notification;

import dagger.MembersInjector;

public final class AIDetailNotificationActivity_MembersInjector implements MembersInjector<AIDetailNotificationActivity> {

    public void injectMembers(AIDetailNotificationActivity instance) {
    }
}
