/*
 * Supplies the system data layer to Dagger: SystemLocalStorage built over the DataManager, a
 * RequestService created by Retrofit, and SystemRepositoryImpl assembled from those two. The
 * repository binding also lists Context and Gson as parameters, so the graph must be able to
 * provide both before a SystemRepository can be injected.
 */
package vn.com.quadeno.vcloudcam.di.module.sub;

import android.content.Context;

import com.google.gson.Gson;

import dagger.Module;
import dagger.Provides;

import retrofit2.Retrofit;

import vn.com.quadeno.vcloudcam.data.DataManager;
import vn.com.quadeno.vcloudcam.data.repository.SystemRepository;
import vn.com.quadeno.vcloudcam.data.store.system.SystemLocalStorage;
import vn.com.quadeno.vcloudcam.data.store.system.SystemRepositoryImpl;
import vn.com.quadeno.vcloudcam.data.store.system.SystemStore;

@Module
public class SystemModule {

    @Provides
    SystemStore.LocalStorage provideLocalStorage(DataManager manager) {
        return new SystemLocalStorage(manager);
    }

    @Provides
    SystemRepository provideRepository(SystemStore.LocalStorage local,
                                       SystemStore.RequestService request,
                                       Context context, Gson gson) {

        return new SystemRepositoryImpl(local, request);
    }

    @Provides
    SystemStore.RequestService provideRequestService(Retrofit retrofit) {
        return retrofit.create(SystemStore.RequestService.class);
    }
}
