/*
 * Tells Dagger how to build the subscription data layer: a local storage wrapping the DataManager,
 * a request service created by Retrofit, and a repository that combines the two. None of the
 * methods carries a scope annotation, so each injection request calls them again.
 */
package vn.com.quadeno.vcloudcam.di.module.sub;

import dagger.Module;
import dagger.Provides;

import retrofit2.Retrofit;

import vn.com.quadeno.vcloudcam.data.DataManager;
import vn.com.quadeno.vcloudcam.data.repository.SubscriptionRepository;
import vn.com.quadeno.vcloudcam.data.store.subscription.SubscriptionLocalStorage;
import vn.com.quadeno.vcloudcam.data.store.subscription.SubscriptionRepositoryImpl;
import vn.com.quadeno.vcloudcam.data.store.subscription.SubscriptionStore;

@Module
public class SubscriptionModule {

    @Provides
    SubscriptionStore.LocalStorage provideLocalStorage(DataManager manager) {
        return new SubscriptionLocalStorage(manager);
    }

    @Provides
    SubscriptionRepository provideRepository(SubscriptionStore.LocalStorage local,
                                             SubscriptionStore.RequestService request) {

        return new SubscriptionRepositoryImpl(local, request);
    }

    @Provides
    SubscriptionStore.RequestService provideRequestService(Retrofit retrofit) {
        // Retrofit builds an implementation of the interface from its annotated methods, using the
        // base URL and converters of the injected Retrofit instance.
        return retrofit.create(SubscriptionStore.RequestService.class);
    }
}
