/*
 * Dagger factory that builds a new AddCameraPresenter on each get call. The camera repository goes
 * in through the constructor. The data manager, event bus and disposable container are then set
 * through the base presenter's member injector. Each dependency is pulled from its Provider at
 * call time, so the providers' own scoping decides whether instances are shared between
 * presenters. newInstance uses the constructor alone and leaves those three base members unset.
 */
package vn.com.quadeno.vcloudcam.ui.camera;

import com.hb.lib.RxBus;
import com.hb.lib.ui.HBMvpPresenter_MembersInjector;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import vn.com.quadeno.vcloudcam.data.DataManager;
import vn.com.quadeno.vcloudcam.data.repository.CameraRepository;

public final class AddCameraPresenter_Factory implements Factory<AddCameraPresenter> {
  private Provider<CameraRepository> repositoryProvider;

  private Provider<DataManager> dataManagerProvider;

  private Provider<RxBus> rxBusProvider;

  private Provider<CompositeDisposable> compositeDisposableProvider;

  public AddCameraPresenter_Factory(
      Provider<CameraRepository> repositoryProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<RxBus> rxBusProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.rxBusProvider = rxBusProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public AddCameraPresenter get() {
    // The presenter is constructed first because the three member injections below need an
    // existing instance to write into.
    AddCameraPresenter instance = new AddCameraPresenter(repositoryProvider.get());
    HBMvpPresenter_MembersInjector.injectDataManager(instance, dataManagerProvider.get());
    HBMvpPresenter_MembersInjector.injectRxBus(instance, rxBusProvider.get());
    HBMvpPresenter_MembersInjector.injectDisposables(instance, compositeDisposableProvider.get());
    return instance;
  }

  /**
   * A presenter built here lacks the data manager, bus and disposables that get adds, so the
   * caller must supply them.
   */
  public static AddCameraPresenter newInstance(CameraRepository repository) {
    return new AddCameraPresenter(repository);
  }
}
