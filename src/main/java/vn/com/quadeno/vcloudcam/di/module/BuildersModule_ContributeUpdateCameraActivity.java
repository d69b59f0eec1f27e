/*
 * Declares the CustomScope Dagger subcomponent that performs member injection into
 * UpdateCameraActivity.
 */
package vn.com.quadeno.vcloudcam.di.module;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import vn.com.quadeno.vcloudcam.di.scope.CustomScope;
import vn.com.quadeno.vcloudcam.ui.camera_management.update_camera.UpdateCameraActivity;

@dagger.Module
public abstract class BuildersModule_ContributeUpdateCameraActivity {
  @CustomScope
  @Subcomponent
  public interface UpdateCameraActivitySubcomponent extends AndroidInjector<UpdateCameraActivity> {
    /**
     * dagger.android calls this factory with the activity instance to create the subcomponent that
     * injects it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<UpdateCameraActivity> {}
  }
}
