/*
 * Hands out NotificationStore.LocalStorage objects. get() fetches a DataManager from
 * managerProvider and calls the static provideLocalStorage, which asks
 * NotificationModule.createLocalStorage and checks that the result is not null. The split lets the
 * static method be used with a DataManager already in hand, while get() serves callers that only
 * hold the factory.
 */
package vn.com.quadeno.vcloudcam.di.module.sub;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import vn.com.quadeno.vcloudcam.data.DataManager;
import vn.com.quadeno.vcloudcam.data.store.notification.NotificationStore;

/**
 * This is an implementation of {@link Factory <NotificationStore.LocalStorage>}
 */
public final class NotificationModule_ProvideLocalStorageFactory implements Factory<NotificationStore.LocalStorage> {
    private final NotificationModule module;

    private final Provider<DataManager> managerProvider;

    public NotificationModule_ProvideLocalStorageFactory(NotificationModule module, Provider<DataManager> managerProvider) {

        this.module = module;
        this.managerProvider = managerProvider;
    }

    @Override
    public NotificationStore.LocalStorage get() {
        // Fetches the DataManager at call time rather than at construction, so the provider only
        // needs to yield a manager once get() runs.
        return provideLocalStorage(
                module,
                managerProvider.get());
    }

    public static NotificationModule_ProvideLocalStorageFactory create(
            NotificationModule module,
            Provider<DataManager> managerProvider) {
        return new NotificationModule_ProvideLocalStorageFactory(
                module,
                managerProvider);
    }

    public static NotificationStore.LocalStorage provideLocalStorage(NotificationModule instance,
                                                                     DataManager manager) {
        // A null from createLocalStorage raises NullPointerException with this message.
        return Preconditions.checkNotNull(
                instance.createLocalStorage(manager), "Cannot return null from a non-@Nullable @Provides method");
    }
}
