/*
 * Builds AddressPresenter instances for Dagger: get() passes a SystemRepository to the
 * constructor, then sets the data manager, RxBus and CompositeDisposable through
 * HBMvpPresenter_MembersInjector. Every get() call asks all four providers again, so the providers
 * handed to the constructor decide whether instances are shared.
 */
package vn.com.quadeno.vcloudcam.ui.account.address;

import com.hb.lib.RxBus;
import com.hb.lib.ui.HBMvpPresenter_MembersInjector;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import vn.com.quadeno.vcloudcam.data.DataManager;
import vn.com.quadeno.vcloudcam.data.repository.SystemRepository;

public final class AddressPresenter_Factory implements Factory<AddressPresenter> {
  private final Provider<SystemRepository> systemRepositoryProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<RxBus> rxBusProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public AddressPresenter_Factory(Provider<SystemRepository> systemRepositoryProvider,
      Provider<DataManager> dataManagerProvider, Provider<RxBus> rxBusProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.systemRepositoryProvider = systemRepositoryProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.rxBusProvider = rxBusProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public AddressPresenter get() {
    // Constructor injection must come first, because the three setters below need an existing
    // instance.
    AddressPresenter instance = new AddressPresenter(systemRepositoryProvider.get());
    HBMvpPresenter_MembersInjector.injectDataManager(instance, dataManagerProvider.get());
    HBMvpPresenter_MembersInjector.injectRxBus(instance, rxBusProvider.get());
    HBMvpPresenter_MembersInjector.injectDisposables(instance, compositeDisposableProvider.get());
    return instance;
  }

  /**
   * Runs only the constructor, so the data manager, RxBus and disposable fields stay unset unless
   * the caller injects them.
   */
  public static AddressPresenter newInstance(SystemRepository systemRepository) {
    return new AddressPresenter(systemRepository);
  }
}
