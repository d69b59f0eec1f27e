/*
 * Declares a @CustomScope subcomponent that injects FaceRegistrationActivity through Dagger's
 * Android support.
 */
package vn.com.quadeno.vcloudcam.di.module;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import vn.com.quadeno.vcloudcam.di.scope.CustomScope;
import vn.com.quadeno.vcloudcam.ui.repoai.FaceRegistrationActivity;

@dagger.Module
public abstract class BuildersModule_ContributeFaceRegister {
  @CustomScope
  @Subcomponent
  public interface FaceRegistrationActivitySubcomponent extends AndroidInjector<FaceRegistrationActivity> {
    /**
     * Each activity handed to create gets its own subcomponent, so scoped objects are not shared
     * across activity instances.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FaceRegistrationActivity> {}
  }
}
