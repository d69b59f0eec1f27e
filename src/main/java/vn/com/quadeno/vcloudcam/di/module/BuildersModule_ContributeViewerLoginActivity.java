/*
 * Declares the CustomScope Dagger subcomponent used to inject ViewerLoginActivity.
 */
package vn.com.quadeno.vcloudcam.di.module;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import vn.com.quadeno.vcloudcam.di.scope.CustomScope;
import vn.com.quadeno.vcloudcam.ui.login.ViewerLoginActivity;

@dagger.Module
public abstract class BuildersModule_ContributeViewerLoginActivity {
  @CustomScope
  @Subcomponent
  public interface ViewerLoginActivitySubcomponent extends AndroidInjector<ViewerLoginActivity> {
    /**
     * Its create method takes the ViewerLoginActivity instance and returns the subcomponent whose
     * scoped bindings serve that activity.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ViewerLoginActivity> {}
  }
}
