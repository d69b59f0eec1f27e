/*
 * Builds PlaybackPresenter instances for Dagger. get constructs the presenter with a
 * SystemRepository and then sets the data manager, RxBus and CompositeDisposable through
 * HBMvpPresenter_MembersInjector. Each provider is queried once per get, so a new
 * CompositeDisposable per presenter depends on that provider being unscoped.
 */
package vn.com.quadeno.vcloudcam.ui.playback;

import com.hb.lib.RxBus;
import com.hb.lib.ui.HBMvpPresenter_MembersInjector;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import vn.com.quadeno.vcloudcam.data.DataManager;
import vn.com.quadeno.vcloudcam.data.repository.SystemRepository;

public final class PlaybackPresenter_Factory implements Factory<PlaybackPresenter> {
  private Provider<SystemRepository> repositoryProvider;

  private Provider<DataManager> dataManagerProvider;

  private Provider<RxBus> rxBusProvider;

  private Provider<CompositeDisposable> compositeDisposableProvider;

  public PlaybackPresenter_Factory(
      Provider<SystemRepository> repositoryProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<RxBus> rxBusProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.rxBusProvider = rxBusProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  public static PlaybackPresenter_Factory create(
      Provider<SystemRepository> repositoryProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<RxBus> rxBusProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new PlaybackPresenter_Factory(
        repositoryProvider, dataManagerProvider, rxBusProvider, compositeDisposableProvider);
  }

  @Override
  public PlaybackPresenter get() {
    // The constructor argument comes first, and the base-class members are set only after the
    // object exists; the three setters run in the same order as in the other presenter factories.
    PlaybackPresenter instance = newInstance(repositoryProvider.get());
    HBMvpPresenter_MembersInjector.injectDataManager(instance, dataManagerProvider.get());
    HBMvpPresenter_MembersInjector.injectRxBus(instance, rxBusProvider.get());
    HBMvpPresenter_MembersInjector.injectDisposables(instance, compositeDisposableProvider.get());
    return instance;
  }

  /**
   * Static, so callers holding a SystemRepository can build the presenter without Dagger; it skips
   * the three base-class injections that get performs.
   */
  public static PlaybackPresenter newInstance(SystemRepository repository) {
    return new PlaybackPresenter(repository);
  }
}
