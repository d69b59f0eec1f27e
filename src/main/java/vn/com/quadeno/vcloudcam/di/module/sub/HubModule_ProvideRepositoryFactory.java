/*
 * Produces HubRepository values by feeding HubModule.createRepository a local storage and a
 * request service, each drawn from its own provider when get() runs. get() gathers the inputs,
 * while the static provideRepository makes the call and turns a null result into an exception.
 * create() only forwards to the constructor.
 */
package vn.com.quadeno.vcloudcam.di.module.sub;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import vn.com.quadeno.vcloudcam.data.repository.HubRepository;
import vn.com.quadeno.vcloudcam.data.store.hub.HubStore;

/**
 * This is an implementation of {@link Factory <HubRepository>}
 */
public final class HubModule_ProvideRepositoryFactory implements Factory<HubRepository> {
    private final HubModule module;

    private final Provider<HubStore.LocalStorage> storageProvider;

    private final Provider<HubStore.RequestService> serviceProvider;

    public HubModule_ProvideRepositoryFactory(
            HubModule module,
            Provider<HubStore.LocalStorage> storageProvider,
            Provider<HubStore.RequestService> serviceProvider) {

        this.module = module;
        this.storageProvider = storageProvider;
        this.serviceProvider = serviceProvider;
    }

    @Override
    public HubRepository get() {
        // Storage is requested before the service, since arguments are evaluated left to right; a
        // failure in the storage provider stops the service from being built.
        return provideRepository(
                module,
                storageProvider.get(),
                serviceProvider.get());
    }

    public static HubModule_ProvideRepositoryFactory create(
            HubModule module,
            Provider<HubStore.LocalStorage> storageProvider,
            Provider<HubStore.RequestService> serviceProvider) {
        return new HubModule_ProvideRepositoryFactory(
                module,
                storageProvider,
                serviceProvider);
    }

    public static HubRepository provideRepository(HubModule instance,
                                                     HubStore.LocalStorage localStorage,
                                                     HubStore.RequestService requestService) {
        // Throws NullPointerException with this message if createRepository returns null.
        return Preconditions.checkNotNull(
                instance.createRepository(localStorage, requestService), "Cannot return null from a non-@Nullable @Provides method");
    }
}
