/*
 * Dagger factory that builds a notifications presenter. get constructs it from a notification
 * repository and then injects the data manager, RxBus and composite disposable through the shared
 * presenter base injector. Each get call queries all four providers again.
 */
package vn.com.quadeno.vcloudcam.ui.notification;

import com.hb.lib.RxBus;
import com.hb.lib.ui.HBMvpPresenter_MembersInjector;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import vn.com.quadeno.vcloudcam.data.DataManager;
import vn.com.quadeno.vcloudcam.data.repository.NotificationRepository;

public final class NotificationsPresenter_Factory implements Factory<NotificationsPresenter> {
    private final Provider<NotificationRepository> notificationRepositoryProvider;

    private final Provider<DataManager> dataManagerProvider;

    private final Provider<RxBus> rxBusProvider;

    private final Provider<CompositeDisposable> compositeDisposableProvider;

    /**
     * Only stores the providers; resolution waits for get.
     */
    public NotificationsPresenter_Factory(Provider<NotificationRepository> notificationRepositoryProvider,
                                          Provider<DataManager> dataManagerProvider,
                                          Provider<RxBus> rxBusProvider,
                                          Provider<CompositeDisposable> compositeDisposableProvider) {
        this.notificationRepositoryProvider = notificationRepositoryProvider;
        this.dataManagerProvider = dataManagerProvider;
        this.rxBusProvider = rxBusProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    @Override
    public NotificationsPresenter get() {
        // The repository is the sole constructor argument. The three base dependencies are set
        // only after construction, so the constructor cannot rely on them.
        NotificationsPresenter instance = newInstance(notificationRepositoryProvider.get());
        HBMvpPresenter_MembersInjector.injectDataManager(instance, dataManagerProvider.get());
        HBMvpPresenter_MembersInjector.injectRxBus(instance, rxBusProvider.get());
        HBMvpPresenter_MembersInjector.injectDisposables(instance, compositeDisposableProvider.get());
        return instance;
    }

    /**
     * Builds the presenter without base field injection; the caller must supply the data manager,
     * RxBus and disposables.
     */
    public static NotificationsPresenter newInstance(NotificationRepository notificationRepository) {
        return new NotificationsPresenter(notificationRepository);
    }
}
