/*
 * Dagger factory that creates a new header interceptor on every get call, passing it the context
 * and data manager from their providers. The providers are raw types, so each value is cast, and a
 * wrong binding fails with ClassCastException.
 */
package vn.com.quadeno.vcloudcam.utils.http;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import vn.com.quadeno.vcloudcam.data.DataManager;

public final class HttpHeaderInterceptor_Factory implements Factory<HttpHeaderInterceptor> {
  private Provider contextProvider;

  private Provider dataManagerProvider;

  public HttpHeaderInterceptor_Factory(Provider contextProvider, Provider dataManagerProvider) {
    this.contextProvider = contextProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public HttpHeaderInterceptor get() {
    return new HttpHeaderInterceptor((Context) contextProvider.get(), (DataManager) dataManagerProvider.get());
  }
}
