/*
 * Holds the @CustomScope subcomponent that Dagger's Android injection uses for AddressActivity.
 */
package vn.com.quadeno.vcloudcam.di.module;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import vn.com.quadeno.vcloudcam.di.scope.CustomScope;
import vn.com.quadeno.vcloudcam.ui.account.address.AddressActivity;

@dagger.Module
public abstract class BuildersModule_ContributeAddressActivity {
  @CustomScope
  @Subcomponent
  public interface AddressActivitySubcomponent extends AndroidInjector<AddressActivity> {
    /**
     * Its create method accepts the AddressActivity to be injected and returns a subcomponent for
     * it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AddressActivity> {}
  }
}
