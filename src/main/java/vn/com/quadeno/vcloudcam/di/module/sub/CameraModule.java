/*
 * Binds the camera data layer for injection. It supplies a local storage built over the shared
 * DataManager, a network service built by Retrofit from the RequestService interface, and a
 * repository that takes both, so asking for the repository pulls in the other two first.
 */
package vn.com.quadeno.vcloudcam.di.module.sub;

import dagger.Module;
import dagger.Provides;

import retrofit2.Retrofit;

import vn.com.quadeno.vcloudcam.data.DataManager;
import vn.com.quadeno.vcloudcam.data.repository.CameraRepository;
import vn.com.quadeno.vcloudcam.data.store.camera.CameraLocalStorage;
import vn.com.quadeno.vcloudcam.data.store.camera.CameraRepositoryImpl;
import vn.com.quadeno.vcloudcam.data.store.camera.CameraStore;

@Module
public class CameraModule {
    @Provides
    CameraStore.LocalStorage createLocalStorage(DataManager manager) {
        return new CameraLocalStorage(manager);
    }

    /**
     * Retrofit builds the implementation from the interface's annotated methods, so
     * CameraStore.RequestService must stay an interface with no class of its own.
     */
    @Provides
    CameraStore.RequestService createRequestService(Retrofit retrofit) {
        return retrofit.create(CameraStore.RequestService.class);
    }

    @Provides
    CameraRepository createRepository(CameraStore.LocalStorage localStorage,
                                      CameraStore.RequestService requestService){
        return new CameraRepositoryImpl(localStorage,requestService);
    }


}
