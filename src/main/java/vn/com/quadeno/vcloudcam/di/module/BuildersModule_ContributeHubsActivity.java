/*
 * Declares the @CustomScope subcomponent that injects HubsActivity.
 */
package vn.com.quadeno.vcloudcam.di.module;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import vn.com.quadeno.vcloudcam.di.scope.CustomScope;
import vn.com.quadeno.vcloudcam.ui.box.HubsActivity;

@dagger.Module
public abstract class BuildersModule_ContributeHubsActivity {
  @CustomScope
  @Subcomponent
  public interface HubsActivitySubcomponent extends AndroidInjector<HubsActivity> {
    /**
     * create maps a HubsActivity to a fresh subcomponent whose inject method fills in its fields.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<HubsActivity> {}
  }
}
