/*
 * Supplies a DataManager to Dagger from three inputs. get() pulls a Context, a PreferenceHelper
 * and an ICache from their providers and hands them with the held AppModule to
 * providesDataManager. That method calls the module and throws NullPointerException if the module
 * returns null. Because each input comes from a provider, one get() can also cause the preference
 * helper and the cache to be built.
 */
package vn.com.quadeno.vcloudcam.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import vn.com.quadeno.vcloudcam.data.DataManager;
import vn.com.quadeno.vcloudcam.data.cache.ICache;
import vn.com.quadeno.vcloudcam.data.pref.PreferenceHelper;

public final class AppModule_ProvidesDataManagerFactory implements Factory<DataManager> {
  private final AppModule appModule;

  private final Provider<Context> contextProvider;

  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<ICache> cacheProvider;

  /**
   * Providers are stored rather than values, so none of the three inputs is requested until get()
   * runs.
   */
  public AppModule_ProvidesDataManagerFactory(
      AppModule appModule,
      Provider<Context> contextProvider,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<ICache> cacheProvider) {
    this.appModule = appModule;
    this.contextProvider = contextProvider;
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.cacheProvider = cacheProvider;
  }

  public static AppModule_ProvidesDataManagerFactory create(
      AppModule appModule,
      Provider<Context> contextProvider,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<ICache> cacheProvider) {
    return new AppModule_ProvidesDataManagerFactory(appModule, contextProvider, preferenceHelperProvider, cacheProvider);
  }

  public static DataManager providesDataManager(
      AppModule instance, Context context, PreferenceHelper preferenceHelper, ICache cache) {
    return Preconditions.checkNotNull(instance.providesDataManager(context, preferenceHelper, cache), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public DataManager get() {
    // Java evaluates arguments left to right, so the Context is obtained before the
    // PreferenceHelper, and the PreferenceHelper before the ICache.
    return providesDataManager(
        appModule, contextProvider.get(), preferenceHelperProvider.get(), cacheProvider.get());
  }
}
