/*
 * Dagger factory producing a fresh ListHubPresenter per get call. The hub repository is passed to
 * the constructor. The data manager, event bus and disposable container are then written through
 * the base presenter's member injector. Values are taken from the providers on every call, so
 * whether two presenters share them depends on how those providers are scoped. newInstance skips
 * the member injections and returns a presenter holding only the repository.
 */
package vn.com.quadeno.vcloudcam.ui.camera;

import com.hb.lib.RxBus;
import com.hb.lib.ui.HBMvpPresenter_MembersInjector;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import vn.com.quadeno.vcloudcam.data.DataManager;
import vn.com.quadeno.vcloudcam.data.repository.HubRepository;

public final class ListHubPresenter_Factory implements Factory<ListHubPresenter> {
  private Provider<HubRepository> hubRepositoryProvider;

  private Provider<DataManager> dataManagerProvider;

  private Provider<RxBus> rxBusProvider;

  private Provider<CompositeDisposable> compositeDisposableProvider;

  public ListHubPresenter_Factory(Provider<HubRepository> hubRepositoryProvider,
      Provider<DataManager> dataManagerProvider, Provider<RxBus> rxBusProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.hubRepositoryProvider = hubRepositoryProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.rxBusProvider = rxBusProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public ListHubPresenter get() {
    // Construction must precede the member injections, since they write into this instance.
    ListHubPresenter instance = new ListHubPresenter(hubRepositoryProvider.get());
    HBMvpPresenter_MembersInjector.injectDataManager(instance, dataManagerProvider.get());
    HBMvpPresenter_MembersInjector.injectRxBus(instance, rxBusProvider.get());
    HBMvpPresenter_MembersInjector.injectDisposables(instance, compositeDisposableProvider.get());
    return instance;
  }

  /**
   * The returned presenter has no data manager, bus or disposables set; callers must inject those
   * themselves.
   */
  public static ListHubPresenter newInstance(HubRepository hubRepository) {
    return new ListHubPresenter(hubRepository);
  }
}
