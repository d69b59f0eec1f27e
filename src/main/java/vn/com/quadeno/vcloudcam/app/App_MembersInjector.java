package vn.com.quadeno.vcloudcam.app;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

public final class App_MembersInjector implements MembersInjector<App> {
  /**
   * Writes the dispatching injector into App's field, which androidInjector returns.
   */
  public static void injectDispatchingInjector(App instance, DispatchingAndroidInjector androidInjector) {
    instance.androidInjector = androidInjector;
  }
}
