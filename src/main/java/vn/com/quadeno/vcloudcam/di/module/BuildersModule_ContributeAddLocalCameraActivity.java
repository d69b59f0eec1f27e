/*
 * Declares the @CustomScope subcomponent that injects AddLocalCameraActivity; bindings marked with
 * that scope are shared within one such subcomponent.
 */
package vn.com.quadeno.vcloudcam.di.module;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import vn.com.quadeno.vcloudcam.di.scope.CustomScope;
import vn.com.quadeno.vcloudcam.ui.localcamera.AddLocalCameraActivity;

@dagger.Module
public abstract class BuildersModule_ContributeAddLocalCameraActivity {
  @CustomScope
  @Subcomponent
  public interface AddLocalCameraActivitySubcomponent extends AndroidInjector<AddLocalCameraActivity> {
    /**
     * Each create call yields a separate subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AddLocalCameraActivity> {}
  }
}
