/*
 * Declares a @CustomScope subcomponent that injects LocalCameraActivity, separate from the one
 * declared for AddLocalCameraActivity.
 */
package vn.com.quadeno.vcloudcam.di.module;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import vn.com.quadeno.vcloudcam.di.scope.CustomScope;
import vn.com.quadeno.vcloudcam.ui.localcamera.LocalCameraActivity;

@dagger.Module
public abstract class BuildersModule_ContributeLocalCameraActivity {
  @CustomScope
  @Subcomponent
  public interface LocalCameraActivitySubcomponent extends AndroidInjector<LocalCameraActivity> {
    /**
     * create builds one subcomponent for each activity instance passed in.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LocalCameraActivity> {}
  }
}
