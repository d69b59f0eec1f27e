/*
 * Hands out NotificationStore.RequestService objects made by
 * NotificationModule.createRequestService from the Retrofit instance that retrofitProvider yields.
 * get() fetches Retrofit on each call and routes through the static provideRequestService, which
 * does the null check, so the factory holds no service between calls.
 */
package vn.com.quadeno.vcloudcam.di.module.sub;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import vn.com.quadeno.vcloudcam.data.store.notification.NotificationStore;

/**
 * This is an implementation of {@link Factory <NotificationStore.RequestService>}
 */
public final class NotificationModule_ProvideRequestServiceFactory implements Factory<NotificationStore.RequestService> {
    private final NotificationModule module;

    /**
     * The Retrofit taken from here decides the base URL and converters used by each service this
     * factory yields.
     */
    private final Provider<Retrofit> retrofitProvider;

    public NotificationModule_ProvideRequestServiceFactory(NotificationModule module, Provider<Retrofit> retrofitProvider) {

        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public NotificationStore.RequestService get() {
        return provideRequestService(
                module,
                retrofitProvider.get());
    }

    public static NotificationModule_ProvideRequestServiceFactory create(NotificationModule module, Provider<Retrofit> retrofitProvider) {
        return new NotificationModule_ProvideRequestServiceFactory(
                module,
                retrofitProvider);
    }

    /**
     * Static, so a caller with a Retrofit at hand can build the service without a factory; a null
     * result throws NullPointerException.
     */
    public static NotificationStore.RequestService provideRequestService(NotificationModule instance,
                                                                         Retrofit retrofit) {
        return Preconditions.checkNotNull(
                instance.createRequestService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
    }

}
