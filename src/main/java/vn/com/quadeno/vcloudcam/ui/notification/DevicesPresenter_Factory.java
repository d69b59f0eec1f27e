/*
 * Dagger factory that builds a devices presenter. get passes a system repository and a
 * notification repository to the constructor. It then injects the data manager, RxBus and
 * composite disposable through the shared presenter base injector. Every call to get reads each
 * provider afresh, so sharing depends on the providers' scopes.
 */
package vn.com.quadeno.vcloudcam.ui.notification;

import com.hb.lib.RxBus;
import com.hb.lib.ui.HBMvpPresenter_MembersInjector;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import vn.com.quadeno.vcloudcam.data.DataManager;
import vn.com.quadeno.vcloudcam.data.repository.NotificationRepository;
import vn.com.quadeno.vcloudcam.data.repository.SystemRepository;

public final class DevicesPresenter_Factory implements Factory<DevicesPresenter> {
    private final Provider<SystemRepository> systemRepositoryProvider;

    private final Provider<NotificationRepository> notificationRepositoryProvider;

    private final Provider<DataManager> dataManagerProvider;

    private final Provider<RxBus> rxBusProvider;

    private final Provider<CompositeDisposable> compositeDisposableProvider;

    /**
     * Only keeps the five providers; none is queried until get runs.
     */
    public DevicesPresenter_Factory(Provider<SystemRepository> systemRepositoryProvider,
                                    Provider<NotificationRepository> notificationRepositoryProvider,
                                    Provider<DataManager> dataManagerProvider,
                                    Provider<RxBus> rxBusProvider,
                                    Provider<CompositeDisposable> compositeDisposableProvider) {
        this.systemRepositoryProvider = systemRepositoryProvider;
        this.notificationRepositoryProvider = notificationRepositoryProvider;
        this.dataManagerProvider = dataManagerProvider;
        this.rxBusProvider = rxBusProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    @Override
    public DevicesPresenter get() {
        // Constructor arguments come first and field injection second. Nothing set by the base
        // injector is available inside the presenter's constructor.
        DevicesPresenter instance = newInstance(systemRepositoryProvider.get(), notificationRepositoryProvider.get());
        HBMvpPresenter_MembersInjector.injectDataManager(instance, dataManagerProvider.get());
        HBMvpPresenter_MembersInjector.injectRxBus(instance, rxBusProvider.get());
        HBMvpPresenter_MembersInjector.injectDisposables(instance, compositeDisposableProvider.get());
        return instance;
    }

    /**
     * Returns a presenter with the base fields (data manager, RxBus, disposables) still unset.
     */
    public static DevicesPresenter newInstance(SystemRepository systemRepository, NotificationRepository notificationRepository) {
        return new DevicesPresenter(systemRepository, notificationRepository);
    }
}
