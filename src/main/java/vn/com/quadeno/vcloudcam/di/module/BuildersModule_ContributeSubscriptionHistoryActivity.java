/*
 * A Dagger module whose nested subcomponent injects SubscriptionHistoryActivity. Its Factory
 * creates an AndroidInjector for each activity instance injected, and bindings marked CustomScope
 * live as long as that injector.
 */
package vn.com.quadeno.vcloudcam.di.module;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import vn.com.quadeno.vcloudcam.di.scope.CustomScope;
import vn.com.quadeno.vcloudcam.ui.subscription.subscription_history.SubscriptionHistoryActivity;

@dagger.Module
public abstract class BuildersModule_ContributeSubscriptionHistoryActivity {
  @CustomScope
  @Subcomponent
  public interface SubscriptionHistoryActivitySubcomponent extends AndroidInjector<SubscriptionHistoryActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SubscriptionHistoryActivity> {}
  }
}
