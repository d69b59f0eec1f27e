/*
 * Supplies CameraRepository objects by handing CameraModule.createRepository a local storage and a
 * request service, each drawn from its own provider. The factory holds only the module and the two
 * providers and caches nothing, so each get() asks both providers again and builds whatever
 * createRepository returns. The static provideRepository holds the null check and can be called
 * with ready-made arguments.
 */
package vn.com.quadeno.vcloudcam.di.module.sub;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import vn.com.quadeno.vcloudcam.data.repository.CameraRepository;
import vn.com.quadeno.vcloudcam.data.store.camera.CameraStore;

/**
 * This is an implementation of {@link Factory <CameraRepository>}
 */
public final class CameraModule_ProvideRepositoryFactory implements Factory<CameraRepository> {
    private final CameraModule module;

    private final Provider<CameraStore.LocalStorage> storageProvider;

    private final Provider<CameraStore.RequestService> serviceProvider;

    public CameraModule_ProvideRepositoryFactory(
            CameraModule module,
            Provider<CameraStore.LocalStorage> storageProvider,
            Provider<CameraStore.RequestService> serviceProvider) {

        this.module = module;
        this.storageProvider = storageProvider;
        this.serviceProvider = serviceProvider;
    }

    @Override
    public CameraRepository get() {
        // Java evaluates arguments left to right, so the storage provider is asked before the
        // service provider; if building the storage throws, no request service is requested.
        return provideRepository(
                module,
                storageProvider.get(),
                serviceProvider.get());
    }

    public static CameraModule_ProvideRepositoryFactory create(
            CameraModule module,
            Provider<CameraStore.LocalStorage> storageProvider,
            Provider<CameraStore.RequestService> serviceProvider) {
        return new CameraModule_ProvideRepositoryFactory(
                module,
                storageProvider,
                serviceProvider);
    }

    public static CameraRepository provideRepository(CameraModule instance,
                                                     CameraStore.LocalStorage localStorage,
                                                     CameraStore.RequestService requestService) {
        // A null from createRepository ends in a NullPointerException carrying this message rather
        // than a null repository.
        return Preconditions.checkNotNull(
                instance.createRepository(localStorage, requestService), "Cannot return null from a non-@Nullable @Provides method");
    }
}
