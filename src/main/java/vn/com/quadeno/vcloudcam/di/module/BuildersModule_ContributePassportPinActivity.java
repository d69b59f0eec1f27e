/*
 * A Dagger module whose nested subcomponent injects PassportPinActivity. Its Factory gives a new
 * AndroidInjector for each activity it injects, and CustomScope bindings last as long as that
 * injector.
 */
package vn.com.quadeno.vcloudcam.di.module;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import vn.com.quadeno.vcloudcam.di.scope.CustomScope;
import vn.com.quadeno.vcloudcam.ui.passport.pin.PassportPinActivity;

@dagger.Module
public abstract class BuildersModule_ContributePassportPinActivity {
  @CustomScope
  @Subcomponent
  public interface PassportPinActivitySubcomponent extends AndroidInjector<PassportPinActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PassportPinActivity> {}
  }
}
