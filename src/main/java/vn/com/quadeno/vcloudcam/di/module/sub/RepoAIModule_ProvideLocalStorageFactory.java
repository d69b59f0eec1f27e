/*
 * Creates RepoAIStore.LocalStorage objects. get() obtains a DataManager from managerProvider and
 * hands it with the module to the static provideLocalStorage, which calls
 * RepoAIModule.createLocalStorage and rejects null. Every get() repeats this, since the factory
 * keeps no built storage.
 */
package vn.com.quadeno.vcloudcam.di.module.sub;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import vn.com.quadeno.vcloudcam.data.DataManager;
import vn.com.quadeno.vcloudcam.data.store.repoai.RepoAIStore;

/**
 * This is an implementation of {@link Factory <RepoAIStore.LocalStorage>}
 */
public final class RepoAIModule_ProvideLocalStorageFactory implements Factory<RepoAIStore.LocalStorage> {
    /**
     * Needed because createLocalStorage is an instance method; package-private access works
     * because this class shares the module's package.
     */
    private final RepoAIModule module;

    private final Provider<DataManager> managerProvider;

    public RepoAIModule_ProvideLocalStorageFactory(RepoAIModule module, Provider<DataManager> managerProvider) {

        this.module = module;
        this.managerProvider = managerProvider;
    }

    @Override
    public RepoAIStore.LocalStorage get() {
        return provideLocalStorage(
                module,
                managerProvider.get());
    }

    public static RepoAIModule_ProvideLocalStorageFactory create(
            RepoAIModule module,
            Provider<DataManager> managerProvider) {
        return new RepoAIModule_ProvideLocalStorageFactory(
                module,
                managerProvider);
    }

    /**
     * Callable directly with a DataManager; a null from the module becomes a NullPointerException
     * carrying this message.
     */
    public static RepoAIStore.LocalStorage provideLocalStorage(RepoAIModule instance,
                                                               DataManager manager) {
        return Preconditions.checkNotNull(
                instance.createLocalStorage(manager), "Cannot return null from a non-@Nullable @Provides method");
    }
}
