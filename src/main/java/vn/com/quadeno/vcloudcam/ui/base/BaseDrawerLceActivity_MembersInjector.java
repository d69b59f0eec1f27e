/*
 * Sets seven fields of a BaseDrawerLceActivity from providers stored at construction: the camera,
 * notification, passport, RepoAI and system repositories, the DataManager and a
 * CompositeDisposable. injectMembers pulls one value from each provider in a fixed order and
 * writes it through a static setter; those setters can also be called directly with a ready value.
 * The type parameters CV (which must be a View), M and P only have to match the activity being
 * injected and play no part in what is written.
 */
package vn.com.quadeno.vcloudcam.ui.base;

import android.view.View;

import com.hb.lib.mvp.lce.MvpLceContract;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import vn.com.quadeno.vcloudcam.data.DataManager;
import vn.com.quadeno.vcloudcam.data.repository.CameraRepository;
import vn.com.quadeno.vcloudcam.data.repository.NotificationRepository;
import vn.com.quadeno.vcloudcam.data.repository.PassportRepository;
import vn.com.quadeno.vcloudcam.data.repository.RepoAIRepository;
import vn.com.quadeno.vcloudcam.data.repository.SystemRepository;

public final class BaseDrawerLceActivity_MembersInjector<CV extends View, M, P extends MvpLceContract.Presenter>
    implements MembersInjector<BaseDrawerLceActivity<CV, M, P>> {
  private final Provider<CameraRepository> cameraRepositoryProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<CompositeDisposable> disposableProvider;

  private final Provider<NotificationRepository> notifyRepositoryProvider;

  private final Provider<PassportRepository> passportRepositoryProvider;

  /**
   * Supplies the field spelled repoaiRepository on this activity, unlike the repoAIRepository
   * field filled by BaseDrawerActivity_MembersInjector.
   */
  private final Provider<RepoAIRepository> repoaiRepositoryProvider;

  private final Provider<SystemRepository> systemRepositoryProvider;

  /**
   * Argument order follows the field names alphabetically; since every provider type differs, a
   * misordered call is a compile error.
   */
  public BaseDrawerLceActivity_MembersInjector(
      Provider<CameraRepository> cameraRepositoryProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> disposableProvider,
      Provider<NotificationRepository> notifyRepositoryProvider,
      Provider<PassportRepository> passportRepositoryProvider,
      Provider<RepoAIRepository> repoaiRepositoryProvider,
      Provider<SystemRepository> systemRepositoryProvider) {
    this.cameraRepositoryProvider = cameraRepositoryProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.disposableProvider = disposableProvider;
    this.notifyRepositoryProvider = notifyRepositoryProvider;
    this.passportRepositoryProvider = passportRepositoryProvider;
    this.repoaiRepositoryProvider = repoaiRepositoryProvider;
    this.systemRepositoryProvider = systemRepositoryProvider;
  }

  @Override
  public void injectMembers(BaseDrawerLceActivity<CV, M, P> instance) {
    // Values are fetched just before each write, so a provider that throws leaves earlier fields
    // injected and later ones untouched.
    injectCameraRepository(instance, cameraRepositoryProvider.get());
    injectDataManager(instance, dataManagerProvider.get());
    // The CompositeDisposable lands in the field named disposable; whether each activity gets its
    // own container depends on the provider's binding.
    injectCompositeDisposable(instance, disposableProvider.get());
    injectNotificationRepository(instance, notifyRepositoryProvider.get());
    injectPassportRepository(instance, passportRepositoryProvider.get());
    injectRepoAIRepository(instance, repoaiRepositoryProvider.get());
    injectSystemRepository(instance, systemRepositoryProvider.get());
  }

  public static <CV extends View, M, P extends MvpLceContract.Presenter> void injectCameraRepository(
      BaseDrawerLceActivity<CV, M, P> instance, CameraRepository cameraRepository) {
    // Direct assignment without checks: a null argument is stored as null, as in every setter
    // below.
    instance.cameraRepository = cameraRepository;
  }

  public static <CV extends View, M, P extends MvpLceContract.Presenter> void injectDataManager(
      BaseDrawerLceActivity<CV, M, P> instance, DataManager dataManager) {
    instance.dataManager = dataManager;
  }

  public static <CV extends View, M, P extends MvpLceContract.Presenter> void injectCompositeDisposable(
      BaseDrawerLceActivity<CV, M, P> instance, CompositeDisposable disposable) {
    instance.disposable = disposable;
  }

  public static <CV extends View, M, P extends MvpLceContract.Presenter> void injectNotificationRepository(
      BaseDrawerLceActivity<CV, M, P> instance, NotificationRepository notifyRepository) {
    instance.notifyRepository = notifyRepository;
  }

  public static <CV extends View, M, P extends MvpLceContract.Presenter> void injectPassportRepository(
      BaseDrawerLceActivity<CV, M, P> instance, PassportRepository passportRepository) {
    instance.passportRepository = passportRepository;
  }

  public static <CV extends View, M, P extends MvpLceContract.Presenter> void injectRepoAIRepository(
      BaseDrawerLceActivity<CV, M, P> instance, RepoAIRepository repoaiRepository) {
    // Writes repoaiRepository, the lowercase spelling of the field used by this class.
    instance.repoaiRepository = repoaiRepository;
  }

  public static <CV extends View, M, P extends MvpLceContract.Presenter> void injectSystemRepository(
      BaseDrawerLceActivity<CV, M, P> instance, SystemRepository systemRepository) {
    instance.systemRepository = systemRepository;
  }
}
