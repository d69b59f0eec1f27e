/*
 * Builds AccountPresenter objects for Dagger in two steps: the constructor receives the
 * SystemRepository, then the DataManager, RxBus and CompositeDisposable are injected into
 * base-presenter members through HBMvpPresenter_MembersInjector. The four providers are stored
 * untyped, so each value is cast on retrieval, and a wrongly wired provider fails with
 * ClassCastException at get().
 */
package vn.com.quadeno.vcloudcam.ui.account;

import com.hb.lib.RxBus;
import com.hb.lib.ui.HBMvpPresenter_MembersInjector;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import vn.com.quadeno.vcloudcam.data.DataManager;
import vn.com.quadeno.vcloudcam.data.repository.SystemRepository;

public final class AccountPresenter_Factory implements Factory<AccountPresenter> {
    private Provider repositoryProvider;

    private Provider dataManagerProvider;

    private Provider rxBusProvider;

    private Provider compositeDisposableProvider;

    public AccountPresenter_Factory(Provider repositoryProvider, Provider dataManagerProvider, Provider rxBusProvider, Provider compositeDisposableProvider) {
        this.repositoryProvider = repositoryProvider;
        this.dataManagerProvider = dataManagerProvider;
        this.rxBusProvider = rxBusProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    public static AccountPresenter_Factory create(Provider repositoryProvider, Provider dataManagerProvider, Provider rxBusProvider, Provider compositeDisposableProvider) {
        return new AccountPresenter_Factory(repositoryProvider, dataManagerProvider, rxBusProvider, compositeDisposableProvider);
    }

    /**
     * Calls only the constructor; the DataManager, RxBus and disposables are not set by this path.
     */
    public static AccountPresenter newInstance(SystemRepository repository) {
        return new AccountPresenter(repository);
    }

    @Override
    public AccountPresenter get() {
        AccountPresenter presenter = new AccountPresenter((SystemRepository) this.repositoryProvider.get());
        // Member injection follows construction, so these three values are not yet available
        // inside the AccountPresenter constructor.
        HBMvpPresenter_MembersInjector.injectDataManager(presenter, (DataManager) this.dataManagerProvider.get());
        HBMvpPresenter_MembersInjector.injectRxBus(presenter, (RxBus) this.rxBusProvider.get());
        HBMvpPresenter_MembersInjector.injectDisposables(presenter, (CompositeDisposable) this.compositeDisposableProvider.get());
        return presenter;
    }
}
