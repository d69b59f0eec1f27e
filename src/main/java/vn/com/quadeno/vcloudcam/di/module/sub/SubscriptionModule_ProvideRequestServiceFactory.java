/*
 * Wraps SubscriptionModule.provideRequestService as a Dagger Factory: get() obtains the Retrofit
 * instance from its provider and asks the module to turn it into a
 * SubscriptionStore.RequestService. The static create and provideRequestService methods let a
 * component wire the factory or call the module directly with an existing Retrofit.
 */
package vn.com.quadeno.vcloudcam.di.module.sub;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import vn.com.quadeno.vcloudcam.data.store.subscription.SubscriptionStore;

public final class SubscriptionModule_ProvideRequestServiceFactory implements Factory<SubscriptionStore.RequestService> {
    private final SubscriptionModule module;

    private final Provider<Retrofit> retrofitProvider;

    public SubscriptionModule_ProvideRequestServiceFactory(SubscriptionModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public static SubscriptionModule_ProvideRequestServiceFactory create(SubscriptionModule module, Provider<Retrofit> retrofitProvider) {
        return new SubscriptionModule_ProvideRequestServiceFactory(module, retrofitProvider);
    }

    public static SubscriptionStore.RequestService provideRequestService(SubscriptionModule instance, Retrofit retrofit) {
        // A null service triggers NullPointerException here, because the provider method is not
        // declared @Nullable.
        return Preconditions.checkNotNull(instance.provideRequestService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public SubscriptionStore.RequestService get() {
        return provideRequestService(this.module, retrofitProvider.get());
    }
}
