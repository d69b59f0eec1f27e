/*
 * Builds login presenters for Dagger from seven providers. Four repositories go to the
 * constructor: passport, system, notification and RepoAIRepository. The data manager, event bus
 * and disposables are then set through the base presenter's injector. Every provider is held as a
 * raw Provider and cast at use, so type mismatches surface only when get() runs. The static
 * create() builds a presenter from resolved repositories but sets none of the three base members.
 */
package vn.com.quadeno.vcloudcam.ui.passport;

import com.hb.lib.RxBus;
import com.hb.lib.ui.HBMvpPresenter_MembersInjector;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import vn.com.quadeno.vcloudcam.data.DataManager;
import vn.com.quadeno.vcloudcam.data.repository.NotificationRepository;
import vn.com.quadeno.vcloudcam.data.repository.PassportRepository;
import vn.com.quadeno.vcloudcam.data.repository.RepoAIRepository;
import vn.com.quadeno.vcloudcam.data.repository.SystemRepository;

public final class PassportPresenter_Factory implements Factory<PassportPresenter> {
  private Provider passportRepositoryProvider;

  private Provider systemRepositoryProvider;

  private Provider notificationRepositoryProvider;

  private Provider repoAIRepositoryProvider;

  private Provider dataManagerProvider;

  private Provider rxBusProvider;

  private Provider disposablesProvider;

  /**
   * The parameters are raw Provider types, so only their order ties each provider to its
   * repository. Swapping two of them still compiles and fails with ClassCastException at get().
   */
  public PassportPresenter_Factory(
      Provider passportRepositoryProvider,
      Provider systemRepositoryProvider,
      Provider notificationRepositoryProvider,
      Provider repoAIRepositoryProvider,
      Provider dataManagerProvider,
      Provider rxBusProvider,
      Provider disposablesProvider) {
    this.passportRepositoryProvider = passportRepositoryProvider;
    this.systemRepositoryProvider = systemRepositoryProvider;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
    this.repoAIRepositoryProvider = repoAIRepositoryProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.rxBusProvider = rxBusProvider;
    this.disposablesProvider = disposablesProvider;
  }

  @Override
  public PassportPresenter get() {
    // Repositories are fetched and passed in constructor order: passport, system, notification,
    // then RepoAIRepository. The base members follow once the instance exists.
    PassportPresenter instance = new PassportPresenter((PassportRepository) passportRepositoryProvider.get(), (SystemRepository) systemRepositoryProvider.get(), (NotificationRepository) notificationRepositoryProvider.get(), (RepoAIRepository) repoAIRepositoryProvider.get());
    HBMvpPresenter_MembersInjector.injectDataManager(instance, (DataManager) dataManagerProvider.get());
    HBMvpPresenter_MembersInjector.injectRxBus(instance, (RxBus) rxBusProvider.get());
    HBMvpPresenter_MembersInjector.injectDisposables(instance, (CompositeDisposable) disposablesProvider.get());
    return instance;
  }

  /**
   * Takes already resolved repositories and leaves the data manager, event bus and disposables
   * unset.
   */
  public static PassportPresenter create(
      PassportRepository passportRepository,
      SystemRepository systemRepository,
      NotificationRepository notificationRepository,
      RepoAIRepository repoAIRepository) {
    return new PassportPresenter(passportRepository, systemRepository, notificationRepository, repoAIRepository);
  }
}
