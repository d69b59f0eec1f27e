/*
 * Yields PassportStore.LocalStorage objects. get() draws a DataManager from its provider and
 * passes it, with the stored module, to the static provideLocalStorage, which invokes
 * PassportModule.createLocalStorage and refuses null. Nothing is memoised here, so every get()
 * repeats that module call.
 */
package vn.com.quadeno.vcloudcam.di.module.sub;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import vn.com.quadeno.vcloudcam.data.DataManager;
import vn.com.quadeno.vcloudcam.data.store.passport.PassportStore;

/**
 * This is an implementation of {@link Factory <PassportStore.LocalStorage>}
 */
public final class PassportModule_ProvideLocalStorageFactory implements Factory<PassportStore.LocalStorage> {
    private final PassportModule module;

    private final Provider<DataManager> managerProvider;

    /**
     * Keeps references only; neither the module nor the provider is used until get() is called.
     */
    public PassportModule_ProvideLocalStorageFactory(PassportModule module, Provider<DataManager> managerProvider) {

        this.module = module;
        this.managerProvider = managerProvider;
    }

    @Override
    public PassportStore.LocalStorage get() {
        return provideLocalStorage(
                module,
                managerProvider.get());
    }

    public static PassportModule_ProvideLocalStorageFactory create(
            PassportModule module,
            Provider<DataManager> managerProvider) {
        return new PassportModule_ProvideLocalStorageFactory(
                module,
                managerProvider);
    }

    /**
     * Works without a factory instance; checkNotNull throws NullPointerException with this message
     * if the module returns null.
     */
    public static PassportStore.LocalStorage provideLocalStorage(PassportModule instance,
                                                                 DataManager manager) {
        return Preconditions.checkNotNull(
                instance.createLocalStorage(manager), "Cannot return null from a non-@Nullable @Provides method");
    }
}
