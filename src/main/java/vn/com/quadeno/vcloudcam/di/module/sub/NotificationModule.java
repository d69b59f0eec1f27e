/*
 * Declares how the notification data layer is built for injection: NotificationLocalStorage over
 * the DataManager, a NotificationStore.RequestService generated by Retrofit, and
 * NotificationRepositoryImpl holding both. None of these methods carries a scope annotation, so
 * each request for one of these types runs its method again.
 */
package vn.com.quadeno.vcloudcam.di.module.sub;

import dagger.Module;
import dagger.Provides;

import retrofit2.Retrofit;

import vn.com.quadeno.vcloudcam.data.DataManager;
import vn.com.quadeno.vcloudcam.data.repository.NotificationRepository;
import vn.com.quadeno.vcloudcam.data.store.notification.NotificationLocalStorage;
import vn.com.quadeno.vcloudcam.data.store.notification.NotificationRepositoryImpl;
import vn.com.quadeno.vcloudcam.data.store.notification.NotificationStore;

@Module
public class NotificationModule {
    @Provides
    NotificationStore.LocalStorage createLocalStorage(DataManager manager) {
        return new NotificationLocalStorage(manager);
    }

    /**
     * Retrofit derives every call from the request annotations on the interface's methods, so
     * NotificationStore.RequestService must be an annotated interface.
     */
    @Provides
    NotificationStore.RequestService createRequestService(Retrofit retrofit) {
        return retrofit.create(NotificationStore.RequestService.class);
    }

    @Provides
    NotificationRepository createRepository(NotificationStore.LocalStorage localStorage,
                                            NotificationStore.RequestService requestService){
        return new NotificationRepositoryImpl(localStorage,requestService);
    }


}
