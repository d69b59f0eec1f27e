/*
 * Yields PassportRepository objects by giving PassportModule.createRepository a local storage and
 * a request service, each taken from its provider when get() is called. The constructor only
 * stores the module and providers, and create() forwards to it. The static provideRepository makes
 * the module call and turns a null result into an exception, so get() never returns null.
 */
package vn.com.quadeno.vcloudcam.di.module.sub;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import vn.com.quadeno.vcloudcam.data.repository.PassportRepository;
import vn.com.quadeno.vcloudcam.data.store.passport.PassportStore;

/**
 * This is an implementation of {@link Factory <PassportRepository>}
 */
public final class PassportModule_ProvideRepositoryFactory implements Factory<PassportRepository> {
    private final PassportModule module;

    private final Provider<PassportStore.LocalStorage> storageProvider;

    private final Provider<PassportStore.RequestService> serviceProvider;

    public PassportModule_ProvideRepositoryFactory(
            PassportModule module,
            Provider<PassportStore.LocalStorage> storageProvider,
            Provider<PassportStore.RequestService> serviceProvider) {

        this.module = module;
        this.storageProvider = storageProvider;
        this.serviceProvider = serviceProvider;
    }

    @Override
    public PassportRepository get() {
        // Left-to-right evaluation asks for the storage first, then the service; an exception from
        // the storage provider means no service is fetched for this call.
        return provideRepository(
                module,
                storageProvider.get(),
                serviceProvider.get());
    }

    public static PassportModule_ProvideRepositoryFactory create(
            PassportModule module,
            Provider<PassportStore.LocalStorage> storageProvider,
            Provider<PassportStore.RequestService> serviceProvider) {
        return new PassportModule_ProvideRepositoryFactory(
                module,
                storageProvider,
                serviceProvider);
    }

    /**
     * Exposed statically so the repository can be built from inputs already in hand, under the
     * same null check.
     */
    public static PassportRepository provideRepository(PassportModule instance,
                                                       PassportStore.LocalStorage localStorage,
                                                       PassportStore.RequestService requestService) {
        return Preconditions.checkNotNull(
                instance.createRepository(localStorage, requestService), "Cannot return null from a non-@Nullable @Provides method");
    }
}
