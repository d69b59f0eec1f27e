/*
 * Hands out NotificationRepository objects built by NotificationModule.createRepository from a
 * local storage and a request service. Both inputs come from providers given at construction and
 * are fetched only when get() runs, storage first and then service. The static provideRepository
 * performs the module call and the null check, so it also works with inputs already built, and
 * create() just forwards to the constructor.
 */
package vn.com.quadeno.vcloudcam.di.module.sub;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import vn.com.quadeno.vcloudcam.data.repository.NotificationRepository;
import vn.com.quadeno.vcloudcam.data.store.notification.NotificationStore;

/**
 * This is an implementation of {@link Factory <NotificationRepository>}
 */
public final class NotificationModule_ProvideRepositoryFactory implements Factory<NotificationRepository> {
    private final NotificationModule module;

    /**
     * Fetched on each get(); whether the storage is shared between repositories depends on this
     * provider, not on the factory.
     */
    private final Provider<NotificationStore.LocalStorage> storageProvider;

    private final Provider<NotificationStore.RequestService> serviceProvider;

    public NotificationModule_ProvideRepositoryFactory(
            NotificationModule module,
            Provider<NotificationStore.LocalStorage> storageProvider,
            Provider<NotificationStore.RequestService> serviceProvider) {

        this.module = module;
        this.storageProvider = storageProvider;
        this.serviceProvider = serviceProvider;
    }

    @Override
    public NotificationRepository get() {
        return provideRepository(
                module,
                storageProvider.get(),
                serviceProvider.get());
    }

    public static NotificationModule_ProvideRepositoryFactory create(
            NotificationModule module,
            Provider<NotificationStore.LocalStorage> storageProvider,
            Provider<NotificationStore.RequestService> serviceProvider) {
        return new NotificationModule_ProvideRepositoryFactory(
                module,
                storageProvider,
                serviceProvider);
    }

    public static NotificationRepository provideRepository(NotificationModule instance,
                                                           NotificationStore.LocalStorage localStorage,
                                                           NotificationStore.RequestService requestService) {
        // Instead of returning null, checkNotNull throws NullPointerException with this message,
        // so callers of get() never receive a null repository.
        return Preconditions.checkNotNull(
                instance.createRepository(localStorage, requestService), "Cannot return null from a non-@Nullable @Provides method");
    }
}
