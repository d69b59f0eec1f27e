/*
 * Builds order-confirmation presenters for Dagger. get() passes a SystemRepository from its
 * provider to the constructor, then sets the data manager, event bus and disposables through the
 * base presenter's injector. Each get() call asks every provider again, so whether instances are
 * shared depends on how those providers are scoped.
 */
package vn.com.quadeno.vcloudcam.ui.order_confirmation;

import com.hb.lib.RxBus;
import com.hb.lib.ui.HBMvpPresenter_MembersInjector;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import vn.com.quadeno.vcloudcam.data.DataManager;
import vn.com.quadeno.vcloudcam.data.repository.SystemRepository;

public final class OrderConfirmationPresenter_Factory implements Factory<OrderConfirmationPresenter> {
  private Provider repositoryProvider;

  private Provider dataManagerProvider;

  private Provider rxBusProvider;

  private Provider disposablesProvider;

  public OrderConfirmationPresenter_Factory(Provider<SystemRepository> repositoryProvider,
      Provider<DataManager> dataManagerProvider, Provider<RxBus> rxBusProvider,
      Provider<CompositeDisposable> disposablesProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.rxBusProvider = rxBusProvider;
    this.disposablesProvider = disposablesProvider;
  }

  @Override
  public OrderConfirmationPresenter get() {
    // The constructor dependency is fetched first. The three base members are set only after the
    // object exists, so the constructor cannot rely on them.
    OrderConfirmationPresenter instance = new OrderConfirmationPresenter((SystemRepository) repositoryProvider.get());
    HBMvpPresenter_MembersInjector.injectDataManager(instance, (DataManager) dataManagerProvider.get());
    HBMvpPresenter_MembersInjector.injectRxBus(instance, (RxBus) rxBusProvider.get());
    HBMvpPresenter_MembersInjector.injectDisposables(instance, (CompositeDisposable) disposablesProvider.get());
    return instance;
  }

  /**
   * Takes an already resolved repository and leaves the data manager, event bus and disposables
   * unset.
   */
  public static OrderConfirmationPresenter create(SystemRepository repository) {
    return new OrderConfirmationPresenter(repository);
  }
}
