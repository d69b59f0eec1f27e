/*
 * Creates RepoAIStore.RequestService objects. get() pulls a Retrofit from its provider and passes
 * it to the static provideRequestService, which calls RepoAIModule.createRequestService so that
 * Retrofit builds the service, then checks that it is not null. No service is stored between
 * calls.
 */
package vn.com.quadeno.vcloudcam.di.module.sub;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import vn.com.quadeno.vcloudcam.data.store.repoai.RepoAIStore;

/**
 * This is an implementation of {@link Factory <RepoAIStore.RequestService>}
 */
public final class RepoAIModule_ProvideRequestServiceFactory implements Factory<RepoAIStore.RequestService> {
    private final RepoAIModule module;

    /**
     * Supplies the Retrofit whose configuration, such as base URL and converters, every service
     * built here inherits.
     */
    private final Provider<Retrofit> retrofitProvider;

    public RepoAIModule_ProvideRequestServiceFactory(RepoAIModule module, Provider<Retrofit> retrofitProvider) {

        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public RepoAIStore.RequestService get() {
        return provideRequestService(
                module,
                retrofitProvider.get());
    }

    public static RepoAIModule_ProvideRequestServiceFactory create(RepoAIModule module, Provider<Retrofit> retrofitProvider) {
        return new RepoAIModule_ProvideRequestServiceFactory(
                module,
                retrofitProvider);
    }

    /**
     * Static, for use with a Retrofit already in hand; a null result throws NullPointerException
     * with this message.
     */
    public static RepoAIStore.RequestService provideRequestService(RepoAIModule instance,
                                                                   Retrofit retrofit) {
        return Preconditions.checkNotNull(
                instance.createRequestService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
    }

}
