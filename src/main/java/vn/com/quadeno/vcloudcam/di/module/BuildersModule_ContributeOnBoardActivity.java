/*
 * Gives OnBoardActivity a @CustomScope subcomponent so Dagger's Android injection can supply its
 * dependencies.
 */
package vn.com.quadeno.vcloudcam.di.module;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import vn.com.quadeno.vcloudcam.di.scope.CustomScope;
import vn.com.quadeno.vcloudcam.ui.onboard.OnBoardActivity;

@dagger.Module
public abstract class BuildersModule_ContributeOnBoardActivity {
  @CustomScope
  @Subcomponent
  public interface OnBoardActivitySubcomponent extends AndroidInjector<OnBoardActivity> {
    /**
     * Each create call with the activity yields a new subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OnBoardActivity> {}
  }
}
