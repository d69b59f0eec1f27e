/*
 * A Dagger module whose nested subcomponent injects SubscriptionBannerActivity. Its Factory
 * creates an AndroidInjector for each activity instance injected, and CustomScope bindings last as
 * long as that injector.
 */
package vn.com.quadeno.vcloudcam.di.module;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import vn.com.quadeno.vcloudcam.di.scope.CustomScope;
import vn.com.quadeno.vcloudcam.ui.subscription.SubscriptionBannerActivity;

@dagger.Module
public abstract class BuildersModule_ContributeSubscriptionBannerActivity {
  @CustomScope
  @Subcomponent
  public interface SubscriptionBannerActivitySubcomponent extends AndroidInjector<SubscriptionBannerActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SubscriptionBannerActivity> {}
  }
}
