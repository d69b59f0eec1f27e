/*
 * Creates WelcomePresenter objects on demand. get() reads the RepoAIRepository,
 * NotificationRepository and PassportRepository providers and passes them to the constructor in
 * that order. It then injects the data manager, RxBus and CompositeDisposable through the base
 * presenter's injector. create() builds a presenter from repositories passed in directly and skips
 * those three injections.
 */
package vn.com.quadeno.vcloudcam.ui.login;

import com.hb.lib.RxBus;
import com.hb.lib.ui.HBMvpPresenter_MembersInjector;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import vn.com.quadeno.vcloudcam.data.DataManager;
import vn.com.quadeno.vcloudcam.data.repository.NotificationRepository;
import vn.com.quadeno.vcloudcam.data.repository.PassportRepository;
import vn.com.quadeno.vcloudcam.data.repository.RepoAIRepository;

public final class WelcomePresenter_Factory implements Factory<WelcomePresenter> {
  private final Provider<RepoAIRepository> repoAIRepositoryProvider;

  private final Provider<NotificationRepository> notificationRepositoryProvider;

  private final Provider<PassportRepository> passportRepositoryProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<RxBus> rxBusProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public WelcomePresenter_Factory(
      Provider<RepoAIRepository> repoAIRepositoryProvider,
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<PassportRepository> passportRepositoryProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<RxBus> rxBusProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.repoAIRepositoryProvider = repoAIRepositoryProvider;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
    this.passportRepositoryProvider = passportRepositoryProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.rxBusProvider = rxBusProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public WelcomePresenter get() {
    // The repository order here differs from ViewerLoginPresenter_Factory. All three types differ,
    // so swapped arguments would not compile, but this call and the constructor must stay in step.
    WelcomePresenter instance =
        new WelcomePresenter(
            repoAIRepositoryProvider.get(),
            notificationRepositoryProvider.get(),
            passportRepositoryProvider.get());
    // Injection happens after the constructor returns, so this factory has not yet set these
    // members while the constructor runs.
    HBMvpPresenter_MembersInjector.injectDataManager(instance, dataManagerProvider.get());
    HBMvpPresenter_MembersInjector.injectRxBus(instance, rxBusProvider.get());
    HBMvpPresenter_MembersInjector.injectDisposables(instance, compositeDisposableProvider.get());
    return instance;
  }

  /**
   * Serves callers that already hold the repositories. The returned presenter lacks the data
   * manager, RxBus and disposables that get() supplies.
   */
  public static WelcomePresenter create(RepoAIRepository repoAIRepository,
      NotificationRepository notificationRepository, PassportRepository passportRepository) {
    return new WelcomePresenter(repoAIRepository, notificationRepository, passportRepository);
  }
}
