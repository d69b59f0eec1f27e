/*
 * Supplies SubscriptionRepository instances to Dagger by resolving two dependencies and handing
 * them to SubscriptionModule.provideRepository. On each get() the local storage provider is asked
 * first, then the request service provider, and both results go to the module. Nothing is cached
 * here, so repeated calls build fresh repositories unless the providers themselves return shared
 * objects.
 */
package vn.com.quadeno.vcloudcam.di.module.sub;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import vn.com.quadeno.vcloudcam.data.repository.SubscriptionRepository;
import vn.com.quadeno.vcloudcam.data.store.subscription.SubscriptionStore;

public final class SubscriptionModule_ProvideRepositoryFactory implements Factory<SubscriptionRepository> {
    private final SubscriptionModule module;

    private final Provider<SubscriptionStore.LocalStorage> storageProvider;

    private final Provider<SubscriptionStore.RequestService> serviceProvider;

    public SubscriptionModule_ProvideRepositoryFactory(SubscriptionModule module, Provider<SubscriptionStore.LocalStorage> storageProvider, Provider<SubscriptionStore.RequestService> serviceProvider) {
        this.module = module;
        this.storageProvider = storageProvider;
        this.serviceProvider = serviceProvider;
    }

    public static SubscriptionModule_ProvideRepositoryFactory create(SubscriptionModule module, Provider<SubscriptionStore.LocalStorage> storageProvider, Provider<SubscriptionStore.RequestService> serviceProvider) {
        return new SubscriptionModule_ProvideRepositoryFactory(module, storageProvider, serviceProvider);
    }

    public static SubscriptionRepository provideRepository(SubscriptionModule instance, SubscriptionStore.LocalStorage storage, SubscriptionStore.RequestService service) {
        // A null repository from the module fails at once with NullPointerException instead of
        // reaching injected fields.
        return Preconditions.checkNotNull(instance.provideRepository(storage, service), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public SubscriptionRepository get() {
        // Arguments are evaluated left to right, so a failure in the storage provider stops the
        // request service from being created.
        return provideRepository(this.module, storageProvider.get(), serviceProvider.get());
    }
}
