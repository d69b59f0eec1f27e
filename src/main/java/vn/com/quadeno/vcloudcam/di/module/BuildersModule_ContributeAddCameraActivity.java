/*
 * Declares a Dagger module whose nested @CustomScope subcomponent performs member injection into
 * AddCameraActivity.
 */
package vn.com.quadeno.vcloudcam.di.module;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import vn.com.quadeno.vcloudcam.di.scope.CustomScope;
import vn.com.quadeno.vcloudcam.ui.camera.AddCameraActivity;

@dagger.Module
public abstract class BuildersModule_ContributeAddCameraActivity {
  @CustomScope
  @Subcomponent
  public interface AddCameraActivitySubcomponent extends AndroidInjector<AddCameraActivity> {
    /**
     * This factory builds a new subcomponent for each activity passed to create.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AddCameraActivity> {}
  }
}
