/*
 * Supplies a NotificationHelper to Dagger. get() fetches a Context from its provider, then the
 * static providesNotificationHelper calls the held AppModule with it. It throws
 * NullPointerException if the module returns null.
 */
package vn.com.quadeno.vcloudcam.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import vn.com.quadeno.vcloudcam.app.NotificationHelper;

public final class AppModule_ProvidesNotificationHelperFactory
    implements Factory<NotificationHelper> {
  private final AppModule appModule;

  private final Provider<Context> contextProvider;

  public AppModule_ProvidesNotificationHelperFactory(
      AppModule appModule, Provider<Context> contextProvider) {
    this.appModule = appModule;
    this.contextProvider = contextProvider;
  }

  /**
   * create only wraps the public constructor, so both give a factory holding the same module and
   * provider.
   */
  public static AppModule_ProvidesNotificationHelperFactory create(
      AppModule appModule, Provider<Context> contextProvider) {
    return new AppModule_ProvidesNotificationHelperFactory(appModule, contextProvider);
  }

  public static NotificationHelper providesNotificationHelper(AppModule instance, Context context) {
    return Preconditions.checkNotNull(instance.providesNotificationHelper(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public NotificationHelper get() {
    // No helper is kept here; each call asks the Context provider and the module again.
    return providesNotificationHelper(appModule, contextProvider.get());
  }
}
