/*
 * Supplies a PreferenceHelper to Dagger from a Context and a Gson. get() takes one of each from
 * its providers and passes them with the held AppModule to providesPreferences. That method calls
 * the module and rejects a null result.
 */
package vn.com.quadeno.vcloudcam.di.module;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import vn.com.quadeno.vcloudcam.data.pref.PreferenceHelper;

public final class AppModule_ProvidesPreferencesFactory implements Factory<PreferenceHelper> {
  private final AppModule appModule;

  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * Only provider references are saved here, so neither the Context nor the Gson is requested
   * until get() runs.
   */
  public AppModule_ProvidesPreferencesFactory(
      AppModule appModule, Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
    this.appModule = appModule;
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  public static AppModule_ProvidesPreferencesFactory create(
      AppModule appModule, Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
    return new AppModule_ProvidesPreferencesFactory(appModule, contextProvider, gsonProvider);
  }

  public static PreferenceHelper providesPreferences(
      AppModule instance, Context context, Gson gson) {
    return Preconditions.checkNotNull(instance.providesPreferences(context, gson), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PreferenceHelper get() {
    // The Context is fetched before the Gson, because Java evaluates arguments left to right.
    return providesPreferences(appModule, contextProvider.get(), gsonProvider.get());
  }
}
