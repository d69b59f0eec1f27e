/*
 * Lets Dagger's Android injection fill the fields of AIDetailNotificationActivity through a
 * @CustomScope subcomponent.
 */
package vn.com.quadeno.vcloudcam.di.module;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import vn.com.quadeno.vcloudcam.di.scope.CustomScope;
import vn.com.quadeno.vcloudcam.ui.notification.AIDetailNotificationActivity;

@dagger.Module
public abstract class BuildersModule_ContributeAIDetailNotificationActivity {
  @CustomScope
  @Subcomponent
  public interface AIDetailNotificationActivitySubcomponent extends AndroidInjector<AIDetailNotificationActivity> {
    /**
     * Dagger calls this factory's create with the activity instance to build a fresh subcomponent
     * that injects it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AIDetailNotificationActivity> {}
  }
}
