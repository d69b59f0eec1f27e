/*
 * Binds FishEyeActivity to a @CustomScope subcomponent under Dagger's Android injection.
 */
package vn.com.quadeno.vcloudcam.di.module;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import vn.com.quadeno.vcloudcam.di.scope.CustomScope;
import vn.com.quadeno.vcloudcam.ui.basic.fisheye.FishEyeActivity;

@dagger.Module
public abstract class BuildersModule_ContributeFishEyeActivity {
  @CustomScope
  @Subcomponent
  public interface FishEyeActivitySubcomponent extends AndroidInjector<FishEyeActivity> {
    /**
     * The factory's create takes the activity and builds the subcomponent that injects it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FishEyeActivity> {}
  }
}
