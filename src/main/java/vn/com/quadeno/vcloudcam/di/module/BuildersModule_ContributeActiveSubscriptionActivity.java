/*
 * Binds injection of ActiveSubscriptionActivity to its own @CustomScope subcomponent under
 * Dagger's Android support.
 */
package vn.com.quadeno.vcloudcam.di.module;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import vn.com.quadeno.vcloudcam.di.scope.CustomScope;
import vn.com.quadeno.vcloudcam.ui.subscription.ActiveSubscriptionActivity;

@dagger.Module
public abstract class BuildersModule_ContributeActiveSubscriptionActivity {
  @CustomScope
  @Subcomponent
  public interface ActiveSubscriptionActivitySubcomponent extends AndroidInjector<ActiveSubscriptionActivity> {
    /**
     * AndroidInjector.Factory receives the activity and returns the subcomponent whose inject
     * method fills its fields.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ActiveSubscriptionActivity> {}
  }
}
