/*
 * Dagger factory that builds an AI detail notification presenter. get first constructs the
 * presenter from a camera repository and a notification repository. It then injects the data
 * manager, RxBus and composite disposable through the shared presenter base injector. Each call to
 * get queries every provider again, so whether instances are shared depends on how those providers
 * are scoped.
 */
package vn.com.quadeno.vcloudcam.ui.notification;

import com.hb.lib.RxBus;
import com.hb.lib.ui.HBMvpPresenter_MembersInjector;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import vn.com.quadeno.vcloudcam.data.DataManager;
import vn.com.quadeno.vcloudcam.data.repository.CameraRepository;
import vn.com.quadeno.vcloudcam.data.repository.NotificationRepository;

public final class AIDetailNotificationPresenter_Factory implements Factory<AIDetailNotificationPresenter> {
    private final Provider<CameraRepository> cameraRepositoryProvider;

    private final Provider<NotificationRepository> notificationRepositoryProvider;

    private final Provider<DataManager> dataManagerProvider;

    private final Provider<RxBus> rxBusProvider;

    private final Provider<CompositeDisposable> compositeDisposableProvider;

    /**
     * Only stores the providers; nothing is resolved until get is called.
     */
    public AIDetailNotificationPresenter_Factory(Provider<CameraRepository> cameraRepositoryProvider,
                                                 Provider<NotificationRepository> notificationRepositoryProvider,
                                                 Provider<DataManager> dataManagerProvider,
                                                 Provider<RxBus> rxBusProvider,
                                                 Provider<CompositeDisposable> compositeDisposableProvider) {
        this.cameraRepositoryProvider = cameraRepositoryProvider;
        this.notificationRepositoryProvider = notificationRepositoryProvider;
        this.dataManagerProvider = dataManagerProvider;
        this.rxBusProvider = rxBusProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    @Override
    public AIDetailNotificationPresenter get() {
        // The two repositories go through the constructor, and the other three dependencies are
        // set only after the object exists. The presenter's constructor therefore cannot use the
        // data manager, RxBus or disposables.
        AIDetailNotificationPresenter instance = newInstance(cameraRepositoryProvider.get(), notificationRepositoryProvider.get());
        HBMvpPresenter_MembersInjector.injectDataManager(instance, dataManagerProvider.get());
        HBMvpPresenter_MembersInjector.injectRxBus(instance, rxBusProvider.get());
        HBMvpPresenter_MembersInjector.injectDisposables(instance, compositeDisposableProvider.get());
        return instance;
    }

    /**
     * Builds the presenter with field injection skipped, leaving the data manager, RxBus and
     * disposables unset for the caller to supply.
     */
    public static AIDetailNotificationPresenter newInstance(CameraRepository cameraRepository, NotificationRepository notificationRepository) {
        return new AIDetailNotificationPresenter(cameraRepository, notificationRepository);
    }
}
