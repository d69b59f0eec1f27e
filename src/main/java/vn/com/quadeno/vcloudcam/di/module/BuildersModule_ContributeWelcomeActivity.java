/*
 * Declares the CustomScope Dagger subcomponent that injects WelcomeActivity.
 */
package vn.com.quadeno.vcloudcam.di.module;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import vn.com.quadeno.vcloudcam.di.scope.CustomScope;
import vn.com.quadeno.vcloudcam.ui.login.WelcomeActivity;

@dagger.Module
public abstract class BuildersModule_ContributeWelcomeActivity {
  @CustomScope
  @Subcomponent
  public interface WelcomeActivitySubcomponent extends AndroidInjector<WelcomeActivity> {
    /**
     * The factory receives the WelcomeActivity to inject and builds its subcomponent, so
     * CustomScope objects are shared within that graph.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<WelcomeActivity> {}
  }
}
