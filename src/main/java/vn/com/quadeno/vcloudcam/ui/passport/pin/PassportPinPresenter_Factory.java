/*
 * Builds PassportPinPresenter instances for Dagger. get first constructs the presenter with a
 * PassportRepository. It then sets the data manager, RxBus and CompositeDisposable through
 * HBMvpPresenter_MembersInjector. Each provider is asked once per get call, so whether presenters
 * share these objects depends on how the providers are scoped.
 */
package vn.com.quadeno.vcloudcam.ui.passport.pin;

import com.hb.lib.RxBus;
import com.hb.lib.ui.HBMvpPresenter_MembersInjector;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import vn.com.quadeno.vcloudcam.data.DataManager;
import vn.com.quadeno.vcloudcam.data.repository.PassportRepository;

public final class PassportPinPresenter_Factory implements Factory<PassportPinPresenter> {
  private Provider<PassportRepository> repositoryProvider;

  private Provider<DataManager> dataManagerProvider;

  private Provider<RxBus> rxBusProvider;

  private Provider<CompositeDisposable> compositeDisposableProvider;

  public PassportPinPresenter_Factory(
      Provider<PassportRepository> repositoryProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<RxBus> rxBusProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.rxBusProvider = rxBusProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  public static PassportPinPresenter_Factory create(
      Provider<PassportRepository> repositoryProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<RxBus> rxBusProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new PassportPinPresenter_Factory(
        repositoryProvider, dataManagerProvider, rxBusProvider, compositeDisposableProvider);
  }

  @Override
  public PassportPinPresenter get() {
    // Constructor injection comes first because the base-class setters below need an existing
    // instance; after that the three members are set in a fixed order.
    PassportPinPresenter instance = newInstance(repositoryProvider.get());
    HBMvpPresenter_MembersInjector.injectDataManager(instance, dataManagerProvider.get());
    HBMvpPresenter_MembersInjector.injectRxBus(instance, rxBusProvider.get());
    HBMvpPresenter_MembersInjector.injectDisposables(instance, compositeDisposableProvider.get());
    return instance;
  }

  /**
   * Static, so a caller that already holds a PassportRepository can build the presenter directly;
   * unlike get, it leaves the data manager, RxBus and disposables unset.
   */
  public static PassportPinPresenter newInstance(PassportRepository repository) {
    return new PassportPinPresenter(repository);
  }
}
