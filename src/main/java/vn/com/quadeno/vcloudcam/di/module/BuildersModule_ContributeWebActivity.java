/*
 * Declares the CustomScope Dagger subcomponent that injects WebActivity.
 */
package vn.com.quadeno.vcloudcam.di.module;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import vn.com.quadeno.vcloudcam.di.scope.CustomScope;
import vn.com.quadeno.vcloudcam.ui.web.WebActivity;

@dagger.Module
public abstract class BuildersModule_ContributeWebActivity {
  @CustomScope
  @Subcomponent
  public interface WebActivitySubcomponent extends AndroidInjector<WebActivity> {
    /**
     * dagger.android creates the subcomponent through this factory, passing in the WebActivity
     * being injected.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<WebActivity> {}
  }
}
