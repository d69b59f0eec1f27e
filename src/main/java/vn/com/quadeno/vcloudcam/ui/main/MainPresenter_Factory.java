/*
 * Produces MainPresenter objects from eight providers. get() reads the system, camera, passport
 * and notification repositories plus an ILogger, and passes them to the constructor in that order.
 * It then sets the data manager, RxBus and CompositeDisposable through the base presenter's
 * injector before returning. create() takes the five constructor arguments directly and returns a
 * presenter without those three injected members.
 */
package vn.com.quadeno.vcloudcam.ui.main;

import com.hb.lib.RxBus;
import com.hb.lib.ui.HBMvpPresenter_MembersInjector;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import vn.com.quadeno.vcloudcam.data.DataManager;
import vn.com.quadeno.vcloudcam.data.repository.CameraRepository;
import vn.com.quadeno.vcloudcam.data.repository.NotificationRepository;
import vn.com.quadeno.vcloudcam.data.repository.PassportRepository;
import vn.com.quadeno.vcloudcam.data.repository.SystemRepository;
import vn.com.quadeno.vcloudcam.utils.logger.ILogger;

public final class MainPresenter_Factory implements Factory<MainPresenter> {
  private final Provider<SystemRepository> systemRepositoryProvider;

  private final Provider<CameraRepository> cameraRepositoryProvider;

  private final Provider<PassportRepository> passportRepositoryProvider;

  private final Provider<NotificationRepository> notificationRepositoryProvider;

  /**
   * The logger is a constructor argument, unlike the data manager, RxBus and disposables, so the
   * presenter has it from the start.
   */
  private final Provider<ILogger> loggerProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<RxBus> rxBusProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public MainPresenter_Factory(
      Provider<SystemRepository> systemRepositoryProvider,
      Provider<CameraRepository> cameraRepositoryProvider,
      Provider<PassportRepository> passportRepositoryProvider,
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<ILogger> loggerProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<RxBus> rxBusProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.systemRepositoryProvider = systemRepositoryProvider;
    this.cameraRepositoryProvider = cameraRepositoryProvider;
    this.passportRepositoryProvider = passportRepositoryProvider;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
    this.loggerProvider = loggerProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.rxBusProvider = rxBusProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public MainPresenter get() {
    // Every get() builds a new presenter and asks each provider again. The providers' own scoping
    // decides whether repositories are shared between presenters.
    MainPresenter instance =
        new MainPresenter(
            systemRepositoryProvider.get(),
            cameraRepositoryProvider.get(),
            passportRepositoryProvider.get(),
            notificationRepositoryProvider.get(),
            loggerProvider.get());
    // These run on the finished instance, so the constructor cannot rely on this factory having
    // set these three members.
    HBMvpPresenter_MembersInjector.injectDataManager(instance, dataManagerProvider.get());
    HBMvpPresenter_MembersInjector.injectRxBus(instance, rxBusProvider.get());
    HBMvpPresenter_MembersInjector.injectDisposables(instance, compositeDisposableProvider.get());
    return instance;
  }

  /**
   * The argument order matches the constructor: system, camera, passport, notification, logger.
   */
  public static MainPresenter create(SystemRepository systemRepository,
      CameraRepository cameraRepository, PassportRepository passportRepository,
      NotificationRepository notificationRepository, ILogger logger) {
    return new MainPresenter(systemRepository, cameraRepository, passportRepository, notificationRepository, logger);
  }
}
