/*
 * Wires the hub data layer: HubLocalStorage wrapping the shared DataManager, a Retrofit-made
 * HubStore.RequestService, and HubRepositoryImpl combining those two, which Dagger resolves first
 * whenever a HubRepository is injected.
 */
package vn.com.quadeno.vcloudcam.di.module.sub;

import dagger.Module;
import dagger.Provides;

import retrofit2.Retrofit;

import vn.com.quadeno.vcloudcam.data.DataManager;
import vn.com.quadeno.vcloudcam.data.repository.HubRepository;
import vn.com.quadeno.vcloudcam.data.store.hub.HubLocalStorage;
import vn.com.quadeno.vcloudcam.data.store.hub.HubRepositoryImpl;
import vn.com.quadeno.vcloudcam.data.store.hub.HubStore;

@Module
public class HubModule {
    @Provides
    HubStore.LocalStorage createLocalStorage(DataManager manager) {
        return new HubLocalStorage(manager);
    }

    /**
     * retrofit.create builds a proxy from the interface's annotated methods, so
     * HubStore.RequestService has to be an interface.
     */
    @Provides
    HubStore.RequestService createRequestService(Retrofit retrofit) {
        return retrofit.create(HubStore.RequestService.class);
    }

    @Provides
    HubRepository createRepository(HubStore.LocalStorage localStorage,
                                      HubStore.RequestService requestService){
        return new HubRepositoryImpl(localStorage,requestService);
    }


}
