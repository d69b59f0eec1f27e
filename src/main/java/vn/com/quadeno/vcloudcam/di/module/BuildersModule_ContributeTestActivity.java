/*
 * A Dagger module whose nested subcomponent injects TestActivity. Its Factory gives a fresh
 * AndroidInjector per injected activity, and CustomScope bindings share that injector's lifetime.
 */
package vn.com.quadeno.vcloudcam.di.module;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import vn.com.quadeno.vcloudcam.di.scope.CustomScope;
import vn.com.quadeno.vcloudcam.ui.test.TestActivity;

@dagger.Module
public abstract class BuildersModule_ContributeTestActivity {
  @CustomScope
  @Subcomponent
  public interface TestActivitySubcomponent extends AndroidInjector<TestActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TestActivity> {}
  }
}
