/*
 * Dagger factory that builds an AddCameraOptionPresenter with its no-argument constructor on each
 * get call. It then sets the data manager, event bus and disposable container through the base
 * presenter's member injector. create is a static shortcut that wraps three providers in a new
 * factory, and get queries those providers anew on every call, so their scoping decides whether
 * values are shared. newInstance returns a bare presenter with none of the three members set.
 */
package vn.com.quadeno.vcloudcam.ui.camera_management.add_camera_option;

import com.hb.lib.RxBus;
import com.hb.lib.ui.HBMvpPresenter_MembersInjector;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import vn.com.quadeno.vcloudcam.data.DataManager;

public final class AddCameraOptionPresenter_Factory
    implements Factory<AddCameraOptionPresenter> {
  private Provider<DataManager> dataManagerProvider;

  private Provider<RxBus> rxBusProvider;

  private Provider<CompositeDisposable> compositeDisposableProvider;

  public AddCameraOptionPresenter_Factory(
      Provider<DataManager> dataManagerProvider,
      Provider<RxBus> rxBusProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.rxBusProvider = rxBusProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  /**
   * Equivalent to calling the constructor; the providers are stored and not queried until get
   * runs.
   */
  public static AddCameraOptionPresenter_Factory create(
      Provider<DataManager> dataManagerProvider,
      Provider<RxBus> rxBusProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new AddCameraOptionPresenter_Factory(
        dataManagerProvider, rxBusProvider, compositeDisposableProvider);
  }

  @Override
  public AddCameraOptionPresenter get() {
    // The presenter needs no constructor dependencies, so all of its wiring comes from the three
    // member injections that follow.
    AddCameraOptionPresenter instance = new AddCameraOptionPresenter();
    HBMvpPresenter_MembersInjector.injectDataManager(instance, dataManagerProvider.get());
    HBMvpPresenter_MembersInjector.injectRxBus(instance, rxBusProvider.get());
    HBMvpPresenter_MembersInjector.injectDisposables(instance, compositeDisposableProvider.get());
    return instance;
  }

  /**
   * Only the constructor runs here, so the data manager, bus and disposables stay unset unless the
   * caller injects them.
   */
  public static AddCameraOptionPresenter newInstance() {
    return new AddCameraOptionPresenter();
  }
}
