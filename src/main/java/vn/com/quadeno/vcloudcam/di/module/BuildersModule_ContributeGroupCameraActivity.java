/*
 * Declares a Dagger module with a @CustomScope subcomponent that injects GroupCameraActivity.
 */
package vn.com.quadeno.vcloudcam.di.module;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import vn.com.quadeno.vcloudcam.di.scope.CustomScope;
import vn.com.quadeno.vcloudcam.ui.group.GroupCameraActivity;

@dagger.Module
public abstract class BuildersModule_ContributeGroupCameraActivity {
  @CustomScope
  @Subcomponent
  public interface GroupCameraActivitySubcomponent extends AndroidInjector<GroupCameraActivity> {
    /**
     * Dagger uses this factory to create that subcomponent from a GroupCameraActivity instance.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GroupCameraActivity> {}
  }
}
