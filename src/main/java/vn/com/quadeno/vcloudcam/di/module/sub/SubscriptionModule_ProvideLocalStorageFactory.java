/*
 * Adapts SubscriptionModule.provideLocalStorage to Dagger's Factory interface. Each get() pulls a
 * DataManager from its provider and passes it to the module, so every call makes a new storage
 * object. The static helper lets a caller that already holds a DataManager skip the provider.
 */
package vn.com.quadeno.vcloudcam.di.module.sub;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import vn.com.quadeno.vcloudcam.data.DataManager;
import vn.com.quadeno.vcloudcam.data.store.subscription.SubscriptionStore;

public final class SubscriptionModule_ProvideLocalStorageFactory implements Factory<SubscriptionStore.LocalStorage> {
    private final SubscriptionModule module;

    private final Provider<DataManager> managerProvider;

    public SubscriptionModule_ProvideLocalStorageFactory(SubscriptionModule module, Provider<DataManager> managerProvider) {
        this.module = module;
        this.managerProvider = managerProvider;
    }

    public static SubscriptionModule_ProvideLocalStorageFactory create(SubscriptionModule module, Provider<DataManager> managerProvider) {
        return new SubscriptionModule_ProvideLocalStorageFactory(module, managerProvider);
    }

    public static SubscriptionStore.LocalStorage provideLocalStorage(SubscriptionModule instance, DataManager manager) {
        // Throws NullPointerException with this message if the module method returns null, because
        // the binding is not marked @Nullable.
        return Preconditions.checkNotNull(instance.provideLocalStorage(manager), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public SubscriptionStore.LocalStorage get() {
        return provideLocalStorage(this.module, managerProvider.get());
    }
}
