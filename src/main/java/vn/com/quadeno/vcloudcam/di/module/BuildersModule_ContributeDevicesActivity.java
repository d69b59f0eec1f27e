/*
 * Declares the @CustomScope subcomponent that Dagger's Android injection uses for DevicesActivity.
 */
package vn.com.quadeno.vcloudcam.di.module;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import vn.com.quadeno.vcloudcam.di.scope.CustomScope;
import vn.com.quadeno.vcloudcam.ui.notification.DevicesActivity;

@dagger.Module
public abstract class BuildersModule_ContributeDevicesActivity {
  @CustomScope
  @Subcomponent
  public interface DevicesActivitySubcomponent extends AndroidInjector<DevicesActivity> {
    /**
     * create receives the DevicesActivity and returns an injector for it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DevicesActivity> {}
  }
}
