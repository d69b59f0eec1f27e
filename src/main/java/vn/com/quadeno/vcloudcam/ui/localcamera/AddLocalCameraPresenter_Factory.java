/*
 * Builds add-local-camera presenters for Dagger. get creates each presenter from a Gson instance
 * and a camera repository, then injects the data manager, event bus and disposable container
 * through the base presenter's injector.
 */
package vn.com.quadeno.vcloudcam.ui.localcamera;

import com.google.gson.Gson;
import com.hb.lib.RxBus;
import com.hb.lib.ui.HBMvpPresenter_MembersInjector;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import vn.com.quadeno.vcloudcam.data.DataManager;
import vn.com.quadeno.vcloudcam.data.repository.CameraRepository;

public final class AddLocalCameraPresenter_Factory implements Factory<AddLocalCameraPresenter> {
  private Provider gsonProvider;

  private Provider repositoryProvider;

  private Provider dataManagerProvider;

  private Provider rxBusProvider;

  private Provider compositeDisposableProvider;

  public AddLocalCameraPresenter_Factory(Provider gsonProvider, Provider repositoryProvider, Provider dataManagerProvider, Provider rxBusProvider, Provider compositeDisposableProvider) {
    this.gsonProvider = gsonProvider;
    this.repositoryProvider = repositoryProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.rxBusProvider = rxBusProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public AddLocalCameraPresenter get() {
    // Providers are raw, so each result is cast, and a mismatched type throws ClassCastException
    // at this point. Gson comes first and the repository second, matching the constructor.
    AddLocalCameraPresenter instance = new AddLocalCameraPresenter((Gson) gsonProvider.get(), (CameraRepository) repositoryProvider.get());
    HBMvpPresenter_MembersInjector.injectDataManager(instance, (DataManager) dataManagerProvider.get());
    HBMvpPresenter_MembersInjector.injectRxBus(instance, (RxBus) rxBusProvider.get());
    HBMvpPresenter_MembersInjector.injectDisposables(instance, (CompositeDisposable) compositeDisposableProvider.get());
    return instance;
  }

  /**
   * Constructs without member injection, leaving the three base fields unset; the repository
   * parameter is passed as the second constructor argument.
   */
  public static AddLocalCameraPresenter create(Gson gson, CameraRepository cloudCamRepo) {
    return new AddLocalCameraPresenter(gson, cloudCamRepo);
  }
}
