/*
 * Dagger factory that builds a subscription history presenter. get passes a repository to the
 * constructor, then fills the three base presenter fields from their providers. Each get call
 * constructs a new presenter and calls every provider again.
 */
package vn.com.quadeno.vcloudcam.ui.subscription.subscription_history;

import com.hb.lib.RxBus;
import com.hb.lib.ui.HBMvpPresenter_MembersInjector;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import vn.com.quadeno.vcloudcam.data.DataManager;
import vn.com.quadeno.vcloudcam.data.repository.SubscriptionRepository;

public final class SubscriptionHistoryPresenter_Factory implements Factory<SubscriptionHistoryPresenter> {
  /**
   * Providers are raw types, so get casts each value; a provider that returns the wrong type fails
   * there with ClassCastException.
   */
  private Provider repositoryProvider;

  private Provider dataManagerProvider;

  private Provider rxBusProvider;

  private Provider compositeDisposableProvider;

  public SubscriptionHistoryPresenter_Factory(Provider repositoryProvider, Provider dataManagerProvider, Provider rxBusProvider, Provider compositeDisposableProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.rxBusProvider = rxBusProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public SubscriptionHistoryPresenter get() {
    SubscriptionHistoryPresenter instance = SubscriptionHistoryPresenter_Factory.create((SubscriptionRepository) repositoryProvider.get());
    // These injections run after construction, so the presenter's constructor cannot yet see the
    // data manager, bus or disposables.
    HBMvpPresenter_MembersInjector.injectDataManager(instance, (DataManager) dataManagerProvider.get());
    HBMvpPresenter_MembersInjector.injectRxBus(instance, (RxBus) rxBusProvider.get());
    HBMvpPresenter_MembersInjector.injectDisposables(instance, (CompositeDisposable) compositeDisposableProvider.get());
    return instance;
  }

  public static SubscriptionHistoryPresenter create(SubscriptionRepository repository) {
    return new SubscriptionHistoryPresenter(repository);
  }
}
