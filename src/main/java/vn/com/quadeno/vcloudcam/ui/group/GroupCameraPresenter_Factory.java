/*
 * Builds camera-group presenters for Dagger. get constructs each presenter with a system
 * repository and a camera repository taken from their providers, then fills in the data manager,
 * event bus and disposable container through the base presenter's injector. Each call asks every
 * provider again; whether that yields a shared or a new object depends on how those providers are
 * scoped.
 */
package vn.com.quadeno.vcloudcam.ui.group;

import com.hb.lib.RxBus;
import com.hb.lib.ui.HBMvpPresenter_MembersInjector;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import vn.com.quadeno.vcloudcam.data.DataManager;
import vn.com.quadeno.vcloudcam.data.repository.CameraRepository;
import vn.com.quadeno.vcloudcam.data.repository.SystemRepository;

public final class GroupCameraPresenter_Factory implements Factory<GroupCameraPresenter> {
  private Provider repositoryProvider;

  private Provider cameraRepositoryProvider;

  private Provider dataManagerProvider;

  private Provider rxBusProvider;

  private Provider compositeDisposableProvider;

  public GroupCameraPresenter_Factory(Provider repositoryProvider,
      Provider cameraRepositoryProvider, Provider dataManagerProvider, Provider rxBusProvider,
      Provider compositeDisposableProvider) {
    this.repositoryProvider = repositoryProvider;
    this.cameraRepositoryProvider = cameraRepositoryProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.rxBusProvider = rxBusProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public GroupCameraPresenter get() {
    // Constructor argument order matters: repositoryProvider supplies the SystemRepository and
    // cameraRepositoryProvider the CameraRepository; each cast throws if a provider yields another
    // type.
    GroupCameraPresenter instance = new GroupCameraPresenter((SystemRepository) repositoryProvider.get(), (CameraRepository) cameraRepositoryProvider.get());
    HBMvpPresenter_MembersInjector.injectDataManager(instance, (DataManager) dataManagerProvider.get());
    HBMvpPresenter_MembersInjector.injectRxBus(instance, (RxBus) rxBusProvider.get());
    HBMvpPresenter_MembersInjector.injectDisposables(instance, (CompositeDisposable) compositeDisposableProvider.get());
    return instance;
  }

  /**
   * Returns a presenter without member injection, so its data manager, bus and disposables stay
   * unset.
   */
  public static GroupCameraPresenter create(SystemRepository repository,
      CameraRepository cameraRepository) {
    return new GroupCameraPresenter(repository, cameraRepository);
  }
}
