/*
 * Dagger factory for the HTTP Cache: it asks its Context provider for a context and passes it to
 * NetModule.provideHttpCache, rejecting a null result with a NullPointerException.
 */
package vn.com.quadeno.vcloudcam.di.module;

import android.content.Context;
import okhttp3.Cache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetModule_ProvideHttpCacheFactory implements Factory<Cache> {
  private final NetModule module;

  private final Provider<Context> contextProvider;

  public NetModule_ProvideHttpCacheFactory(NetModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static NetModule_ProvideHttpCacheFactory create(NetModule module, Provider<Context> contextProvider) {
    return new NetModule_ProvideHttpCacheFactory(module, contextProvider);
  }

  public static Cache provideHttpCache(NetModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideHttpCache(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Cache get() {
    // No instance is kept here: each get call fetches a Context and builds a new Cache through the
    // module.
    return provideHttpCache(module, contextProvider.get());
  }
}
