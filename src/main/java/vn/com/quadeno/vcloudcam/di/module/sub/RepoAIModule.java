/*
 * Provides the RepoAI data layer for injection: RepoAILocalStorage around the DataManager, a
 * RepoAIStore.RequestService built by Retrofit, and RepoAIRepositoryImpl that combines them, so
 * injecting a RepoAIRepository first resolves both other bindings.
 */
package vn.com.quadeno.vcloudcam.di.module.sub;

import dagger.Module;
import dagger.Provides;

import retrofit2.Retrofit;

import vn.com.quadeno.vcloudcam.data.DataManager;
import vn.com.quadeno.vcloudcam.data.repository.RepoAIRepository;
import vn.com.quadeno.vcloudcam.data.store.repoai.RepoAILocalStorage;
import vn.com.quadeno.vcloudcam.data.store.repoai.RepoAIRepositoryImpl;
import vn.com.quadeno.vcloudcam.data.store.repoai.RepoAIStore;

@Module
public class RepoAIModule {
    @Provides
    RepoAIStore.LocalStorage createLocalStorage(DataManager manager) {
        return new RepoAILocalStorage(manager);
    }

    /**
     * Retrofit reads the interface's annotated methods to implement it, so
     * RepoAIStore.RequestService must be an interface.
     */
    @Provides
    RepoAIStore.RequestService createRequestService(Retrofit retrofit) {
        return retrofit.create(RepoAIStore.RequestService.class);
    }

    @Provides
    RepoAIRepository createRepository(RepoAIStore.LocalStorage localStorage,
                                   RepoAIStore.RequestService requestService){
        return new RepoAIRepositoryImpl(localStorage,requestService);
    }


}
