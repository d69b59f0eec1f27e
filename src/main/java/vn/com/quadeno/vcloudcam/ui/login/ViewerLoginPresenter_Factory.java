/*
 * Builds ViewerLoginPresenter instances from six providers. get() pulls the PassportRepository,
 * RepoAIRepository and NotificationRepository for the constructor. It then sets the data manager,
 * RxBus and CompositeDisposable through the base presenter's injector, so each call returns a new
 * presenter with all of these set. create() only calls the constructor and leaves those three base
 * members unset by this class.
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

public final class ViewerLoginPresenter_Factory implements Factory<ViewerLoginPresenter> {
  private final Provider<PassportRepository> passportRepositoryProvider;

  private final Provider<RepoAIRepository> repoAIRepositoryProvider;

  private final Provider<NotificationRepository> notificationRepositoryProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<RxBus> rxBusProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public ViewerLoginPresenter_Factory(
      Provider<PassportRepository> passportRepositoryProvider,
      Provider<RepoAIRepository> repoAIRepositoryProvider,
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<RxBus> rxBusProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.passportRepositoryProvider = passportRepositoryProvider;
    this.repoAIRepositoryProvider = repoAIRepositoryProvider;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.rxBusProvider = rxBusProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public ViewerLoginPresenter get() {
    // Each get() asks every provider again, so whether two presenters share the same repository
    // objects depends on how the providers are scoped.
    ViewerLoginPresenter instance =
        new ViewerLoginPresenter(
            passportRepositoryProvider.get(),
            repoAIRepositoryProvider.get(),
            notificationRepositoryProvider.get());
    // These three injections run on the finished instance, so the presenter's constructor cannot
    // use the data manager, RxBus or disposables from this factory.
    HBMvpPresenter_MembersInjector.injectDataManager(instance, dataManagerProvider.get());
    HBMvpPresenter_MembersInjector.injectRxBus(instance, rxBusProvider.get());
    HBMvpPresenter_MembersInjector.injectDisposables(instance, compositeDisposableProvider.get());
    return instance;
  }

  /**
   * The argument order matches the constructor: passport, RepoAI, notification. Because the three
   * types differ, a mismatch would fail to compile.
   */
  public static ViewerLoginPresenter create(PassportRepository passportRepository,
      RepoAIRepository repoAIRepository, NotificationRepository notificationRepository) {
    return new ViewerLoginPresenter(passportRepository, repoAIRepository, notificationRepository);
  }
}
