/*
 * Creates RepoAIRepository objects by passing RepoAIModule.createRepository a local storage and a
 * request service, drawn from two providers at get() time. The constructor and create() only keep
 * references. The static provideRepository does the module call plus the null check, so it serves
 * callers with ready inputs as well as get().
 */
package vn.com.quadeno.vcloudcam.di.module.sub;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import vn.com.quadeno.vcloudcam.data.repository.RepoAIRepository;
import vn.com.quadeno.vcloudcam.data.store.repoai.RepoAIStore;

/**
 * This is an implementation of {@link Factory <RepoAIRepository>}
 */
public final class RepoAIModule_ProvideRepositoryFactory implements Factory<RepoAIRepository> {
    private final RepoAIModule module;

    private final Provider<RepoAIStore.LocalStorage> storageProvider;

    private final Provider<RepoAIStore.RequestService> serviceProvider;

    public RepoAIModule_ProvideRepositoryFactory(
            RepoAIModule module,
            Provider<RepoAIStore.LocalStorage> storageProvider,
            Provider<RepoAIStore.RequestService> serviceProvider) {

        this.module = module;
        this.storageProvider = storageProvider;
        this.serviceProvider = serviceProvider;
    }

    @Override
    public RepoAIRepository get() {
        // Storage is drawn before the service because Java evaluates arguments left to right; if
        // the storage provider throws, the service provider is not called.
        return provideRepository(
                module,
                storageProvider.get(),
                serviceProvider.get());
    }

    public static RepoAIModule_ProvideRepositoryFactory create(
            RepoAIModule module,
            Provider<RepoAIStore.LocalStorage> storageProvider,
            Provider<RepoAIStore.RequestService> serviceProvider) {
        return new RepoAIModule_ProvideRepositoryFactory(
                module,
                storageProvider,
                serviceProvider);
    }

    public static RepoAIRepository provideRepository(RepoAIModule instance,
                                                     RepoAIStore.LocalStorage localStorage,
                                                     RepoAIStore.RequestService requestService) {
        // A null repository from the module stops here as a NullPointerException with this
        // message.
        return Preconditions.checkNotNull(
                instance.createRepository(localStorage, requestService), "Cannot return null from a non-@Nullable @Provides method");
    }
}
