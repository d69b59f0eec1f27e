/*
 * Declares a @CustomScope subcomponent that injects CameraManagementActivity, letting Dagger's
 * Android support fill the activity's fields.
 */
package vn.com.quadeno.vcloudcam.di.module;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import vn.com.quadeno.vcloudcam.di.scope.CustomScope;
import vn.com.quadeno.vcloudcam.ui.camera_management.CameraManagementActivity;

@dagger.Module
public abstract class BuildersModule_ContributeCameraManagementActivity {
  @CustomScope
  @Subcomponent
  public interface CameraManagementActivitySubcomponent extends AndroidInjector<CameraManagementActivity> {
    /**
     * Dagger passes the activity to create and gets back the matching subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CameraManagementActivity> {}
  }
}
