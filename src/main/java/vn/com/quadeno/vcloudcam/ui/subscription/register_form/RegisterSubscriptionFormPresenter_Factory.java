/*
 * Dagger factory for the registration form presenter. get constructs it with a repository, then
 * injects the data manager, bus and disposable set declared on the base presenter, each from its
 * own provider. All providers are asked again on each get call, so sharing follows their scoping.
 * newInstance runs only the constructor.
 */
package vn.com.quadeno.vcloudcam.ui.subscription.register_form;

import com.hb.lib.RxBus;
import com.hb.lib.ui.HBMvpPresenter_MembersInjector;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import vn.com.quadeno.vcloudcam.data.DataManager;
import vn.com.quadeno.vcloudcam.data.repository.SubscriptionRepository;

public final class RegisterSubscriptionFormPresenter_Factory implements Factory<RegisterSubscriptionFormPresenter> {
  private final Provider<SubscriptionRepository> repositoryProvider;
  private final Provider<DataManager> dataManagerProvider;
  private final Provider<RxBus> rxBusProvider;
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public RegisterSubscriptionFormPresenter_Factory(
      Provider<SubscriptionRepository> repositoryProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<RxBus> rxBusProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.rxBusProvider = rxBusProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public RegisterSubscriptionFormPresenter get() {
    // The constructor runs first because the injector calls below need the instance.
    RegisterSubscriptionFormPresenter instance = new RegisterSubscriptionFormPresenter(repositoryProvider.get());
    // These calls set members of the base presenter type rather than of this presenter's own
    // class.
    HBMvpPresenter_MembersInjector.injectDataManager(instance, dataManagerProvider.get());
    HBMvpPresenter_MembersInjector.injectRxBus(instance, rxBusProvider.get());
    HBMvpPresenter_MembersInjector.injectDisposables(instance, compositeDisposableProvider.get());
    return instance;
  }

  /**
   * Returns a presenter with only its repository set; a caller using this must supply the data
   * manager, bus and disposables itself.
   */
  public static RegisterSubscriptionFormPresenter newInstance(SubscriptionRepository repository) {
    return new RegisterSubscriptionFormPresenter(repository);
  }
}
