/*
 * Supplies a CompositeDisposable to Dagger by calling AppModule.providesCompositeDisposable on the
 * held module and rejecting a null result.
 */
package vn.com.quadeno.vcloudcam.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

public final class AppModule_ProvidesCompositeDisposableFactory
    implements Factory<CompositeDisposable> {
  private final AppModule appModule;

  public AppModule_ProvidesCompositeDisposableFactory(AppModule appModule) {
    this.appModule = appModule;
  }

  public static AppModule_ProvidesCompositeDisposableFactory create(AppModule appModule) {
    return new AppModule_ProvidesCompositeDisposableFactory(appModule);
  }

  public static CompositeDisposable providesCompositeDisposable(AppModule instance) {
    return Preconditions.checkNotNull(instance.providesCompositeDisposable(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CompositeDisposable get() {
    return providesCompositeDisposable(appModule);
  }
}
