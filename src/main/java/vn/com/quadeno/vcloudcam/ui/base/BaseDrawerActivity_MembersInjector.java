/*
 * Fills seven fields of a BaseDrawerActivity: the camera, notification, passport, RepoAI and
 * system repositories, the DataManager and a CompositeDisposable. The constructor keeps one
 * provider per field. injectMembers calls get() on each provider in a fixed order and passes the
 * result to the matching static setter. The setters are public and static, so they can also be
 * called with a ready value without building this injector. The type parameter P only has to match
 * the activity's presenter type and does not change what is injected.
 */
package vn.com.quadeno.vcloudcam.ui.base;

import com.hb.lib.mvp.base.MvpContract;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import vn.com.quadeno.vcloudcam.data.DataManager;
import vn.com.quadeno.vcloudcam.data.repository.CameraRepository;
import vn.com.quadeno.vcloudcam.data.repository.NotificationRepository;
import vn.com.quadeno.vcloudcam.data.repository.PassportRepository;
import vn.com.quadeno.vcloudcam.data.repository.RepoAIRepository;
import vn.com.quadeno.vcloudcam.data.repository.SystemRepository;

public final class BaseDrawerActivity_MembersInjector<P extends MvpContract.Presenter>
    implements MembersInjector<BaseDrawerActivity<P>> {
  private final Provider<CameraRepository> cameraRepositoryProvider;

  private final Provider<DataManager> dataManagerProvider;

  /**
   * Feeds the field named disposable, which is written by injectCompositeDisposable rather than by
   * a setter named after the field.
   */
  private final Provider<CompositeDisposable> disposableProvider;

  private final Provider<NotificationRepository> notifyRepositoryProvider;

  private final Provider<PassportRepository> passportRepositoryProvider;

  private final Provider<RepoAIRepository> repoAIRepositoryProvider;

  private final Provider<SystemRepository> systemRepositoryProvider;

  /**
   * The seven provider types all differ, so passing them in the wrong order fails to compile
   * instead of crossing fields.
   */
  public BaseDrawerActivity_MembersInjector(
      Provider<CameraRepository> cameraRepositoryProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> disposableProvider,
      Provider<NotificationRepository> notifyRepositoryProvider,
      Provider<PassportRepository> passportRepositoryProvider,
      Provider<RepoAIRepository> repoAIRepositoryProvider,
      Provider<SystemRepository> systemRepositoryProvider) {
    this.cameraRepositoryProvider = cameraRepositoryProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.disposableProvider = disposableProvider;
    this.notifyRepositoryProvider = notifyRepositoryProvider;
    this.passportRepositoryProvider = passportRepositoryProvider;
    this.repoAIRepositoryProvider = repoAIRepositoryProvider;
    this.systemRepositoryProvider = systemRepositoryProvider;
  }

  @Override
  public void injectMembers(BaseDrawerActivity<P> instance) {
    // Each get() runs once per injection. Whether it returns a shared object or a new one, for
    // instance a fresh CompositeDisposable per activity, depends on how that provider is bound.
    injectCameraRepository(instance, cameraRepositoryProvider.get());
    injectDataManager(instance, dataManagerProvider.get());
    injectCompositeDisposable(instance, disposableProvider.get());
    injectNotificationRepository(instance, notifyRepositoryProvider.get());
    injectPassportRepository(instance, passportRepositoryProvider.get());
    injectRepoAIRepository(instance, repoAIRepositoryProvider.get());
    // If any provider throws, injection stops there: fields set on earlier lines keep their new
    // values and later ones keep what they held before.
    injectSystemRepository(instance, systemRepositoryProvider.get());
  }

  public static <P extends MvpContract.Presenter> void injectCameraRepository(
      BaseDrawerActivity<P> instance, CameraRepository cameraRepository) {
    // Plain assignment with no null check, so a null value from a provider is stored as is; the
    // other six setters behave the same way.
    instance.cameraRepository = cameraRepository;
  }

  public static <P extends MvpContract.Presenter> void injectDataManager(
      BaseDrawerActivity<P> instance, DataManager dataManager) {
    instance.dataManager = dataManager;
  }

  public static <P extends MvpContract.Presenter> void injectCompositeDisposable(
      BaseDrawerActivity<P> instance, CompositeDisposable disposable) {
    instance.disposable = disposable;
  }

  public static <P extends MvpContract.Presenter> void injectNotificationRepository(
      BaseDrawerActivity<P> instance, NotificationRepository notifyRepository) {
    instance.notifyRepository = notifyRepository;
  }

  public static <P extends MvpContract.Presenter> void injectPassportRepository(
      BaseDrawerActivity<P> instance, PassportRepository passportRepository) {
    instance.passportRepository = passportRepository;
  }

  public static <P extends MvpContract.Presenter> void injectRepoAIRepository(
      BaseDrawerActivity<P> instance, RepoAIRepository repoAIRepository) {
    instance.repoAIRepository = repoAIRepository;
  }

  public static <P extends MvpContract.Presenter> void injectSystemRepository(
      BaseDrawerActivity<P> instance, SystemRepository systemRepository) {
    instance.systemRepository = systemRepository;
  }
}
