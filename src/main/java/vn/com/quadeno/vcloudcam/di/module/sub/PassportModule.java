/*
 * Sets up injection for the passport data layer: PassportLocalStorage on top of DataManager, a
 * PassportStore.RequestService that Retrofit generates, and PassportRepositoryImpl built from
 * those two, so the repository binding depends on both other bindings here.
 */
package vn.com.quadeno.vcloudcam.di.module.sub;

import dagger.Module;
import dagger.Provides;

import retrofit2.Retrofit;

import vn.com.quadeno.vcloudcam.data.DataManager;
import vn.com.quadeno.vcloudcam.data.repository.PassportRepository;
import vn.com.quadeno.vcloudcam.data.store.passport.PassportLocalStorage;
import vn.com.quadeno.vcloudcam.data.store.passport.PassportRepositoryImpl;
import vn.com.quadeno.vcloudcam.data.store.passport.PassportStore;

@Module
public class PassportModule {
    @Provides
    PassportStore.LocalStorage createLocalStorage(DataManager manager) {
        return new PassportLocalStorage(manager);
    }

    @Provides
    PassportStore.RequestService createRequestService(Retrofit retrofit) {
        // Retrofit implements the interface at runtime through a proxy, so no class for it exists
        // in the code.
        return retrofit.create(PassportStore.RequestService.class);
    }

    @Provides
    PassportRepository createRepository(PassportStore.LocalStorage localStorage,
                                        PassportStore.RequestService requestService){
        return new PassportRepositoryImpl(localStorage,requestService);
    }


}
