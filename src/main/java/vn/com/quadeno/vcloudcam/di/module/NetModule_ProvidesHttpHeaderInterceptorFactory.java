/*
 * Dagger factory for the HttpHeaderInterceptor binding. Its get call requests a Context and then
 * the DataManager from their providers and passes them to NetModule.providesHttpHeaderInterceptor;
 * a null result is rejected with a NullPointerException.
 */
package vn.com.quadeno.vcloudcam.di.module;

import android.content.Context;
import vn.com.quadeno.vcloudcam.data.DataManager;
import vn.com.quadeno.vcloudcam.utils.http.HttpHeaderInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetModule_ProvidesHttpHeaderInterceptorFactory implements Factory<HttpHeaderInterceptor> {
  private final NetModule module;

  private final Provider<Context> contextProvider;

  /**
   * Only a provider is stored, so the DataManager is not requested until get runs.
   */
  private final Provider<DataManager> dataManagerProvider;

  public NetModule_ProvidesHttpHeaderInterceptorFactory(NetModule module, Provider<Context> contextProvider, Provider<DataManager> dataManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static NetModule_ProvidesHttpHeaderInterceptorFactory create(NetModule module, Provider<Context> contextProvider, Provider<DataManager> dataManagerProvider) {
    return new NetModule_ProvidesHttpHeaderInterceptorFactory(module, contextProvider, dataManagerProvider);
  }

  /**
   * Static form for callers with both dependencies already in hand.
   */
  public static HttpHeaderInterceptor providesHttpHeaderInterceptor(NetModule instance, Context context, DataManager dataManager) {
    return Preconditions.checkNotNull(instance.providesHttpHeaderInterceptor(context, dataManager), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public HttpHeaderInterceptor get() {
    // Each call builds a new interceptor from freshly requested dependencies.
    return providesHttpHeaderInterceptor(module, contextProvider.get(), dataManagerProvider.get());
  }
}
