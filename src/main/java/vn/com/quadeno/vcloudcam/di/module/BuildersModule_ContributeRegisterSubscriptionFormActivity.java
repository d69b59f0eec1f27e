/*
 * A Dagger module whose nested subcomponent injects RegisterSubscriptionFormActivity. Its Factory
 * creates an AndroidInjector for each activity instance injected, and bindings marked CustomScope
 * live as long as that injector.
 */
package vn.com.quadeno.vcloudcam.di.module;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import vn.com.quadeno.vcloudcam.di.scope.CustomScope;
import vn.com.quadeno.vcloudcam.ui.subscription.register_form.RegisterSubscriptionFormActivity;

@dagger.Module
public abstract class BuildersModule_ContributeRegisterSubscriptionFormActivity {
  @CustomScope
  @Subcomponent
  public interface RegisterSubscriptionFormActivitySubcomponent extends AndroidInjector<RegisterSubscriptionFormActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RegisterSubscriptionFormActivity> {}
  }
}
