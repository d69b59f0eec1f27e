/*
 * Gives AddCameraOptionActivity a @CustomScope subcomponent through which Dagger's Android
 * injection supplies its dependencies.
 */
package vn.com.quadeno.vcloudcam.di.module;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import vn.com.quadeno.vcloudcam.di.scope.CustomScope;
import vn.com.quadeno.vcloudcam.ui.camera_management.add_camera_option.AddCameraOptionActivity;

@dagger.Module
public abstract class BuildersModule_ContributeAddCameraOptionActivity {
  @CustomScope
  @Subcomponent
  public interface AddCameraOptionActivitySubcomponent extends AndroidInjector<AddCameraOptionActivity> {
    /**
     * The factory turns an AddCameraOptionActivity instance into an injector built for that
     * instance.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AddCameraOptionActivity> {}
  }
}
