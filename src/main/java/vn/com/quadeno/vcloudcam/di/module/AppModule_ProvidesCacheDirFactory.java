/*
 * Supplies a File to Dagger by calling AppModule.providesCacheDir on the module it holds, and
 * rejects a null result.
 */
package vn.com.quadeno.vcloudcam.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

public final class AppModule_ProvidesCacheDirFactory implements Factory<File> {
  private final AppModule appModule;

  public AppModule_ProvidesCacheDirFactory(AppModule appModule) {
    this.appModule = appModule;
  }

  public static File providesCacheDir(AppModule instance) {
    // If the module returns null, this throws NullPointerException with this message instead of
    // handing null to the caller.
    return Preconditions.checkNotNull(instance.providesCacheDir(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public File get() {
    return providesCacheDir(appModule);
  }
}
