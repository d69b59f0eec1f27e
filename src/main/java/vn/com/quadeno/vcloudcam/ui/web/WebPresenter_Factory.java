/*
 * Dagger factory for the web presenter. get builds the presenter from a system repository, then
 * injects the data manager, bus and disposable container declared by the base presenter. Every get
 * call returns a new presenter.
 */
package vn.com.quadeno.vcloudcam.ui.web;

import com.hb.lib.RxBus;
import com.hb.lib.ui.HBMvpPresenter_MembersInjector;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import vn.com.quadeno.vcloudcam.data.DataManager;
import vn.com.quadeno.vcloudcam.data.repository.SystemRepository;

public final class WebPresenter_Factory implements Factory<WebPresenter> {
  /**
   * Raw providers: get casts each value, so a mismatched binding shows up as ClassCastException
   * when the presenter is created.
   */
  private Provider repositoryProvider;

  private Provider dataManagerProvider;

  private Provider rxBusProvider;

  private Provider compositeDisposableProvider;

  public WebPresenter_Factory(Provider repositoryProvider, Provider dataManagerProvider, Provider rxBusProvider, Provider compositeDisposableProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.rxBusProvider = rxBusProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public WebPresenter get() {
    WebPresenter instance = WebPresenter_Factory.create((SystemRepository) repositoryProvider.get());
    HBMvpPresenter_MembersInjector.injectDataManager(instance, (DataManager) dataManagerProvider.get());
    HBMvpPresenter_MembersInjector.injectRxBus(instance, (RxBus) rxBusProvider.get());
    HBMvpPresenter_MembersInjector.injectDisposables(instance, (CompositeDisposable) compositeDisposableProvider.get());
    return instance;
  }

  /**
   * Builds the presenter without member injection, which get performs afterwards.
   */
  public static WebPresenter create(SystemRepository repository) {
    return new WebPresenter(repository);
  }
}
