/*
 * A Dagger module whose nested subcomponent injects SettingActivity. Its Factory gives a new
 * AndroidInjector for each activity it injects, and CustomScope bindings last as long as that
 * injector.
 */
package vn.com.quadeno.vcloudcam.di.module;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import vn.com.quadeno.vcloudcam.di.scope.CustomScope;
import vn.com.quadeno.vcloudcam.ui.account.settings.SettingActivity;

@dagger.Module
public abstract class BuildersModule_ContributeSettingActivity {
  @CustomScope
  @Subcomponent
  public interface SettingActivitySubcomponent extends AndroidInjector<SettingActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SettingActivity> {}
  }
}
