/*
 * Supplies CameraStore.RequestService objects by passing the Retrofit instance from its provider
 * to CameraModule.createRequestService, which has Retrofit build the service from the interface.
 * Each get() draws Retrofit again and runs the null-checking static provideRequestService.
 */
package vn.com.quadeno.vcloudcam.di.module.sub;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import vn.com.quadeno.vcloudcam.data.store.camera.CameraStore;

/**
 * This is an implementation of {@link Factory <CameraStore.RequestService>}
 */
public final class CameraModule_ProvideRequestServiceFactory implements Factory<CameraStore.RequestService> {
    private final CameraModule module;

    /**
     * The Retrofit taken from here fixes the base URL and converters of every service built by
     * this factory.
     */
    private final Provider<Retrofit> retrofitProvider;

    public CameraModule_ProvideRequestServiceFactory(CameraModule module, Provider<Retrofit> retrofitProvider) {

        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public CameraStore.RequestService get() {
        return provideRequestService(
                module,
                retrofitProvider.get());
    }

    public static CameraModule_ProvideRequestServiceFactory create(CameraModule module, Provider<Retrofit> retrofitProvider) {
        return new CameraModule_ProvideRequestServiceFactory(
                module,
                retrofitProvider);
    }

    /**
     * If createRequestService returns null, checkNotNull throws NullPointerException with this
     * message instead of returning it.
     */
    public static CameraStore.RequestService provideRequestService(CameraModule instance,
                                                                   Retrofit retrofit) {
        return Preconditions.checkNotNull(
                instance.createRequestService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
    }

}
