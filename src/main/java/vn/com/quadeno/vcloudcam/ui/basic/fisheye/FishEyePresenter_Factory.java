/*
 * Supplies fisheye presenters for dependency injection. get() builds a presenter from a freshly
 * provided system repository, then sets its data manager, event bus and disposable container, in
 * that order, through the base presenter's injector. The static create only constructs a presenter
 * from a repository it is handed, without setting those base members.
 */
package vn.com.quadeno.vcloudcam.ui.basic.fisheye;

import com.hb.lib.RxBus;
import com.hb.lib.ui.HBMvpPresenter_MembersInjector;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import vn.com.quadeno.vcloudcam.data.DataManager;
import vn.com.quadeno.vcloudcam.data.repository.SystemRepository;

public final class FishEyePresenter_Factory implements Factory<FishEyePresenter> {
  private Provider<SystemRepository> repositoryProvider;
  private Provider<DataManager> dataManagerProvider;
  private Provider<RxBus> rxBusProvider;
  private Provider<CompositeDisposable> disposablesProvider;

  public FishEyePresenter_Factory(Provider<SystemRepository> repositoryProvider,
      Provider<DataManager> dataManagerProvider, Provider<RxBus> rxBusProvider,
      Provider<CompositeDisposable> disposablesProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.rxBusProvider = rxBusProvider;
    this.disposablesProvider = disposablesProvider;
  }

  public static FishEyePresenter create(SystemRepository repository) {
    return new FishEyePresenter(repository);
  }

  @Override
  public FishEyePresenter get() {
    // Every provider is asked again on each call, so whether instances are shared depends on how
    // the providers are bound.
    FishEyePresenter instance = new FishEyePresenter(repositoryProvider.get());
    HBMvpPresenter_MembersInjector.injectDataManager(instance, dataManagerProvider.get());
    HBMvpPresenter_MembersInjector.injectRxBus(instance, rxBusProvider.get());
    HBMvpPresenter_MembersInjector.injectDisposables(instance, disposablesProvider.get());
    return instance;
  }
}
