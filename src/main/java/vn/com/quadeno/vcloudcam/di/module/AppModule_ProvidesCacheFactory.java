/*
 * Supplies an ICache to Dagger. get() first asks the Context provider for a Context, then passes
 * it with the held AppModule to the static providesCache. That method calls the module and rejects
 * a null result.
 */
package vn.com.quadeno.vcloudcam.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import vn.com.quadeno.vcloudcam.data.cache.ICache;

public final class AppModule_ProvidesCacheFactory implements Factory<ICache> {
  private final AppModule appModule;

  private final Provider<Context> contextProvider;

  public AppModule_ProvidesCacheFactory(AppModule appModule, Provider<Context> contextProvider) {
    this.appModule = appModule;
    this.contextProvider = contextProvider;
  }

  public static AppModule_ProvidesCacheFactory create(
      AppModule appModule, Provider<Context> contextProvider) {
    return new AppModule_ProvidesCacheFactory(appModule, contextProvider);
  }

  public static ICache providesCache(AppModule instance, Context context) {
    // A null cache from the module raises NullPointerException with this message. No result is
    // kept, so each get() calls the module again.
    return Preconditions.checkNotNull(instance.providesCache(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ICache get() {
    return providesCache(appModule, contextProvider.get());
  }
}
