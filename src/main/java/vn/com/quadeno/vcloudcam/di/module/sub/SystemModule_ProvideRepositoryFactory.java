/*
 * Produces SystemRepository instances for Dagger from four dependencies held as providers: local
 * storage, request service, Android Context and Gson. Each get() resolves all four in that order
 * and passes them to SystemModule.provideRepository, so every call runs all four providers.
 * Nothing is stored between calls.
 */
package vn.com.quadeno.vcloudcam.di.module.sub;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import vn.com.quadeno.vcloudcam.data.repository.SystemRepository;
import vn.com.quadeno.vcloudcam.data.store.system.SystemStore;

public final class SystemModule_ProvideRepositoryFactory implements Factory<SystemRepository> {
    private final SystemModule module;

    private final Provider<SystemStore.LocalStorage> storageProvider;

    private final Provider<SystemStore.RequestService> serviceProvider;

    private final Provider<Context> contextProvider;

    private final Provider<Gson> gsonProvider;

    public SystemModule_ProvideRepositoryFactory(SystemModule module, Provider<SystemStore.LocalStorage> storageProvider, Provider<SystemStore.RequestService> serviceProvider, Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
        this.module = module;
        this.storageProvider = storageProvider;
        this.serviceProvider = serviceProvider;
        this.contextProvider = contextProvider;
        this.gsonProvider = gsonProvider;
    }

    public static SystemModule_ProvideRepositoryFactory create(SystemModule module, Provider<SystemStore.LocalStorage> storageProvider, Provider<SystemStore.RequestService> serviceProvider, Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
        return new SystemModule_ProvideRepositoryFactory(module, storageProvider, serviceProvider, contextProvider, gsonProvider);
    }

    public static SystemRepository provideRepository(SystemModule instance, SystemStore.LocalStorage storage, SystemStore.RequestService service, Context context, Gson gson) {
        // Dagger's Preconditions rejects a null result with NullPointerException, keeping the
        // non-null contract of the binding.
        return Preconditions.checkNotNull(instance.provideRepository(storage, service, context, gson), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public SystemRepository get() {
        // Providers are called left to right; if an earlier one throws, the later ones, including
        // Gson, are never reached.
        return provideRepository(this.module, storageProvider.get(), serviceProvider.get(), contextProvider.get(), gsonProvider.get());
    }
}
