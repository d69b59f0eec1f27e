/*
 * Builds SettingPresenter instances for Dagger: get() calls the no-argument constructor, then sets
 * the data manager, RxBus and CompositeDisposable through HBMvpPresenter_MembersInjector, fetching
 * each from its provider on every call.
 */
package vn.com.quadeno.vcloudcam.ui.account.settings;

import com.hb.lib.RxBus;
import com.hb.lib.ui.HBMvpPresenter_MembersInjector;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import vn.com.quadeno.vcloudcam.data.DataManager;

public final class SettingPresenter_Factory implements Factory<SettingPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<RxBus> rxBusProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public SettingPresenter_Factory(Provider<DataManager> dataManagerProvider,
      Provider<RxBus> rxBusProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.rxBusProvider = rxBusProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public SettingPresenter get() {
    // Nothing is passed to the constructor; all three dependencies arrive by field injection after
    // creation.
    SettingPresenter instance = new SettingPresenter();
    HBMvpPresenter_MembersInjector.injectDataManager(instance, dataManagerProvider.get());
    HBMvpPresenter_MembersInjector.injectRxBus(instance, rxBusProvider.get());
    HBMvpPresenter_MembersInjector.injectDisposables(instance, compositeDisposableProvider.get());
    return instance;
  }

  /**
   * Returns a presenter whose data manager, RxBus and disposable fields are still unset.
   */
  public static SettingPresenter newInstance() {
    return new SettingPresenter();
  }
}
