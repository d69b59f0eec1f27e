/*
 * Builds SplashPresenter objects for Dagger. get passes the system, passport and notification
 * repositories to the constructor in that order. It then sets the data manager, RxBus and
 * composite disposable through the base presenter's members injector. Every call to get asks each
 * provider again, so whether instances are shared depends on how the providers are scoped. The
 * static create builds a presenter from the three repositories alone.
 */
package vn.com.quadeno.vcloudcam.ui.splash;

import com.hb.lib.RxBus;
import com.hb.lib.ui.HBMvpPresenter_MembersInjector;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import vn.com.quadeno.vcloudcam.data.DataManager;
import vn.com.quadeno.vcloudcam.data.repository.NotificationRepository;
import vn.com.quadeno.vcloudcam.data.repository.PassportRepository;
import vn.com.quadeno.vcloudcam.data.repository.SystemRepository;

public final class SplashPresenter_Factory implements Factory<SplashPresenter> {
    /**
     * repositoryProvider supplies the SystemRepository, the constructor's first argument.
     */
    private Provider<SystemRepository> repositoryProvider;
    private Provider<PassportRepository> passportRepositoryProvider;
    private Provider<NotificationRepository> notificationRepositoryProvider;
    private Provider<DataManager> dataManagerProvider;
    private Provider<RxBus> rxBusProvider;
    private Provider<CompositeDisposable> compositeDisposableProvider;

    public SplashPresenter_Factory(Provider<SystemRepository> repositoryProvider,
                                   Provider<PassportRepository> passportRepositoryProvider,
                                   Provider<NotificationRepository> notificationRepositoryProvider,
                                   Provider<DataManager> dataManagerProvider,
                                   Provider<RxBus> rxBusProvider,
                                   Provider<CompositeDisposable> compositeDisposableProvider) {
        this.repositoryProvider = repositoryProvider;
        this.passportRepositoryProvider = passportRepositoryProvider;
        this.notificationRepositoryProvider = notificationRepositoryProvider;
        this.dataManagerProvider = dataManagerProvider;
        this.rxBusProvider = rxBusProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    @Override
    public SplashPresenter get() {
        // Argument order must match the constructor: system, passport, notification.
        SplashPresenter instance = new SplashPresenter(
                repositoryProvider.get(),
                passportRepositoryProvider.get(),
                notificationRepositoryProvider.get());
        // Member injection happens after construction, so the constructor cannot use the data
        // manager, RxBus or disposables.
        HBMvpPresenter_MembersInjector.injectDataManager(instance, dataManagerProvider.get());
        HBMvpPresenter_MembersInjector.injectRxBus(instance, rxBusProvider.get());
        HBMvpPresenter_MembersInjector.injectDisposables(instance, compositeDisposableProvider.get());
        return instance;
    }

    /**
     * No provider is used here, and the data manager, RxBus and disposables are not set by this
     * method.
     */
    public static SplashPresenter create(SystemRepository repository,
                                              PassportRepository passportRepository,
                                              NotificationRepository notificationRepository) {
        return new SplashPresenter(repository, passportRepository, notificationRepository);
    }
}
