/*
 * Builds change-password presenters for Dagger. get pulls a repository from its provider and
 * passes it to the constructor, then sets the data manager, event bus and disposable container
 * through the base presenter's injector.
 */
package vn.com.quadeno.vcloudcam.ui.changepass;

import com.hb.lib.RxBus;
import com.hb.lib.ui.HBMvpPresenter_MembersInjector;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import vn.com.quadeno.vcloudcam.data.DataManager;
import vn.com.quadeno.vcloudcam.data.repository.PassportRepository;

public final class ChangePasswordPresenter_Factory implements Factory<ChangePasswordPresenter> {
  private Provider repositoryProvider;

  private Provider dataManagerProvider;

  private Provider rxBusProvider;

  private Provider compositeDisposableProvider;

  public ChangePasswordPresenter_Factory(Provider repositoryProvider, Provider dataManagerProvider, Provider rxBusProvider, Provider compositeDisposableProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.rxBusProvider = rxBusProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public ChangePasswordPresenter get() {
    // The raw providers are cast on use, so a provider that yields the wrong type fails here with
    // a ClassCastException.
    ChangePasswordPresenter instance = new ChangePasswordPresenter((PassportRepository) repositoryProvider.get());
    // Member injection needs the constructed instance, so it runs only after construction.
    HBMvpPresenter_MembersInjector.injectDataManager(instance, (DataManager) dataManagerProvider.get());
    HBMvpPresenter_MembersInjector.injectRxBus(instance, (RxBus) rxBusProvider.get());
    HBMvpPresenter_MembersInjector.injectDisposables(instance, (CompositeDisposable) compositeDisposableProvider.get());
    return instance;
  }

  /**
   * Bypasses member injection: a presenter made by create has no data manager, bus or disposables
   * set.
   */
  public static ChangePasswordPresenter create(PassportRepository repository) {
    return new ChangePasswordPresenter(repository);
  }
}
