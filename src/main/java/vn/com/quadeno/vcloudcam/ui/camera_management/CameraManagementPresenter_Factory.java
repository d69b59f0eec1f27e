/*
 * Dagger factory that creates a CameraManagementPresenter on each get call. The presenter takes
 * two constructor arguments, the camera repository and a Gson instance. Both come from providers,
 * followed by the data manager, event bus and disposable container, which are set through the base
 * presenter's member injector. Providers are queried at call time, so their scoping governs
 * sharing. newInstance passes only the two constructor arguments and leaves the base members
 * unset.
 */
package vn.com.quadeno.vcloudcam.ui.camera_management;

import com.google.gson.Gson;
import com.hb.lib.RxBus;
import com.hb.lib.ui.HBMvpPresenter_MembersInjector;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import vn.com.quadeno.vcloudcam.data.DataManager;
import vn.com.quadeno.vcloudcam.data.repository.CameraRepository;

public final class CameraManagementPresenter_Factory
    implements Factory<CameraManagementPresenter> {
  private Provider<CameraRepository> cameraRepositoryProvider;

  /**
   * Supplies the Gson instance handed to the presenter constructor alongside the repository.
   */
  private Provider<Gson> gsonProvider;

  private Provider<DataManager> dataManagerProvider;

  private Provider<RxBus> rxBusProvider;

  private Provider<CompositeDisposable> compositeDisposableProvider;

  public CameraManagementPresenter_Factory(
      Provider<CameraRepository> cameraRepositoryProvider,
      Provider<Gson> gsonProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<RxBus> rxBusProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.cameraRepositoryProvider = cameraRepositoryProvider;
    this.gsonProvider = gsonProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.rxBusProvider = rxBusProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public CameraManagementPresenter get() {
    // Argument order matters: the repository comes first and Gson second, matching the
    // constructor. The base members can only be injected once this object exists.
    CameraManagementPresenter instance =
        new CameraManagementPresenter(cameraRepositoryProvider.get(), gsonProvider.get());
    HBMvpPresenter_MembersInjector.injectDataManager(instance, dataManagerProvider.get());
    HBMvpPresenter_MembersInjector.injectRxBus(instance, rxBusProvider.get());
    HBMvpPresenter_MembersInjector.injectDisposables(instance, compositeDisposableProvider.get());
    return instance;
  }

  /**
   * Unlike get, this does not set the data manager, bus or disposables, so a presenter made here
   * has only its two constructor dependencies.
   */
  public static CameraManagementPresenter newInstance(
      CameraRepository cameraRepository, Gson gson) {
    return new CameraManagementPresenter(
        cameraRepository, gson);
  }
}
