/*
 * Gives ListHubActivity a @CustomScope subcomponent for Dagger's Android member injection.
 */
package vn.com.quadeno.vcloudcam.di.module;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import vn.com.quadeno.vcloudcam.di.scope.CustomScope;
import vn.com.quadeno.vcloudcam.ui.camera.ListHubActivity;

@dagger.Module
public abstract class BuildersModule_ContributeListHubsActivity {
  @CustomScope
  @Subcomponent
  public interface ListHubActivitySubcomponent extends AndroidInjector<ListHubActivity> {
    /**
     * As an AndroidInjector.Factory, this receives the ListHubActivity in create and returns the
     * injector for it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ListHubActivity> {}
  }
}
