/*
 * Produces HubStore.RequestService values. get() asks its provider for a Retrofit and hands it to
 * the static provideRequestService, which calls HubModule.createRequestService and rejects null.
 * The service therefore carries whatever setup that Retrofit instance has, and nothing is cached
 * between calls.
 */
package vn.com.quadeno.vcloudcam.di.module.sub;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import vn.com.quadeno.vcloudcam.data.store.hub.HubStore;

/**
 * This is an implementation of {@link Factory <HubStore.RequestService>}
 */
public final class HubModule_ProvideRequestServiceFactory implements Factory<HubStore.RequestService> {
    private final HubModule module;

    private final Provider<Retrofit> retrofitProvider;

    public HubModule_ProvideRequestServiceFactory(HubModule module, Provider<Retrofit> retrofitProvider) {

        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public HubStore.RequestService get() {
        return provideRequestService(
                module,
                retrofitProvider.get());
    }

    public static HubModule_ProvideRequestServiceFactory create(HubModule module, Provider<Retrofit> retrofitProvider) {
        return new HubModule_ProvideRequestServiceFactory(
                module,
                retrofitProvider);
    }

    /**
     * May be called directly with a Retrofit; checkNotNull turns a null service into a
     * NullPointerException bearing this message.
     */
    public static HubStore.RequestService provideRequestService(HubModule instance,
                                                                   Retrofit retrofit) {
        return Preconditions.checkNotNull(
                instance.createRequestService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
    }

}
