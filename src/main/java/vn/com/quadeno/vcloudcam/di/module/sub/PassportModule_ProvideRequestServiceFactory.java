/*
 * Yields PassportStore.RequestService objects. get() takes a Retrofit from retrofitProvider and
 * calls the static provideRequestService, which has PassportModule.createRequestService let
 * Retrofit build the service and then rejects null. No service is kept, so each get() goes through
 * the module again.
 */
package vn.com.quadeno.vcloudcam.di.module.sub;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import vn.com.quadeno.vcloudcam.data.store.passport.PassportStore;

/**
 * This is an implementation of {@link Factory <PassportStore.RequestService>}
 */
public final class PassportModule_ProvideRequestServiceFactory implements Factory<PassportStore.RequestService> {
    private final PassportModule module;

    /**
     * Read on every get(), so a provider handing out differently configured Retrofit instances
     * would give services with different settings.
     */
    private final Provider<Retrofit> retrofitProvider;

    public PassportModule_ProvideRequestServiceFactory(PassportModule module, Provider<Retrofit> retrofitProvider) {

        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public PassportStore.RequestService get() {
        return provideRequestService(
                module,
                retrofitProvider.get());
    }

    public static PassportModule_ProvideRequestServiceFactory create(PassportModule module, Provider<Retrofit> retrofitProvider) {
        return new PassportModule_ProvideRequestServiceFactory(
                module,
                retrofitProvider);
    }

    public static PassportStore.RequestService provideRequestService(PassportModule instance,
                                                                     Retrofit retrofit) {
        // checkNotNull raises NullPointerException with this message rather than returning null.
        return Preconditions.checkNotNull(
                instance.createRequestService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
    }

}
