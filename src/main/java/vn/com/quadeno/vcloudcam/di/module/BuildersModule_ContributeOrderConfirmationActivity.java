/*
 * Declares a Dagger module whose @CustomScope subcomponent injects OrderConfirmationActivity.
 */
package vn.com.quadeno.vcloudcam.di.module;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import vn.com.quadeno.vcloudcam.di.scope.CustomScope;
import vn.com.quadeno.vcloudcam.ui.order_confirmation.OrderConfirmationActivity;

@dagger.Module
public abstract class BuildersModule_ContributeOrderConfirmationActivity {
  @CustomScope
  @Subcomponent
  public interface OrderConfirmationActivitySubcomponent extends AndroidInjector<OrderConfirmationActivity> {
    /**
     * Dagger's Android support calls create with the OrderConfirmationActivity, and the returned
     * subcomponent's inject method supplies the activity's dependencies.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OrderConfirmationActivity> {}
  }
}
