/*
 * Builds onboarding presenters for Dagger. get() creates an instance with the no-argument
 * constructor, then sets the data manager, event bus and disposable container through the base
 * presenter's injector. The three providers are stored untyped, so each value is cast on the way
 * out. A provider supplying the wrong type fails with ClassCastException only when get() runs.
 */
package vn.com.quadeno.vcloudcam.ui.onboard;

import com.hb.lib.RxBus;
import com.hb.lib.ui.HBMvpPresenter_MembersInjector;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import vn.com.quadeno.vcloudcam.data.DataManager;

public final class OnBoardPresenter_Factory implements Factory<OnBoardPresenter> {
  private Provider dataManagerProvider;

  private Provider rxBusProvider;

  private Provider disposablesProvider;

  public OnBoardPresenter_Factory(Provider dataManagerProvider, Provider rxBusProvider, Provider disposablesProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.rxBusProvider = rxBusProvider;
    this.disposablesProvider = disposablesProvider;
  }

  @Override
  public OnBoardPresenter get() {
    OnBoardPresenter instance = new OnBoardPresenter();
    HBMvpPresenter_MembersInjector.injectDataManager(instance, (DataManager) dataManagerProvider.get());
    HBMvpPresenter_MembersInjector.injectRxBus(instance, (RxBus) rxBusProvider.get());
    HBMvpPresenter_MembersInjector.injectDisposables(instance, (CompositeDisposable) disposablesProvider.get());
    return instance;
  }

  /**
   * Returns a bare presenter. None of the three base members are set here.
   */
  public static OnBoardPresenter create() {
    return new OnBoardPresenter();
  }
}
