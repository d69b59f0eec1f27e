/*
 * Turns SystemModule.provideLocalStorage into a Dagger Factory: every get() fetches a DataManager
 * from managerProvider and builds a new SystemStore.LocalStorage through the module, with no
 * caching. The static provideLocalStorage variant does the same work for a caller that already
 * holds a DataManager.
 */
package vn.com.quadeno.vcloudcam.di.module.sub;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import vn.com.quadeno.vcloudcam.data.DataManager;
import vn.com.quadeno.vcloudcam.data.store.system.SystemStore;

public final class SystemModule_ProvideLocalStorageFactory implements Factory<SystemStore.LocalStorage> {
    private final SystemModule module;

    private final Provider<DataManager> managerProvider;

    public SystemModule_ProvideLocalStorageFactory(SystemModule module, Provider<DataManager> managerProvider) {
        this.module = module;
        this.managerProvider = managerProvider;
    }

    public static SystemModule_ProvideLocalStorageFactory create(SystemModule module, Provider<DataManager> managerProvider) {
        return new SystemModule_ProvideLocalStorageFactory(module, managerProvider);
    }

    public static SystemStore.LocalStorage provideLocalStorage(SystemModule instance, DataManager manager) {
        // A null result from the module raises NullPointerException carrying this message rather
        // than being returned.
        return Preconditions.checkNotNull(instance.provideLocalStorage(manager), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public SystemStore.LocalStorage get() {
        return provideLocalStorage(this.module, managerProvider.get());
    }
}
