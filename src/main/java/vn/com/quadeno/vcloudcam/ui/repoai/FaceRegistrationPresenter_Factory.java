/*
 * Builds FaceRegistrationPresenter objects for Dagger. get passes a RepoAIRepository to the
 * constructor. It then sets the data manager, RxBus and composite disposable through the base
 * presenter's members injector. Every call to get asks each provider again. The static create only
 * runs the constructor.
 */
package vn.com.quadeno.vcloudcam.ui.repoai;

import com.hb.lib.RxBus;
import com.hb.lib.ui.HBMvpPresenter_MembersInjector;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import vn.com.quadeno.vcloudcam.data.DataManager;
import vn.com.quadeno.vcloudcam.data.repository.RepoAIRepository;

public final class FaceRegistrationPresenter_Factory implements Factory<FaceRegistrationPresenter> {
    /**
     * Providers are stored here and queried only when get runs, not when the factory is built.
     */
    private Provider<RepoAIRepository> repositoryProvider;
    private Provider<DataManager> dataManagerProvider;
    private Provider<RxBus> rxBusProvider;
    private Provider<CompositeDisposable> compositeDisposableProvider;

    public FaceRegistrationPresenter_Factory(Provider<RepoAIRepository> repositoryProvider,
            Provider<DataManager> dataManagerProvider, Provider<RxBus> rxBusProvider,
            Provider<CompositeDisposable> compositeDisposableProvider) {
        this.repositoryProvider = repositoryProvider;
        this.dataManagerProvider = dataManagerProvider;
        this.rxBusProvider = rxBusProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    @Override
    public FaceRegistrationPresenter get() {
        // The object must be constructed first because the injector calls below need an existing
        // instance. The constructor therefore cannot use those three values.
        FaceRegistrationPresenter instance = new FaceRegistrationPresenter(repositoryProvider.get());
        HBMvpPresenter_MembersInjector.injectDataManager(instance, dataManagerProvider.get());
        HBMvpPresenter_MembersInjector.injectRxBus(instance, rxBusProvider.get());
        HBMvpPresenter_MembersInjector.injectDisposables(instance, compositeDisposableProvider.get());
        return instance;
    }

    public static FaceRegistrationPresenter create(RepoAIRepository repository) {
        return new FaceRegistrationPresenter(repository);
    }
}
