/*
 * Declares the @CustomScope subcomponent that injects AccountActivity, so scoped bindings live
 * only as long as that subcomponent.
 */
package vn.com.quadeno.vcloudcam.di.module;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import vn.com.quadeno.vcloudcam.di.scope.CustomScope;
import vn.com.quadeno.vcloudcam.ui.account.AccountActivity;

@dagger.Module
public abstract class BuildersModule_ContributeAccountActivity {
  @CustomScope
  @Subcomponent
  public interface AccountActivitySubcomponent extends AndroidInjector<AccountActivity> {
    /**
     * create takes the AccountActivity being injected and returns its injector.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AccountActivity> {}
  }
}
