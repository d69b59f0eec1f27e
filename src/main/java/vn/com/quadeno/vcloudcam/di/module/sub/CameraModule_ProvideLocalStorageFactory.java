/*
 * Supplies CameraStore.LocalStorage objects on demand by calling CameraModule.createLocalStorage
 * with a DataManager drawn from its provider. get() draws the manager afresh on each call, and the
 * static provideLocalStorage makes the call and rejects a null result, so a caller gets either a
 * non-null storage or an exception.
 */
package vn.com.quadeno.vcloudcam.di.module.sub;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import vn.com.quadeno.vcloudcam.data.DataManager;
import vn.com.quadeno.vcloudcam.data.store.camera.CameraStore;

/**
 * This is an implementation of {@link Factory <CameraStore.LocalStorage>}
 */
public final class CameraModule_ProvideLocalStorageFactory implements Factory<CameraStore.LocalStorage> {
    private final CameraModule module;

    /**
     * Asked once per get(), so whether the same DataManager is reused depends on how this provider
     * was built.
     */
    private final Provider<DataManager> managerProvider;

    public CameraModule_ProvideLocalStorageFactory(CameraModule module, Provider<DataManager> managerProvider) {

        this.module = module;
        this.managerProvider = managerProvider;
    }

    @Override
    public CameraStore.LocalStorage get() {
        return provideLocalStorage(
                module,
                managerProvider.get());
    }

    public static CameraModule_ProvideLocalStorageFactory create(
            CameraModule module,
            Provider<DataManager> managerProvider) {
        return new CameraModule_ProvideLocalStorageFactory(
                module,
                managerProvider);
    }

    /**
     * Usable without a factory instance; Preconditions.checkNotNull throws NullPointerException
     * with the given message if createLocalStorage returns null, instead of passing null on.
     */
    public static CameraStore.LocalStorage provideLocalStorage(CameraModule instance,
                                                               DataManager manager) {
        return Preconditions.checkNotNull(
                instance.createLocalStorage(manager), "Cannot return null from a non-@Nullable @Provides method");
    }
}
