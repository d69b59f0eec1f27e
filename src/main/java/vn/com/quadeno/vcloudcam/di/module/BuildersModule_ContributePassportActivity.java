/*
 * Declares the @CustomScope subcomponent that injects PassportXActivity through Dagger's Android
 * support.
 */
package vn.com.quadeno.vcloudcam.di.module;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import vn.com.quadeno.vcloudcam.di.scope.CustomScope;
import vn.com.quadeno.vcloudcam.ui.passport.PassportXActivity;

@dagger.Module
public abstract class BuildersModule_ContributePassportActivity {
  @CustomScope
  @Subcomponent
  public interface PassportXActivitySubcomponent extends AndroidInjector<PassportXActivity> {
    /**
     * create receives the PassportXActivity instance and builds a subcomponent dedicated to it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PassportXActivity> {}
  }
}
