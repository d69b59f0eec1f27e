/*
 * Dagger factory that creates an UpdateCameraPresenter on each get call. The camera repository
 * goes through the constructor. The data manager, event bus and disposable container are then set
 * through the base presenter's member injector. create is a static shortcut that stores the four
 * providers in a new factory. Providers are read again on every get, so their scoping governs
 * sharing. newInstance builds a presenter with only the repository.
 */
package vn.com.quadeno.vcloudcam.ui.camera_management.update_camera;

import com.hb.lib.RxBus;
import com.hb.lib.ui.HBMvpPresenter_MembersInjector;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import vn.com.quadeno.vcloudcam.data.DataManager;
import vn.com.quadeno.vcloudcam.data.repository.CameraRepository;

public final class UpdateCameraPresenter_Factory
    implements Factory<UpdateCameraPresenter> {
  private Provider<CameraRepository> cameraRepositoryProvider;

  private Provider<DataManager> dataManagerProvider;

  private Provider<RxBus> rxBusProvider;

  private Provider<CompositeDisposable> compositeDisposableProvider;

  public UpdateCameraPresenter_Factory(
      Provider<CameraRepository> cameraRepositoryProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<RxBus> rxBusProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.cameraRepositoryProvider = cameraRepositoryProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.rxBusProvider = rxBusProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public UpdateCameraPresenter get() {
    // The repository is the only constructor argument, and construction has to come first because
    // the member injections below write into this instance.
    UpdateCameraPresenter instance =
        new UpdateCameraPresenter(cameraRepositoryProvider.get());
    HBMvpPresenter_MembersInjector.injectDataManager(instance, dataManagerProvider.get());
    HBMvpPresenter_MembersInjector.injectRxBus(instance, rxBusProvider.get());
    HBMvpPresenter_MembersInjector.injectDisposables(instance, compositeDisposableProvider.get());
    return instance;
  }

  /**
   * Behaves like the constructor; no provider is queried until get runs.
   */
  public static UpdateCameraPresenter_Factory create(
      Provider<CameraRepository> cameraRepositoryProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<RxBus> rxBusProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new UpdateCameraPresenter_Factory(
        cameraRepositoryProvider, dataManagerProvider, rxBusProvider, compositeDisposableProvider);
  }

  /**
   * Unlike get, this leaves the data manager, bus and disposables unset on the returned presenter.
   */
  public static UpdateCameraPresenter newInstance(CameraRepository cameraRepository) {
    return new UpdateCameraPresenter(cameraRepository);
  }
}
