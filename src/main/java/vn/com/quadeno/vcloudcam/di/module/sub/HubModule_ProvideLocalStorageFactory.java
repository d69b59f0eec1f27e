/*
 * Produces HubStore.LocalStorage values for injection. get() pulls a DataManager from its provider
 * and passes it with the module to provideLocalStorage, which calls HubModule.createLocalStorage
 * and refuses a null result. No instance is kept, so every get() yields whatever a fresh
 * createLocalStorage call returns.
 */
package vn.com.quadeno.vcloudcam.di.module.sub;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import vn.com.quadeno.vcloudcam.data.DataManager;
import vn.com.quadeno.vcloudcam.data.store.hub.HubStore;

/**
 * This is an implementation of {@link Factory <HubStore.LocalStorage>}
 */
public final class HubModule_ProvideLocalStorageFactory implements Factory<HubStore.LocalStorage> {
    /**
     * createLocalStorage is package-private, and this class shares the module's package, which is
     * what lets it call the method.
     */
    private final HubModule module;

    private final Provider<DataManager> managerProvider;

    public HubModule_ProvideLocalStorageFactory(HubModule module, Provider<DataManager> managerProvider) {

        this.module = module;
        this.managerProvider = managerProvider;
    }

    @Override
    public HubStore.LocalStorage get() {
        return provideLocalStorage(
                module,
                managerProvider.get());
    }

    public static HubModule_ProvideLocalStorageFactory create(
            HubModule module,
            Provider<DataManager> managerProvider) {
        return new HubModule_ProvideLocalStorageFactory(
                module,
                managerProvider);
    }

    /**
     * Static, so callers with a DataManager at hand can skip the provider; a null from the module
     * becomes a NullPointerException with this message.
     */
    public static HubStore.LocalStorage provideLocalStorage(HubModule instance,
                                                               DataManager manager) {
        return Preconditions.checkNotNull(
                instance.createLocalStorage(manager), "Cannot return null from a non-@Nullable @Provides method");
    }
}
