/*
 * A Dagger module whose nested subcomponent injects SplashActivity. Its Factory gives a fresh
 * AndroidInjector per injected activity, and CustomScope bindings share that injector's lifetime.
 */
package vn.com.quadeno.vcloudcam.di.module;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import vn.com.quadeno.vcloudcam.di.scope.CustomScope;
import vn.com.quadeno.vcloudcam.ui.splash.SplashActivity;

@dagger.Module
public abstract class BuildersModule_ContributeSplashActivity {
  @CustomScope
  @Subcomponent
  public interface SplashActivitySubcomponent extends AndroidInjector<SplashActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SplashActivity> {}
  }
}
