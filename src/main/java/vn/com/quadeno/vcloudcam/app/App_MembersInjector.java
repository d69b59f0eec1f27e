/*
 * Copies a DispatchingAndroidInjector from a provider into App's package-private androidInjector
 * field. The static create and setter let the field be filled with or without an instance of this
 * class.
 */
package vn.com.quadeno.vcloudcam.app;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class App_MembersInjector implements MembersInjector<App> {
  private final Provider<DispatchingAndroidInjector> androidInjectorProvider;

  public App_MembersInjector(Provider<DispatchingAndroidInjector> androidInjectorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
  }

  public static MembersInjector<App> create(Provider<DispatchingAndroidInjector> androidInjectorProvider) {
    return new App_MembersInjector(androidInjectorProvider);
  }

  /**
   * Takes one value from the provider on each call and stores it through the static setter.
   */
  @Override
  public void injectMembers(App instance) {
    injectDispatchingInjector(instance, androidInjectorProvider.get());
  }

  public static void injectDispatchingInjector(App instance, DispatchingAndroidInjector androidInjector) {
    instance.androidInjector = androidInjector;
  }
}
