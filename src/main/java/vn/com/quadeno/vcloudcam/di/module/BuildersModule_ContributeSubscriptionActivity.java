/*
 * A Dagger module whose nested subcomponent injects SubscriptionActivity. Its Factory gives a new
 * AndroidInjector for each activity it injects, and CustomScope bindings last as long as that
 * injector.
 */
package vn.com.quadeno.vcloudcam.di.module;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import vn.com.quadeno.vcloudcam.di.scope.CustomScope;
import vn.com.quadeno.vcloudcam.ui.subscription.SubscriptionActivity;

@dagger.Module
public abstract class BuildersModule_ContributeSubscriptionActivity {
  @CustomScope
  @Subcomponent
  public interface SubscriptionActivitySubcomponent extends AndroidInjector<SubscriptionActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SubscriptionActivity> {}
  }
}
