/*
 * Dagger factory for the OkHttpClient binding. get pulls a Cache and an HttpHeaderInterceptor from
 * their providers and hands both to NetModule.provideOkHttpClient; the static provideOkHttpClient
 * makes the same call with ready arguments and rejects a null result with a NullPointerException.
 */
package vn.com.quadeno.vcloudcam.di.module;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import vn.com.quadeno.vcloudcam.utils.http.HttpHeaderInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetModule module;

  private final Provider<Cache> cacheProvider;

  private final Provider<HttpHeaderInterceptor> interceptorProvider;

  public NetModule_ProvideOkHttpClientFactory(NetModule module, Provider<Cache> cacheProvider, Provider<HttpHeaderInterceptor> interceptorProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
    this.interceptorProvider = interceptorProvider;
  }

  public static NetModule_ProvideOkHttpClientFactory create(NetModule module, Provider<Cache> cacheProvider, Provider<HttpHeaderInterceptor> interceptorProvider) {
    return new NetModule_ProvideOkHttpClientFactory(module, cacheProvider, interceptorProvider);
  }

  public static OkHttpClient provideOkHttpClient(NetModule instance, Cache cache, HttpHeaderInterceptor interceptor) {
    return Preconditions.checkNotNull(instance.provideOkHttpClient(cache, interceptor), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public OkHttpClient get() {
    // Both dependencies are requested at call time, not in the constructor, so building this
    // factory creates neither of them; each call builds a new client.
    return provideOkHttpClient(module, cacheProvider.get(), interceptorProvider.get());
  }
}
