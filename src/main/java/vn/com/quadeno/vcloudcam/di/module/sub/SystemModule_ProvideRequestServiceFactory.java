/*
 * Adapts SystemModule.provideRequestService to a Dagger Factory: get() takes a Retrofit from
 * retrofitProvider and lets the module create a SystemStore.RequestService from it. The factory
 * keeps no instance, so whether calls share one service depends on how the component wraps it.
 */
package vn.com.quadeno.vcloudcam.di.module.sub;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import vn.com.quadeno.vcloudcam.data.store.system.SystemStore;

public final class SystemModule_ProvideRequestServiceFactory implements Factory<SystemStore.RequestService> {
    private final SystemModule module;

    private final Provider<Retrofit> retrofitProvider;

    public SystemModule_ProvideRequestServiceFactory(SystemModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public static SystemModule_ProvideRequestServiceFactory create(SystemModule module, Provider<Retrofit> retrofitProvider) {
        return new SystemModule_ProvideRequestServiceFactory(module, retrofitProvider);
    }

    public static SystemStore.RequestService provideRequestService(SystemModule instance, Retrofit retrofit) {
        // Fails with NullPointerException and this message if the module returns null.
        return Preconditions.checkNotNull(instance.provideRequestService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public SystemStore.RequestService get() {
        return provideRequestService(this.module, retrofitProvider.get());
    }
}
