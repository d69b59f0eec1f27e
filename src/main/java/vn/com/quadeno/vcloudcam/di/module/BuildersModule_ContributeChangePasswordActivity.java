/*
 * Routes injection of ChangePasswordActivity through a dedicated @CustomScope subcomponent.
 */
package vn.com.quadeno.vcloudcam.di.module;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import vn.com.quadeno.vcloudcam.di.scope.CustomScope;
import vn.com.quadeno.vcloudcam.ui.changepass.ChangePasswordActivity;

@dagger.Module
public abstract class BuildersModule_ContributeChangePasswordActivity {
  @CustomScope
  @Subcomponent
  public interface ChangePasswordActivitySubcomponent extends AndroidInjector<ChangePasswordActivity> {
    /**
     * Calling create with the activity builds that subcomponent; its inject method then supplies
     * the activity's dependencies.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ChangePasswordActivity> {}
  }
}
