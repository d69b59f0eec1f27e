/*
 * Supplies a Context to Dagger by calling AppModule.providesContext on the held module, with a
 * null check on the result.
 */
package vn.com.quadeno.vcloudcam.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesContextFactory implements Factory<Context> {
  private final AppModule appModule;

  public AppModule_ProvidesContextFactory(AppModule appModule) {
    this.appModule = appModule;
  }

  public static AppModule_ProvidesContextFactory create(AppModule appModule) {
    return new AppModule_ProvidesContextFactory(appModule);
  }

  public static Context providesContext(AppModule instance) {
    // A null Context from the module raises NullPointerException here instead of reaching the code
    // that asked for it.
    return Preconditions.checkNotNull(instance.providesContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Context get() {
    return providesContext(appModule);
  }
}
