/*
 * Supplies hubs presenters for dependency injection. get() constructs each presenter from a hub
 * repository, a camera repository and a Gson instance taken from their providers. It then sets the
 * data manager, event bus and disposable container through the base presenter's injector. The
 * static create takes those three constructor arguments directly and sets none of the base
 * members.
 */
package vn.com.quadeno.vcloudcam.ui.box;

import com.google.gson.Gson;
import com.hb.lib.RxBus;
import com.hb.lib.ui.HBMvpPresenter_MembersInjector;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import vn.com.quadeno.vcloudcam.data.DataManager;
import vn.com.quadeno.vcloudcam.data.repository.CameraRepository;
import vn.com.quadeno.vcloudcam.data.repository.HubRepository;

public final class HubsPresenter_Factory implements Factory<HubsPresenter> {
  private Provider<HubRepository> hubRepositoryProvider;
  private Provider<CameraRepository> cameraRepositoryProvider;
  private Provider<Gson> gsonProvider;
  private Provider<DataManager> dataManagerProvider;
  private Provider<RxBus> rxBusProvider;
  private Provider<CompositeDisposable> disposablesProvider;

  /**
   * The six providers are stored as given and are not called until get() runs.
   */
  public HubsPresenter_Factory(
      Provider<HubRepository> hubRepositoryProvider,
      Provider<CameraRepository> cameraRepositoryProvider,
      Provider<Gson> gsonProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<RxBus> rxBusProvider,
      Provider<CompositeDisposable> disposablesProvider) {
    this.hubRepositoryProvider = hubRepositoryProvider;
    this.cameraRepositoryProvider = cameraRepositoryProvider;
    this.gsonProvider = gsonProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.rxBusProvider = rxBusProvider;
    this.disposablesProvider = disposablesProvider;
  }

  public static HubsPresenter create(HubRepository hubRepository, CameraRepository cameraRepository, Gson gson) {
    return new HubsPresenter(hubRepository, cameraRepository, gson);
  }

  @Override
  public HubsPresenter get() {
    // The constructor arguments are obtained first, in the order hub, camera, then Gson, and the
    // base members are injected only after construction.
    HubsPresenter instance = new HubsPresenter(hubRepositoryProvider.get(), cameraRepositoryProvider.get(), gsonProvider.get());
    HBMvpPresenter_MembersInjector.injectDataManager(instance, dataManagerProvider.get());
    HBMvpPresenter_MembersInjector.injectRxBus(instance, rxBusProvider.get());
    HBMvpPresenter_MembersInjector.injectDisposables(instance, disposablesProvider.get());
    return instance;
  }
}
