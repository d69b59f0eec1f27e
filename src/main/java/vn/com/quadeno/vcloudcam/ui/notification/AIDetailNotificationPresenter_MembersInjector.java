/*
 * Dagger members injector for the AI detail presenter; injectMembers is empty and sets nothing.
 */
package vn.com.quadeno.vcloudcam.ui.notification;

import dagger.MembersInjector;

public final class AIDetailNotificationPresenter_MembersInjector implements MembersInjector<AIDetailNotificationPresenter> {

    public void injectMembers(AIDetailNotificationPresenter instance) {
    }
}
