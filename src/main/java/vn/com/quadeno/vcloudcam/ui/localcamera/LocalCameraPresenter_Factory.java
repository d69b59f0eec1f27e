/*
 * Builds local-camera presenters for Dagger with the same steps as the add-camera factory:
 * construct from Gson and a camera repository, then inject the data manager, event bus and
 * disposables through the base presenter's injector.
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

public final class LocalCameraPresenter_Factory implements Factory<LocalCameraPresenter> {
  private Provider gsonProvider;

  private Provider repositoryProvider;

  private Provider dataManagerProvider;

  private Provider rxBusProvider;

  private Provider compositeDisposableProvider;

  public LocalCameraPresenter_Factory(Provider gsonProvider, Provider repositoryProvider, Provider dataManagerProvider, Provider rxBusProvider, Provider compositeDisposableProvider) {
    this.gsonProvider = gsonProvider;
    this.repositoryProvider = repositoryProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.rxBusProvider = rxBusProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public LocalCameraPresenter get() {
    // Each get call requests fresh values from every provider, and the casts throw if a provider
    // supplies another type.
    LocalCameraPresenter instance = new LocalCameraPresenter((Gson) gsonProvider.get(), (CameraRepository) repositoryProvider.get());
    // These setters need an existing instance, so they follow construction.
    HBMvpPresenter_MembersInjector.injectDataManager(instance, (DataManager) dataManagerProvider.get());
    HBMvpPresenter_MembersInjector.injectRxBus(instance, (RxBus) rxBusProvider.get());
    HBMvpPresenter_MembersInjector.injectDisposables(instance, (CompositeDisposable) compositeDisposableProvider.get());
    return instance;
  }

  /**
   * Skips member injection, so the returned presenter lacks the data manager, bus and disposables.
   */
  public static LocalCameraPresenter create(Gson gson, CameraRepository cloudCamRepo) {
    return new LocalCameraPresenter(gson, cloudCamRepo);
  }
}
