/*
 * Supplies an ILogger to Dagger. get() obtains a Retrofit instance from its provider and passes it
 * with the held AppModule to providesLogger, which calls AppModule.providesLogger and rejects a
 * null result.
 */
package vn.com.quadeno.vcloudcam.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import vn.com.quadeno.vcloudcam.utils.logger.ILogger;

public final class AppModule_ProvidesLoggerFactory implements Factory<ILogger> {
  private final AppModule appModule;

  private final Provider<Retrofit> retrofitProvider;

  public AppModule_ProvidesLoggerFactory(
      AppModule appModule, Provider<Retrofit> retrofitProvider) {
    this.appModule = appModule;
    this.retrofitProvider = retrofitProvider;
  }

  public static AppModule_ProvidesLoggerFactory create(
      AppModule appModule, Provider<Retrofit> retrofitProvider) {
    return new AppModule_ProvidesLoggerFactory(appModule, retrofitProvider);
  }

  public static ILogger providesLogger(AppModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.providesLogger(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ILogger get() {
    // The Retrofit provider is asked on every call, since this class stores no logger between
    // calls.
    return providesLogger(appModule, retrofitProvider.get());
  }
}
