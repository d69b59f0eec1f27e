/*
 * A Dagger module whose nested subcomponent injects PlaybackActivity. Its Factory gives a fresh
 * AndroidInjector per injected activity, and CustomScope bindings share that injector's lifetime.
 */
package vn.com.quadeno.vcloudcam.di.module;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import vn.com.quadeno.vcloudcam.di.scope.CustomScope;
import vn.com.quadeno.vcloudcam.ui.playback.PlaybackActivity;

@dagger.Module
public abstract class BuildersModule_ContributePlaybackActivity {
  @CustomScope
  @Subcomponent
  public interface PlaybackActivitySubcomponent extends AndroidInjector<PlaybackActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PlaybackActivity> {}
  }
}
