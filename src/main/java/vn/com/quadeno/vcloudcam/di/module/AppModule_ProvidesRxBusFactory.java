/*
 * Supplies the RxBus to Dagger by calling AppModule.providesRxBus on the held module, and fails
 * with NullPointerException on a null result.
 */
package vn.com.quadeno.vcloudcam.di.module;

import com.hb.lib.RxBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesRxBusFactory implements Factory<RxBus> {
  private final AppModule appModule;

  public AppModule_ProvidesRxBusFactory(AppModule appModule) {
    this.appModule = appModule;
  }

  public static AppModule_ProvidesRxBusFactory create(AppModule appModule) {
    return new AppModule_ProvidesRxBusFactory(appModule);
  }

  public static RxBus providesRxBus(AppModule instance) {
    return Preconditions.checkNotNull(instance.providesRxBus(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public RxBus get() {
    return providesRxBus(appModule);
  }
}
