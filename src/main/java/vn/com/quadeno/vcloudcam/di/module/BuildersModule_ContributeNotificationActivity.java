/*
 * Declares the @CustomScope subcomponent that Dagger's Android injection uses for
 * NotificationsActivity.
 */
package vn.com.quadeno.vcloudcam.di.module;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import vn.com.quadeno.vcloudcam.di.scope.CustomScope;
import vn.com.quadeno.vcloudcam.ui.notification.NotificationsActivity;

@dagger.Module
public abstract class BuildersModule_ContributeNotificationActivity {
  @CustomScope
  @Subcomponent
  public interface NotificationsActivitySubcomponent extends AndroidInjector<NotificationsActivity> {
    /**
     * create takes the NotificationsActivity and returns an injector bound to that instance, whose
     * inject method fills in the activity's fields.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<NotificationsActivity> {}
  }
}
