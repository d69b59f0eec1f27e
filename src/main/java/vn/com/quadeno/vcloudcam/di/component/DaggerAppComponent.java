/*
 * Builds and holds the app's dependency graph. One root component keeps app-wide singletons, and
 * for each of 34 activity classes it keeps a provider that yields a subcomponent factory for that
 * activity. Construction runs Builder.build, then the private constructor, then initialize, which
 * assigns every root provider once. Each root provider is wrapped in DoubleCheck, so the first
 * get() builds the object and later calls return the same one. When an activity is injected, the
 * dispatching injector looks up its class in the map from createActivityInjectorMap and creates a
 * subcomponent with fresh module instances. That subcomponent builds its own cached repositories
 * from the root DataManager, Retrofit, Context and Gson providers, creates and fills the
 * presenter, and writes it, plus any drawer fields, into the activity.
 */
package vn.com.quadeno.vcloudcam.di.component;

import com.google.gson.Gson;
import com.hb.lib.RxBus;
import com.hb.lib.mvp.base.MvpActivity_MembersInjector;
import com.hb.lib.ui.HBMvpPresenter_MembersInjector;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import vn.com.quadeno.vcloudcam.app.App;
import vn.com.quadeno.vcloudcam.app.App_MembersInjector;
import vn.com.quadeno.vcloudcam.data.DataManager;
import vn.com.quadeno.vcloudcam.data.repository.CameraRepository;
import vn.com.quadeno.vcloudcam.data.repository.HubRepository;
import vn.com.quadeno.vcloudcam.data.repository.NotificationRepository;
import vn.com.quadeno.vcloudcam.data.repository.PassportRepository;
import vn.com.quadeno.vcloudcam.data.repository.RepoAIRepository;
import vn.com.quadeno.vcloudcam.data.repository.SubscriptionRepository;
import vn.com.quadeno.vcloudcam.data.repository.SystemRepository;
import vn.com.quadeno.vcloudcam.di.module.AppModule;
import vn.com.quadeno.vcloudcam.di.module.AppModule_ProvidesCacheFactory;
import vn.com.quadeno.vcloudcam.di.module.AppModule_ProvidesCompositeDisposableFactory;
import vn.com.quadeno.vcloudcam.di.module.AppModule_ProvidesContextFactory;
import vn.com.quadeno.vcloudcam.di.module.AppModule_ProvidesDataManagerFactory;
import vn.com.quadeno.vcloudcam.di.module.AppModule_ProvidesLoggerFactory;
import vn.com.quadeno.vcloudcam.di.module.AppModule_ProvidesNotificationHelperFactory;
import vn.com.quadeno.vcloudcam.di.module.AppModule_ProvidesPreferencesFactory;
import vn.com.quadeno.vcloudcam.di.module.AppModule_ProvidesRxBusFactory;
import vn.com.quadeno.vcloudcam.di.module.BuildersModule_ContributeAIDetailNotificationActivity;
import vn.com.quadeno.vcloudcam.di.module.BuildersModule_ContributeAccountActivity;
import vn.com.quadeno.vcloudcam.di.module.BuildersModule_ContributeActiveSubscriptionActivity;
import vn.com.quadeno.vcloudcam.di.module.BuildersModule_ContributeAddCameraActivity;
import vn.com.quadeno.vcloudcam.di.module.BuildersModule_ContributeAddCameraOptionActivity;
import vn.com.quadeno.vcloudcam.di.module.BuildersModule_ContributeAddLocalCameraActivity;
import vn.com.quadeno.vcloudcam.di.module.BuildersModule_ContributeAddressActivity;
import vn.com.quadeno.vcloudcam.di.module.BuildersModule_ContributeCameraManagementActivity;
import vn.com.quadeno.vcloudcam.di.module.BuildersModule_ContributeChangePasswordActivity;
import vn.com.quadeno.vcloudcam.di.module.BuildersModule_ContributeDevicesActivity;
import vn.com.quadeno.vcloudcam.di.module.BuildersModule_ContributeFaceRegister;
import vn.com.quadeno.vcloudcam.di.module.BuildersModule_ContributeFishEyeActivity;
import vn.com.quadeno.vcloudcam.di.module.BuildersModule_ContributeGroupCameraActivity;
import vn.com.quadeno.vcloudcam.di.module.BuildersModule_ContributeHubsActivity;
import vn.com.quadeno.vcloudcam.di.module.BuildersModule_ContributeListHubsActivity;
import vn.com.quadeno.vcloudcam.di.module.BuildersModule_ContributeLocalCameraActivity;
import vn.com.quadeno.vcloudcam.di.module.BuildersModule_ContributeMainActivity;
import vn.com.quadeno.vcloudcam.di.module.BuildersModule_ContributeNotificationActivity;
import vn.com.quadeno.vcloudcam.di.module.BuildersModule_ContributeOnBoardActivity;
import vn.com.quadeno.vcloudcam.di.module.BuildersModule_ContributeOrderConfirmationActivity;
import vn.com.quadeno.vcloudcam.di.module.BuildersModule_ContributePassportActivity;
import vn.com.quadeno.vcloudcam.di.module.BuildersModule_ContributePassportPinActivity;
import vn.com.quadeno.vcloudcam.di.module.BuildersModule_ContributePlaybackActivity;
import vn.com.quadeno.vcloudcam.di.module.BuildersModule_ContributeRegisterSubscriptionFormActivity;
import vn.com.quadeno.vcloudcam.di.module.BuildersModule_ContributeSettingActivity;
import vn.com.quadeno.vcloudcam.di.module.BuildersModule_ContributeSplashActivity;
import vn.com.quadeno.vcloudcam.di.module.BuildersModule_ContributeSubscriptionActivity;
import vn.com.quadeno.vcloudcam.di.module.BuildersModule_ContributeSubscriptionBannerActivity;
import vn.com.quadeno.vcloudcam.di.module.BuildersModule_ContributeSubscriptionHistoryActivity;
import vn.com.quadeno.vcloudcam.di.module.BuildersModule_ContributeTestActivity;
import vn.com.quadeno.vcloudcam.di.module.BuildersModule_ContributeUpdateCameraActivity;
import vn.com.quadeno.vcloudcam.di.module.BuildersModule_ContributeViewerLoginActivity;
import vn.com.quadeno.vcloudcam.di.module.BuildersModule_ContributeWebActivity;
import vn.com.quadeno.vcloudcam.di.module.BuildersModule_ContributeWelcomeActivity;
import vn.com.quadeno.vcloudcam.di.module.NetModule;
import vn.com.quadeno.vcloudcam.di.module.NetModule_ProvideGsonFactory;
import vn.com.quadeno.vcloudcam.di.module.NetModule_ProvideHttpCacheFactory;
import vn.com.quadeno.vcloudcam.di.module.NetModule_ProvideOkHttpClientFactory;
import vn.com.quadeno.vcloudcam.di.module.NetModule_ProvideRetrofitFactory;
import vn.com.quadeno.vcloudcam.di.module.NetModule_ProvidesHttpHeaderInterceptorFactory;
import vn.com.quadeno.vcloudcam.di.module.sub.CameraModule;
import vn.com.quadeno.vcloudcam.di.module.sub.CameraModule_ProvideLocalStorageFactory;
import vn.com.quadeno.vcloudcam.di.module.sub.CameraModule_ProvideRepositoryFactory;
import vn.com.quadeno.vcloudcam.di.module.sub.CameraModule_ProvideRequestServiceFactory;
import vn.com.quadeno.vcloudcam.di.module.sub.HubModule;
import vn.com.quadeno.vcloudcam.di.module.sub.HubModule_ProvideLocalStorageFactory;
import vn.com.quadeno.vcloudcam.di.module.sub.HubModule_ProvideRepositoryFactory;
import vn.com.quadeno.vcloudcam.di.module.sub.HubModule_ProvideRequestServiceFactory;
import vn.com.quadeno.vcloudcam.di.module.sub.NotificationModule;
import vn.com.quadeno.vcloudcam.di.module.sub.NotificationModule_ProvideLocalStorageFactory;
import vn.com.quadeno.vcloudcam.di.module.sub.NotificationModule_ProvideRepositoryFactory;
import vn.com.quadeno.vcloudcam.di.module.sub.NotificationModule_ProvideRequestServiceFactory;
import vn.com.quadeno.vcloudcam.di.module.sub.PassportModule;
import vn.com.quadeno.vcloudcam.di.module.sub.PassportModule_ProvideLocalStorageFactory;
import vn.com.quadeno.vcloudcam.di.module.sub.PassportModule_ProvideRepositoryFactory;
import vn.com.quadeno.vcloudcam.di.module.sub.PassportModule_ProvideRequestServiceFactory;
import vn.com.quadeno.vcloudcam.di.module.sub.RepoAIModule;
import vn.com.quadeno.vcloudcam.di.module.sub.RepoAIModule_ProvideLocalStorageFactory;
import vn.com.quadeno.vcloudcam.di.module.sub.RepoAIModule_ProvideRepositoryFactory;
import vn.com.quadeno.vcloudcam.di.module.sub.RepoAIModule_ProvideRequestServiceFactory;
import vn.com.quadeno.vcloudcam.di.module.sub.SubscriptionModule;
import vn.com.quadeno.vcloudcam.di.module.sub.SubscriptionModule_ProvideLocalStorageFactory;
import vn.com.quadeno.vcloudcam.di.module.sub.SubscriptionModule_ProvideRepositoryFactory;
import vn.com.quadeno.vcloudcam.di.module.sub.SubscriptionModule_ProvideRequestServiceFactory;
import vn.com.quadeno.vcloudcam.di.module.sub.SystemModule;
import vn.com.quadeno.vcloudcam.di.module.sub.SystemModule_ProvideLocalStorageFactory;
import vn.com.quadeno.vcloudcam.di.module.sub.SystemModule_ProvideRepositoryFactory;
import vn.com.quadeno.vcloudcam.di.module.sub.SystemModule_ProvideRequestServiceFactory;
import vn.com.quadeno.vcloudcam.ui.account.AccountActivity;
import vn.com.quadeno.vcloudcam.ui.account.AccountPresenter;
import vn.com.quadeno.vcloudcam.ui.account.AccountPresenter_Factory;
import vn.com.quadeno.vcloudcam.ui.account.address.AddressActivity;
import vn.com.quadeno.vcloudcam.ui.account.address.AddressPresenter;
import vn.com.quadeno.vcloudcam.ui.account.address.AddressPresenter_Factory;
import vn.com.quadeno.vcloudcam.ui.account.settings.SettingActivity;
import vn.com.quadeno.vcloudcam.ui.account.settings.SettingPresenter;
import vn.com.quadeno.vcloudcam.ui.account.settings.SettingPresenter_Factory;
import vn.com.quadeno.vcloudcam.ui.base.BaseDrawerActivity_MembersInjector;
import vn.com.quadeno.vcloudcam.ui.base.BaseDrawerLceActivity_MembersInjector;
import vn.com.quadeno.vcloudcam.ui.base.BaseDrawerLceSRActivity_MembersInjector;
import vn.com.quadeno.vcloudcam.ui.basic.fisheye.FishEyeActivity;
import vn.com.quadeno.vcloudcam.ui.basic.fisheye.FishEyePresenter;
import vn.com.quadeno.vcloudcam.ui.basic.fisheye.FishEyePresenter_Factory;
import vn.com.quadeno.vcloudcam.ui.box.HubsActivity;
import vn.com.quadeno.vcloudcam.ui.box.HubsPresenter;
import vn.com.quadeno.vcloudcam.ui.box.HubsPresenter_Factory;
import vn.com.quadeno.vcloudcam.ui.camera.AddCameraActivity;
import vn.com.quadeno.vcloudcam.ui.camera.AddCameraPresenter;
import vn.com.quadeno.vcloudcam.ui.camera.AddCameraPresenter_Factory;
import vn.com.quadeno.vcloudcam.ui.camera.ListHubActivity;
import vn.com.quadeno.vcloudcam.ui.camera.ListHubPresenter;
import vn.com.quadeno.vcloudcam.ui.camera.ListHubPresenter_Factory;
import vn.com.quadeno.vcloudcam.ui.camera_management.CameraManagementActivity;
import vn.com.quadeno.vcloudcam.ui.camera_management.CameraManagementPresenter;
import vn.com.quadeno.vcloudcam.ui.camera_management.CameraManagementPresenter_Factory;
import vn.com.quadeno.vcloudcam.ui.camera_management.add_camera_option.AddCameraOptionActivity;
import vn.com.quadeno.vcloudcam.ui.camera_management.add_camera_option.AddCameraOptionPresenter;
import vn.com.quadeno.vcloudcam.ui.camera_management.add_camera_option.AddCameraOptionPresenter_Factory;
import vn.com.quadeno.vcloudcam.ui.camera_management.update_camera.UpdateCameraActivity;
import vn.com.quadeno.vcloudcam.ui.camera_management.update_camera.UpdateCameraPresenter;
import vn.com.quadeno.vcloudcam.ui.camera_management.update_camera.UpdateCameraPresenter_Factory;
import vn.com.quadeno.vcloudcam.ui.changepass.ChangePasswordActivity;
import vn.com.quadeno.vcloudcam.ui.changepass.ChangePasswordPresenter;
import vn.com.quadeno.vcloudcam.ui.changepass.ChangePasswordPresenter_Factory;
import vn.com.quadeno.vcloudcam.ui.group.GroupCameraActivity;
import vn.com.quadeno.vcloudcam.ui.group.GroupCameraPresenter;
import vn.com.quadeno.vcloudcam.ui.group.GroupCameraPresenter_Factory;
import vn.com.quadeno.vcloudcam.ui.localcamera.AddLocalCameraActivity;
import vn.com.quadeno.vcloudcam.ui.localcamera.AddLocalCameraPresenter;
import vn.com.quadeno.vcloudcam.ui.localcamera.AddLocalCameraPresenter_Factory;
import vn.com.quadeno.vcloudcam.ui.localcamera.LocalCameraActivity;
import vn.com.quadeno.vcloudcam.ui.localcamera.LocalCameraPresenter;
import vn.com.quadeno.vcloudcam.ui.localcamera.LocalCameraPresenter_Factory;
import vn.com.quadeno.vcloudcam.ui.login.ViewerLoginActivity;
import vn.com.quadeno.vcloudcam.ui.login.ViewerLoginPresenter;
import vn.com.quadeno.vcloudcam.ui.login.ViewerLoginPresenter_Factory;
import vn.com.quadeno.vcloudcam.ui.login.WelcomeActivity;
import vn.com.quadeno.vcloudcam.ui.login.WelcomePresenter;
import vn.com.quadeno.vcloudcam.ui.login.WelcomePresenter_Factory;
import vn.com.quadeno.vcloudcam.ui.main.MainActivity;
import vn.com.quadeno.vcloudcam.ui.main.MainPresenter;
import vn.com.quadeno.vcloudcam.ui.main.MainPresenter_Factory;
import vn.com.quadeno.vcloudcam.ui.notification.AIDetailNotificationActivity;
import vn.com.quadeno.vcloudcam.ui.notification.AIDetailNotificationPresenter;
import vn.com.quadeno.vcloudcam.ui.notification.AIDetailNotificationPresenter_Factory;
import vn.com.quadeno.vcloudcam.ui.notification.DevicesActivity;
import vn.com.quadeno.vcloudcam.ui.notification.DevicesPresenter;
import vn.com.quadeno.vcloudcam.ui.notification.DevicesPresenter_Factory;
import vn.com.quadeno.vcloudcam.ui.notification.NotificationsActivity;
import vn.com.quadeno.vcloudcam.ui.notification.NotificationsPresenter;
import vn.com.quadeno.vcloudcam.ui.notification.NotificationsPresenter_Factory;
import vn.com.quadeno.vcloudcam.ui.onboard.OnBoardActivity;
import vn.com.quadeno.vcloudcam.ui.onboard.OnBoardPresenter;
import vn.com.quadeno.vcloudcam.ui.onboard.OnBoardPresenter_Factory;
import vn.com.quadeno.vcloudcam.ui.order_confirmation.OrderConfirmationActivity;
import vn.com.quadeno.vcloudcam.ui.order_confirmation.OrderConfirmationPresenter;
import vn.com.quadeno.vcloudcam.ui.order_confirmation.OrderConfirmationPresenter_Factory;
import vn.com.quadeno.vcloudcam.ui.passport.PassportPresenter;
import vn.com.quadeno.vcloudcam.ui.passport.PassportPresenter_Factory;
import vn.com.quadeno.vcloudcam.ui.passport.PassportXActivity;
import vn.com.quadeno.vcloudcam.ui.passport.pin.PassportPinActivity;
import vn.com.quadeno.vcloudcam.ui.passport.pin.PassportPinPresenter;
import vn.com.quadeno.vcloudcam.ui.passport.pin.PassportPinPresenter_Factory;
import vn.com.quadeno.vcloudcam.ui.playback.PlaybackActivity;
import vn.com.quadeno.vcloudcam.ui.playback.PlaybackPresenter;
import vn.com.quadeno.vcloudcam.ui.playback.PlaybackPresenter_Factory;
import vn.com.quadeno.vcloudcam.ui.repoai.FaceRegistrationActivity;
import vn.com.quadeno.vcloudcam.ui.repoai.FaceRegistrationPresenter;
import vn.com.quadeno.vcloudcam.ui.repoai.FaceRegistrationPresenter_Factory;
import vn.com.quadeno.vcloudcam.ui.splash.SplashActivity;
import vn.com.quadeno.vcloudcam.ui.splash.SplashPresenter;
import vn.com.quadeno.vcloudcam.ui.splash.SplashPresenter_Factory;
import vn.com.quadeno.vcloudcam.ui.subscription.ActiveSubscriptionActivity;
import vn.com.quadeno.vcloudcam.ui.subscription.ActiveSubscriptionPresenter;
import vn.com.quadeno.vcloudcam.ui.subscription.ActiveSubscriptionPresenter_Factory;
import vn.com.quadeno.vcloudcam.ui.subscription.SubscriptionActivity;
import vn.com.quadeno.vcloudcam.ui.subscription.SubscriptionBannerActivity;
import vn.com.quadeno.vcloudcam.ui.subscription.SubscriptionBannerPresenter;
import vn.com.quadeno.vcloudcam.ui.subscription.SubscriptionBannerPresenter_Factory;
import vn.com.quadeno.vcloudcam.ui.subscription.SubscriptionPresenter;
import vn.com.quadeno.vcloudcam.ui.subscription.SubscriptionPresenter_Factory;
import vn.com.quadeno.vcloudcam.ui.subscription.register_form.RegisterSubscriptionFormActivity;
import vn.com.quadeno.vcloudcam.ui.subscription.register_form.RegisterSubscriptionFormPresenter;
import vn.com.quadeno.vcloudcam.ui.subscription.register_form.RegisterSubscriptionFormPresenter_Factory;
import vn.com.quadeno.vcloudcam.ui.subscription.subscription_history.SubscriptionHistoryActivity;
import vn.com.quadeno.vcloudcam.ui.subscription.subscription_history.SubscriptionHistoryPresenter;
import vn.com.quadeno.vcloudcam.ui.subscription.subscription_history.SubscriptionHistoryPresenter_Factory;
import vn.com.quadeno.vcloudcam.ui.test.TestActivity;
import vn.com.quadeno.vcloudcam.ui.test.TestActivity_MembersInjector;
import vn.com.quadeno.vcloudcam.ui.web.WebActivity;
import vn.com.quadeno.vcloudcam.ui.web.WebPresenter;
import vn.com.quadeno.vcloudcam.ui.web.WebPresenter_Factory;
import vn.com.quadeno.vcloudcam.utils.logger.ILogger;

/**
 * Root implementation of AppComponent. Each instance is a separate graph: two instances built from
 * two builders would hold two DataManagers, two RxBuses and two Retrofit stacks. Every inner
 * subcomponent class is non-static and reads its shared objects from the one instance that created
 * it.
 */
public final class DaggerAppComponent
		implements
			AppComponent
{

	/**
	 * Cached provider for the app-wide DataManager, built from context, preferences and cache.
	 * Every subcomponent's local-storage factory reads it, and so does every presenter and drawer
	 * injection, so they all share one DataManager.
	 */
	private Provider dataManagerProvider;

	/**
	 * Holds one provider per activity type. Each get() returns a new subcomponent factory; these
	 * providers are not wrapped in DoubleCheck. The 34 fields match the 34 entries put into the
	 * map in createActivityInjectorMap, one to one.
	 */
	private Provider webActivityFactory;
	private Provider testActivityFactory;
	private Provider welcomeActivityFactory;
	private Provider viewerLoginActivityFactory;
	private Provider splashActivityFactory;
	/**
	 * Despite its name, this provider is the map value for PassportXActivity, and its factory type
	 * comes from BuildersModule_ContributePassportActivity.
	 */
	private Provider passportActivityFactory;
	private Provider mainActivityFactory;
	private Provider playbackActivityFactory;
	private Provider hubsActivityFactory;
	/**
	 * Map value for ListHubActivity; the factory type it returns is nested in
	 * BuildersModule_ContributeListHubsActivity.
	 */
	private Provider listHubActivityFactory;
	private Provider addCameraActivityFactory;
	private Provider passportPinActivityFactory;
	private Provider groupCameraActivityFactory;
	private Provider fishEyeActivityFactory;
	private Provider changePasswordActivityFactory;
	/**
	 * Map value for NotificationsActivity, whose factory type is nested in
	 * BuildersModule_ContributeNotificationActivity.
	 */
	private Provider notificationsActivityFactory;
	private Provider devicesActivityFactory;
	private Provider aiDetailNotificationActivityFactory;
	/**
	 * Map value for FaceRegistrationActivity; its factory type is nested in
	 * BuildersModule_ContributeFaceRegister.
	 */
	private Provider faceRegistrationActivityFactory;
	private Provider settingActivityFactory;
	private Provider localCameraActivityFactory;
	private Provider addLocalCameraActivityFactory;
	private Provider onBoardActivityFactory;
	private Provider subscriptionActivityFactory;
	private Provider activeSubscriptionActivityFactory;
	private Provider cameraManagementActivityFactory;
	private Provider subscriptionBannerActivityFactory;
	private Provider addCameraOptionActivityFactory;
	private Provider registerSubscriptionFormActivityFactory;
	private Provider orderConfirmationActivityFactory;
	private Provider accountActivityFactory;
	private Provider addressActivityFactory;
	private Provider updateCameraActivityFactory;
	private Provider subscriptionHistoryActivityFactory;

	/**
	 * The single RxBus of this component. It is returned by getRxBus and handed to every presenter
	 * through injectRxBus, so all presenters hold the same bus object.
	 */
	private Provider rxBusProvider;

	/**
	 * Application context supplied by AppModule. It feeds preferences, cache, DataManager, the
	 * notification helper, the HTTP cache, the header interceptor, and every SystemModule
	 * repository built in the subcomponents.
	 */
	private Provider contextProvider;

	/**
	 * Single Gson from NetModule. Its users are preferences, Retrofit, the SystemModule
	 * repositories, and the Hubs, LocalCamera, AddLocalCamera and CameraManagement presenters.
	 */
	private Provider gsonProvider;

	/**
	 * Preferences object built from context and Gson. In this component only the DataManager
	 * factory consumes it.
	 */
	private Provider preferencesProvider;

	/**
	 * Cache built from context. In this component only the DataManager factory consumes it.
	 */
	private Provider cacheProvider;

	/**
	 * Notification helper built from AppModule and context.
	 */
	private Provider notificationHelperProvider;

	/**
	 * HTTP cache built from context. It is one of the two inputs to the OkHttp client.
	 */
	private Provider httpCacheProvider;

	/**
	 * Header interceptor built from context and DataManager. The HTTP stack therefore depends on
	 * DataManager: building the client forces DataManager, preferences and cache to exist first.
	 */
	private Provider httpHeaderInterceptorProvider;

	/**
	 * OkHttp client built from the HTTP cache and the header interceptor. Retrofit is built on top
	 * of it.
	 */
	private Provider okHttpClientProvider;

	/**
	 * Retrofit built from Gson and the OkHttp client. Every subcomponent's request-service factory
	 * and the logger depend on it, so the first request-service get() pulls in the whole network
	 * chain.
	 */
	private Provider retrofitProvider;

	/**
	 * One CompositeDisposable per component. It is given to every presenter and to every
	 * drawer-based activity, so all of them hold the same container object.
	 */
	private Provider compositeDisposableProvider;

	/**
	 * ILogger built from AppModule and Retrofit. Among the subcomponents, only
	 * MainActivitySubcomponentImpl reads it.
	 */
	private Provider loggerProvider;

	/**
	 * This accessor and the ones below take the owning component explicitly and return its field.
	 * Subcomponents pass DaggerAppComponent.this, so they get the shared cached provider itself,
	 * not a new provider.
	 */
	static Provider getGsonProvider(DaggerAppComponent component)
	{
		return component.gsonProvider;
	}

	/**
	 * Read by every request-service factory in the subcomponents, for Camera, Hub, Notification,
	 * Passport, RepoAI, Subscription and System alike.
	 */
	static Provider getRetrofitProvider(DaggerAppComponent component)
	{
		return component.retrofitProvider;
	}

	/**
	 * Because the provider is cached, each get() through it yields the same container that every
	 * other presenter received.
	 */
	static Provider getCompositeDisposableProvider(DaggerAppComponent component)
	{
		return component.compositeDisposableProvider;
	}

	/**
	 * Among the subcomponents, only the SystemModule repository factories receive the context
	 * provider.
	 */
	static Provider getContextProvider(DaggerAppComponent component)
	{
		return component.contextProvider;
	}

	/**
	 * Read by every local-storage factory and by every presenter or drawer injection in the
	 * subcomponents.
	 */
	static Provider getDataManagerProvider(DaggerAppComponent component)
	{
		return component.dataManagerProvider;
	}

	/**
	 * Used only by MainActivitySubcomponentImpl when it creates MainPresenter.
	 */
	static Provider getLoggerProvider(DaggerAppComponent component)
	{
		return component.loggerProvider;
	}

	/**
	 * Read once per presenter, in each subcomponent's injectPresenter.
	 */
	static Provider getRxBusProvider(DaggerAppComponent component)
	{
		return component.rxBusProvider;
	}

	/**
	 * Unlike the other accessors, this one builds a new DispatchingAndroidInjector on every call.
	 * Each injected activity therefore receives its own dispatcher object, though all of them
	 * dispatch through the same provider fields.
	 */
	static DispatchingAndroidInjector getAndroidInjector(DaggerAppComponent component)
	{
		return component.createAndroidInjector();
	}

	/**
	 * Entry point for callers. An AppModule must be set before build(), or build throws.
	 */
	public static DaggerAppComponent.Builder builder()
	{
		return new Builder();
	}

	/**
	 * Pairs the class-keyed factory map with an empty second map, which in dagger.android holds
	 * name-keyed factories. An activity whose exact class is not a key in the first map cannot be
	 * injected through the resulting dispatcher.
	 */
	private DispatchingAndroidInjector createAndroidInjector()
	{
		return DispatchingAndroidInjector_Factory
				.newInstance(createActivityInjectorMap(), Collections.emptyMap());
	}

	/**
	 * Rebuilds the map on every call; 34 is the expected size and matches the 34 put calls. Values
	 * are providers of factories, so a factory object is made only when that activity class is
	 * injected. Adding an activity needs a field, its provider in initialize and an entry here.
	 * Without the entry the activity cannot be injected, even if its subcomponent classes exist.
	 */
	private Map createActivityInjectorMap()
	{
		return MapBuilder
				.newMapBuilder(34).put(WebActivity.class, webActivityFactory).put(TestActivity.class, testActivityFactory).put(WelcomeActivity.class, welcomeActivityFactory)
				.put(ViewerLoginActivity.class, viewerLoginActivityFactory).put(SplashActivity.class, splashActivityFactory)
				.put(PassportXActivity.class, passportActivityFactory).put(MainActivity.class, mainActivityFactory).put(PlaybackActivity.class, playbackActivityFactory)
				.put(HubsActivity.class, hubsActivityFactory).put(ListHubActivity.class, listHubActivityFactory).put(AddCameraActivity.class, addCameraActivityFactory)
				.put(PassportPinActivity.class, passportPinActivityFactory).put(GroupCameraActivity.class, groupCameraActivityFactory)
				.put(FishEyeActivity.class, fishEyeActivityFactory).put(ChangePasswordActivity.class, changePasswordActivityFactory)
				.put(NotificationsActivity.class, notificationsActivityFactory).put(DevicesActivity.class, devicesActivityFactory)
				.put(AIDetailNotificationActivity.class, aiDetailNotificationActivityFactory).put(FaceRegistrationActivity.class, faceRegistrationActivityFactory)
				.put(SettingActivity.class, settingActivityFactory).put(LocalCameraActivity.class, localCameraActivityFactory)
				.put(AddLocalCameraActivity.class, addLocalCameraActivityFactory).put(OnBoardActivity.class, onBoardActivityFactory)
				.put(SubscriptionActivity.class, subscriptionActivityFactory).put(ActiveSubscriptionActivity.class, activeSubscriptionActivityFactory)
				.put(CameraManagementActivity.class, cameraManagementActivityFactory).put(SubscriptionBannerActivity.class, subscriptionBannerActivityFactory)
				.put(AddCameraOptionActivity.class, addCameraOptionActivityFactory)
				.put(RegisterSubscriptionFormActivity.class, registerSubscriptionFormActivityFactory).put(OrderConfirmationActivity.class, orderConfirmationActivityFactory)
				.put(AccountActivity.class, accountActivityFactory).put(AddressActivity.class, addressActivityFactory).put(UpdateCameraActivity.class, updateCameraActivityFactory)
				.put(SubscriptionHistoryActivity.class, subscriptionHistoryActivityFactory).build();
	}

	/**
	 * Order matters for the DoubleCheck block at the end. Each create(...) call receives the
	 * current value of the provider fields passed to it, so a dependency must be assigned before
	 * its consumer. For example, contextProvider and gsonProvider must come before
	 * preferencesProvider, and dataManagerProvider before httpHeaderInterceptorProvider. The
	 * anonymous activity-factory providers only touch this component inside get(), so their place
	 * in the method does not matter.
	 */
	private void initialize(final AppModule appModuleParam, final NetModule netModuleParam)
	{
		// get() makes a new WebActivitySubcomponentFactory each time. Because the factory is an
		// inner class, every object it creates reads singletons from this component instance.
		this.webActivityFactory = new Provider()
		{
			public BuildersModule_ContributeWebActivity.WebActivitySubcomponent.Factory get()
			{
				return new WebActivitySubcomponentFactory();
			}
		};
		// Provides factories for TestActivity, whose subcomponent injects a repository directly
		// rather than a presenter.
		this.testActivityFactory = new Provider()
		{
			public BuildersModule_ContributeTestActivity.TestActivitySubcomponent.Factory get()
			{
				return new TestActivitySubcomponentFactory();
			}
		};
		this.welcomeActivityFactory = new Provider()
		{
			public BuildersModule_ContributeWelcomeActivity.WelcomeActivitySubcomponent.Factory get()
			{
				return new WelcomeActivitySubcomponentFactory();
			}
		};
		this.viewerLoginActivityFactory = new Provider()
		{
			public BuildersModule_ContributeViewerLoginActivity.ViewerLoginActivitySubcomponent.Factory get()
			{
				return new ViewerLoginActivitySubcomponentFactory();
			}
		};
		this.splashActivityFactory = new Provider()
		{
			public BuildersModule_ContributeSplashActivity.SplashActivitySubcomponent.Factory get()
			{
				return new SplashActivitySubcomponentFactory();
			}
		};
		// Yields the factory for PassportXActivity; the field name drops the X, but the map key
		// uses PassportXActivity.class.
		this.passportActivityFactory = new Provider()
		{
			public BuildersModule_ContributePassportActivity.PassportXActivitySubcomponent.Factory get()
			{
				return new PassportXActivitySubcomponentFactory();
			}
		};
		// Yields the factory for MainActivity. Its subcomponent is one of the largest here,
		// building five repository chains.
		this.mainActivityFactory = new Provider()
		{
			public BuildersModule_ContributeMainActivity.MainActivitySubcomponent.Factory get()
			{
				return new MainActivitySubcomponentFactory();
			}
		};
		this.playbackActivityFactory = new Provider()
		{
			public BuildersModule_ContributePlaybackActivity.PlaybackActivitySubcomponent.Factory get()
			{
				return new PlaybackActivitySubcomponentFactory();
			}
		};
		this.hubsActivityFactory = new Provider()
		{
			public BuildersModule_ContributeHubsActivity.HubsActivitySubcomponent.Factory get()
			{
				return new HubsActivitySubcomponentFactory();
			}
		};
		// Yields the factory for ListHubActivity, whose type lives in
		// BuildersModule_ContributeListHubsActivity.
		this.listHubActivityFactory = new Provider()
		{
			public BuildersModule_ContributeListHubsActivity.ListHubActivitySubcomponent.Factory get()
			{
				return new ListHubActivitySubcomponentFactory();
			}
		};
		this.addCameraActivityFactory = new Provider()
		{
			public BuildersModule_ContributeAddCameraActivity.AddCameraActivitySubcomponent.Factory get()
			{
				return new AddCameraActivitySubcomponentFactory();
			}
		};
		this.passportPinActivityFactory = new Provider()
		{
			public BuildersModule_ContributePassportPinActivity.PassportPinActivitySubcomponent.Factory get()
			{
				return new PassportPinActivitySubcomponentFactory();
			}
		};
		this.groupCameraActivityFactory = new Provider()
		{
			public BuildersModule_ContributeGroupCameraActivity.GroupCameraActivitySubcomponent.Factory get()
			{
				return new GroupCameraActivitySubcomponentFactory();
			}
		};
		this.fishEyeActivityFactory = new Provider()
		{
			public BuildersModule_ContributeFishEyeActivity.FishEyeActivitySubcomponent.Factory get()
			{
				return new FishEyeActivitySubcomponentFactory();
			}
		};
		this.changePasswordActivityFactory = new Provider()
		{
			public BuildersModule_ContributeChangePasswordActivity.ChangePasswordActivitySubcomponent.Factory get()
			{
				return new ChangePasswordActivitySubcomponentFactory();
			}
		};
		this.notificationsActivityFactory = new Provider()
		{
			public BuildersModule_ContributeNotificationActivity.NotificationsActivitySubcomponent.Factory get()
			{
				return new NotificationsActivitySubcomponentFactory();
			}
		};
		this.devicesActivityFactory = new Provider()
		{
			public BuildersModule_ContributeDevicesActivity.DevicesActivitySubcomponent.Factory get()
			{
				return new DevicesActivitySubcomponentFactory();
			}
		};
		this.aiDetailNotificationActivityFactory = new Provider()
		{
			public BuildersModule_ContributeAIDetailNotificationActivity.AIDetailNotificationActivitySubcomponent.Factory get()
			{
				return new AIDetailNotificationActivitySubcomponentFactory();
			}
		};
		this.faceRegistrationActivityFactory = new Provider()
		{
			public BuildersModule_ContributeFaceRegister.FaceRegistrationActivitySubcomponent.Factory get()
			{
				return new FaceRegistrationActivitySubcomponentFactory();
			}
		};
		this.settingActivityFactory = new Provider()
		{
			public BuildersModule_ContributeSettingActivity.SettingActivitySubcomponent.Factory get()
			{
				return new SettingActivitySubcomponentFactory();
			}
		};
		this.localCameraActivityFactory = new Provider()
		{
			public BuildersModule_ContributeLocalCameraActivity.LocalCameraActivitySubcomponent.Factory get()
			{
				return new LocalCameraActivitySubcomponentFactory();
			}
		};
		this.addLocalCameraActivityFactory = new Provider()
		{
			public BuildersModule_ContributeAddLocalCameraActivity.AddLocalCameraActivitySubcomponent.Factory get()
			{
				return new AddLocalCameraActivitySubcomponentFactory();
			}
		};
		// Yields the factory for OnBoardActivity, whose subcomponent takes no modules.
		this.onBoardActivityFactory = new Provider()
		{
			public BuildersModule_ContributeOnBoardActivity.OnBoardActivitySubcomponent.Factory get()
			{
				return new OnBoardActivitySubcomponentFactory();
			}
		};
		this.subscriptionActivityFactory = new Provider()
		{
			public BuildersModule_ContributeSubscriptionActivity.SubscriptionActivitySubcomponent.Factory get()
			{
				return new SubscriptionActivitySubcomponentFactory();
			}
		};
		this.activeSubscriptionActivityFactory = new Provider()
		{
			public BuildersModule_ContributeActiveSubscriptionActivity.ActiveSubscriptionActivitySubcomponent.Factory get()
			{
				return new ActiveSubscriptionActivitySubcomponentFactory();
			}
		};
		this.cameraManagementActivityFactory = new Provider()
		{
			public BuildersModule_ContributeCameraManagementActivity.CameraManagementActivitySubcomponent.Factory get()
			{
				return new CameraManagementActivitySubcomponentFactory();
			}
		};
		this.subscriptionBannerActivityFactory = new Provider()
		{
			public BuildersModule_ContributeSubscriptionBannerActivity.SubscriptionBannerActivitySubcomponent.Factory get()
			{
				return new SubscriptionBannerActivitySubcomponentFactory();
			}
		};
		// Yields the factory for AddCameraOptionActivity, whose subcomponent takes no modules.
		this.addCameraOptionActivityFactory = new Provider()
		{
			public BuildersModule_ContributeAddCameraOptionActivity.AddCameraOptionActivitySubcomponent.Factory get()
			{
				return new AddCameraOptionActivitySubcomponentFactory();
			}
		};
		this.registerSubscriptionFormActivityFactory = new Provider()
		{
			public BuildersModule_ContributeRegisterSubscriptionFormActivity.RegisterSubscriptionFormActivitySubcomponent.Factory get()
			{
				return new RegisterSubscriptionFormActivitySubcomponentFactory();
			}
		};
		this.orderConfirmationActivityFactory = new Provider()
		{
			public BuildersModule_ContributeOrderConfirmationActivity.OrderConfirmationActivitySubcomponent.Factory get()
			{
				return new OrderConfirmationActivitySubcomponentFactory();
			}
		};
		this.accountActivityFactory = new Provider()
		{
			public BuildersModule_ContributeAccountActivity.AccountActivitySubcomponent.Factory get()
			{
				return new AccountActivitySubcomponentFactory();
			}
		};
		this.addressActivityFactory = new Provider()
		{
			public BuildersModule_ContributeAddressActivity.AddressActivitySubcomponent.Factory get()
			{
				return new AddressActivitySubcomponentFactory();
			}
		};
		this.updateCameraActivityFactory = new Provider()
		{
			public BuildersModule_ContributeUpdateCameraActivity.UpdateCameraActivitySubcomponent.Factory get()
			{
				return new UpdateCameraActivitySubcomponentFactory();
			}
		};
		this.subscriptionHistoryActivityFactory = new Provider()
		{
			public BuildersModule_ContributeSubscriptionHistoryActivity.SubscriptionHistoryActivitySubcomponent.Factory get()
			{
				return new SubscriptionHistoryActivitySubcomponentFactory();
			}
		};
		// Start of the root singletons. RxBus depends only on AppModule, so it has no ordering
		// constraint within this block.
		this.rxBusProvider = DoubleCheck.provider(AppModule_ProvidesRxBusFactory.create(appModuleParam));
		// Must be assigned before the preferences, cache, DataManager, notification helper, HTTP
		// cache and interceptor factories below, because each of them captures this field's
		// current value.
		this.contextProvider = DoubleCheck.provider(AppModule_ProvidesContextFactory.create(appModuleParam));
		// Must be assigned before the preferences and Retrofit factories, which capture this
		// field.
		this.gsonProvider = DoubleCheck.provider(NetModule_ProvideGsonFactory.create(netModuleParam));
		// Both inputs are already set at this point. The preferences object itself is still not
		// built; that happens on the first get() that reaches it.
		this.preferencesProvider = DoubleCheck.provider(AppModule_ProvidesPreferencesFactory.create(appModuleParam, contextProvider, gsonProvider));
		// Built from context only. It has to precede the DataManager assignment that captures it.
		this.cacheProvider = DoubleCheck.provider(AppModule_ProvidesCacheFactory.create(appModuleParam, contextProvider));
		// Follows context, preferences and cache because it captures all three. Example: the first
		// dataManagerProvider.get() calls contextProvider.get(), preferencesProvider.get() (which
		// reuses the cached context and builds Gson) and cacheProvider.get(). A second get()
		// returns the stored DataManager without touching any of them.
		this.dataManagerProvider = DoubleCheck.provider(AppModule_ProvidesDataManagerFactory
				.create(appModuleParam, contextProvider, preferencesProvider, cacheProvider));
		// Built from context only.
		this.notificationHelperProvider = DoubleCheck.provider(AppModule_ProvidesNotificationHelperFactory.create(appModuleParam, contextProvider));
		// Built from context only. It must precede the OkHttp client, which captures it.
		this.httpCacheProvider = DoubleCheck.provider(NetModule_ProvideHttpCacheFactory.create(netModuleParam, contextProvider));
		// Captures dataManagerProvider, so the first use of the network stack also builds the
		// DataManager, together with preferences and cache, if nothing built them earlier.
		this.httpHeaderInterceptorProvider = DoubleCheck
				.provider(NetModule_ProvidesHttpHeaderInterceptorFactory.create(netModuleParam, contextProvider, dataManagerProvider));
		// Assigned after both of its inputs.
		this.okHttpClientProvider = DoubleCheck
				.provider(NetModule_ProvideOkHttpClientFactory.create(netModuleParam, httpCacheProvider, httpHeaderInterceptorProvider));
		// Last link of the network chain. Its first get() walks Gson, OkHttp client, HTTP cache,
		// interceptor and DataManager, building each once; later calls from any subcomponent
		// return the same Retrofit.
		this.retrofitProvider = DoubleCheck.provider(NetModule_ProvideRetrofitFactory.create(netModuleParam, gsonProvider, okHttpClientProvider));
		// Depends only on AppModule.
		this.compositeDisposableProvider = DoubleCheck.provider(AppModule_ProvidesCompositeDisposableFactory.create(appModuleParam));
		// Captures retrofitProvider, so it must come after it. Obtaining the logger therefore
		// builds the full network chain.
		this.loggerProvider = DoubleCheck.provider(AppModule_ProvidesLoggerFactory.create(appModuleParam, retrofitProvider));
	}

	/**
	 * Gives the App its own DispatchingAndroidInjector. The activities later get separate
	 * dispatchers from getAndroidInjector, all built over the same map of providers.
	 */
	private App injectApp(App app)
	{
		App_MembersInjector.injectDispatchingInjector(app, createAndroidInjector());
		return app;
	}

	/**
	 * Returns the cached DataManager. If this is the first request, it also builds context,
	 * preferences, Gson and cache.
	 */
	@Override
	public DataManager getDataManager()
	{
		return (DataManager) dataManagerProvider.get();
	}

	/**
	 * Only App is injected at this level; activities are injected through the subcomponents
	 * reached via the dispatcher.
	 */
	@Override
	public void inject(App instance)
	{
		injectApp(instance);
	}

	/**
	 * Returns the same RxBus object that every presenter receives.
	 */
	@Override
	public RxBus getRxBus()
	{
		return (RxBus) rxBusProvider.get();
	}

	/**
	 * Private, so instances come only from builder(). Every provider field is assigned before the
	 * constructor returns, so none of the getters can see a null provider.
	 */
	private DaggerAppComponent(AppModule appModuleParam, NetModule netModuleParam)
	{
		initialize(appModuleParam, netModuleParam);
	}

	/**
	 * Collects the modules for the component. Only AppModule has a setter; NetModule is always
	 * defaulted inside build.
	 */
	public static final class Builder
	{
		/**
		 * Required module. It stays null until setAppModule is called, and build rejects a null
		 * value.
		 */
		private AppModule appModule;

		/**
		 * Nothing in the builder assigns this except build, which fills it with a default
		 * NetModule when it is still null.
		 */
		private NetModule netModule;

		/**
		 * checkNotNull throws NullPointerException on null, so a missing module is caught here
		 * rather than in build. A second call replaces the earlier module.
		 */
		public DaggerAppComponent.Builder setAppModule(AppModule appModule)
		{
			this.appModule = (AppModule) Preconditions.checkNotNull(appModule);
			return this;
		}

		/**
		 * Throws IllegalStateException if no AppModule was set. Each call builds a new component
		 * with its own singletons, though repeated builds reuse the same module objects.
		 */
		public AppComponent build()
		{
			Preconditions.checkBuilderRequirement(appModule, AppModule.class);
			// The default NetModule is made on the first build and kept in the builder, so later
			// builds from the same builder share that NetModule instance.
			if (netModule == null)
			{
				this.netModule = new NetModule();
			}

			return new DaggerAppComponent(appModule, netModule);
		}

		/**
		 * Private; a Builder is obtained through DaggerAppComponent.builder().
		 */
		private Builder()
		{

		}
	}

	/**
	 * Makes one subcomponent per WebActivity instance. Each create call supplies a fresh
	 * SystemModule, so repository objects are not shared between two WebActivity instances.
	 */
	private final class WebActivitySubcomponentFactory
			implements
				BuildersModule_ContributeWebActivity.WebActivitySubcomponent.Factory
	{
		@Override
		public BuildersModule_ContributeWebActivity.WebActivitySubcomponent create(WebActivity activity)
		{
			// A null activity fails here with NullPointerException, before any module or provider
			// is built.
			Preconditions.checkNotNull(activity);
			return new WebActivitySubcomponentImpl(new SystemModule(), activity);
		}
	}

	/**
	 * Scope for a single WebActivity. It holds the system repository chain, and WebPresenter is
	 * its only consumer.
	 */
	private final class WebActivitySubcomponentImpl
			implements
				BuildersModule_ContributeWebActivity.WebActivitySubcomponent
	{

		/**
		 * The three providers form a chain: local storage, built from DataManager, and request
		 * service, built from Retrofit, are both fed into the repository. Each is cached for the
		 * life of this subcomponent.
		 */
		private Provider systemLocalStorage;

		private Provider systemRequestService;

		private Provider systemRepository;

		/**
		 * Builds a new WebPresenter from the cached SystemRepository and fills its base fields.
		 * injectActivity calls it once per injection.
		 */
		private WebPresenter createPresenter()
		{
			return injectPresenter(WebPresenter_Factory.create((SystemRepository) systemRepository.get()));
		}

		/**
		 * Local storage and request service must be assigned before the repository factory
		 * captures them. The system repository also receives the root context and Gson providers,
		 * which other repository kinds do not.
		 */
		private void initialize(final SystemModule systemModuleParam, final WebActivity activity)
		{
			this.systemLocalStorage = DoubleCheck.provider(
					SystemModule_ProvideLocalStorageFactory.create(systemModuleParam, DaggerAppComponent.getDataManagerProvider(DaggerAppComponent.this)));
			this.systemRequestService = DoubleCheck
					.provider(SystemModule_ProvideRequestServiceFactory.create(systemModuleParam, DaggerAppComponent.getRetrofitProvider(DaggerAppComponent.this)));
			this.systemRepository = DoubleCheck.provider(SystemModule_ProvideRepositoryFactory.create(systemModuleParam, systemLocalStorage, systemRequestService,
					DaggerAppComponent.getContextProvider(DaggerAppComponent.this), DaggerAppComponent.getGsonProvider(DaggerAppComponent.this)));
		}

		/**
		 * Sets the activity's AndroidInjector first, then its presenter. The activity holds the
		 * repository only indirectly, through the presenter.
		 */
		private WebActivity injectActivity(WebActivity webActivity)
		{
			DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(webActivity, DaggerAppComponent.getAndroidInjector(DaggerAppComponent.this));
			MvpActivity_MembersInjector.injectPresenter(webActivity, createPresenter());
			return webActivity;
		}

		/**
		 * The three base fields come from root singletons, so every WebPresenter shares one
		 * DataManager, RxBus and CompositeDisposable with all other presenters.
		 */
		private WebPresenter injectPresenter(WebPresenter webPresenter)
		{
			HBMvpPresenter_MembersInjector.injectDataManager(webPresenter, (DataManager) DaggerAppComponent.getDataManagerProvider(DaggerAppComponent.this).get());
			HBMvpPresenter_MembersInjector.injectRxBus(webPresenter, (RxBus) DaggerAppComponent.getRxBusProvider(DaggerAppComponent.this).get());
			HBMvpPresenter_MembersInjector.injectDisposables(webPresenter,
					(CompositeDisposable) DaggerAppComponent.getCompositeDisposableProvider(DaggerAppComponent.this).get());
			return webPresenter;
		}

		/**
		 * Called by the dispatcher; the result of injectActivity is discarded.
		 */
		@Override
		public void inject(WebActivity activity)
		{
			injectActivity(activity);
		}

		/**
		 * All providers are wired once construction ends, but no repository exists until inject
		 * first asks for one.
		 */
		private WebActivitySubcomponentImpl(SystemModule systemModuleParam, WebActivity activity)
		{
			initialize(systemModuleParam, activity);
		}
	}

	/**
	 * Makes one TestActivity subcomponent per activity, each with a fresh SystemModule.
	 */
	private final class TestActivitySubcomponentFactory
			implements
				BuildersModule_ContributeTestActivity.TestActivitySubcomponent.Factory
	{
		@Override
		public BuildersModule_ContributeTestActivity.TestActivitySubcomponent create(TestActivity activity)
		{
			// A null activity fails here, before the SystemModule is created.
			Preconditions.checkNotNull(activity);
			return new TestActivitySubcomponentImpl(new SystemModule(), activity);
		}
	}

	/**
	 * The only subcomponent without a presenter: its system repository goes straight into the
	 * activity.
	 */
	private final class TestActivitySubcomponentImpl
			implements
				BuildersModule_ContributeTestActivity.TestActivitySubcomponent
	{

		/**
		 * Same three-step system chain as the other SystemModule users. It is cached per
		 * TestActivity subcomponent.
		 */
		private Provider systemLocalStorage;

		private Provider systemRequestService;

		private Provider systemRepository;

		/**
		 * The repository factory captures the local storage and request service assigned just
		 * before it, plus the root context and Gson.
		 */
		private void initialize(final SystemModule systemModuleParam, final TestActivity activity)
		{
			this.systemLocalStorage = DoubleCheck.provider(
					SystemModule_ProvideLocalStorageFactory.create(systemModuleParam, DaggerAppComponent.getDataManagerProvider(DaggerAppComponent.this)));
			this.systemRequestService = DoubleCheck
					.provider(SystemModule_ProvideRequestServiceFactory.create(systemModuleParam, DaggerAppComponent.getRetrofitProvider(DaggerAppComponent.this)));
			this.systemRepository = DoubleCheck.provider(SystemModule_ProvideRepositoryFactory.create(systemModuleParam, systemLocalStorage, systemRequestService,
					DaggerAppComponent.getContextProvider(DaggerAppComponent.this), DaggerAppComponent.getGsonProvider(DaggerAppComponent.this)));
		}

		/**
		 * The repository's get() here is its first use, so building the SystemRepository, and the
		 * DataManager and Retrofit if no one built them earlier, happens during this injection.
		 */
		private TestActivity injectActivity(TestActivity testActivity)
		{
			DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(testActivity, DaggerAppComponent.getAndroidInjector(DaggerAppComponent.this));
			// Writes the repository into the activity through the activity's own members injector
			// rather than through a presenter.
			TestActivity_MembersInjector.injectRepository(testActivity, (SystemRepository) systemRepository.get());
			return testActivity;
		}

		/**
		 * Dispatcher entry for TestActivity.
		 */
		@Override
		public void inject(TestActivity activity)
		{
			injectActivity(activity);
		}

		/**
		 * Only wires providers; nothing is built until inject runs.
		 */
		private TestActivitySubcomponentImpl(SystemModule systemModuleParam, TestActivity activity)
		{
			initialize(systemModuleParam, activity);
		}
	}

	/**
	 * Creates the Welcome subcomponent with new RepoAI, Passport and Notification modules, in that
	 * constructor order.
	 */
	private final class WelcomeActivitySubcomponentFactory
			implements
				BuildersModule_ContributeWelcomeActivity.WelcomeActivitySubcomponent.Factory
	{
		@Override
		public BuildersModule_ContributeWelcomeActivity.WelcomeActivitySubcomponent create(WelcomeActivity activity)
		{
			// A null activity fails here with NullPointerException.
			Preconditions.checkNotNull(activity);
			return new WelcomeActivitySubcomponentImpl(new RepoAIModule(), new PassportModule(), new NotificationModule(), activity);
		}
	}

	/**
	 * Builds three independent repository chains for one WelcomeActivity, and all three go to
	 * WelcomePresenter.
	 */
	private final class WelcomeActivitySubcomponentImpl
			implements
				BuildersModule_ContributeWelcomeActivity.WelcomeActivitySubcomponent
	{

		/**
		 * RepoAI chain: local storage from DataManager and request service from Retrofit combine
		 * into the repository.
		 */
		private Provider repoAiLocalStorage;

		private Provider repoAiRequestService;

		private Provider repoAiRepository;

		/**
		 * Notification chain, built the same way as the RepoAI one, with no context or Gson
		 * inputs.
		 */
		private Provider notificationLocalStorage;

		private Provider notificationRequestService;

		private Provider notificationRepository;

		/**
		 * Passport chain, also built only from local storage and request service.
		 */
		private Provider passportLocalStorage;

		private Provider passportRequestService;

		private Provider passportRepository;

		/**
		 * Passes the repositories in the order RepoAI, Notification, Passport.
		 * ViewerLoginPresenter uses a different order, so each call has to be checked on its own.
		 */
		private WelcomePresenter createPresenter()
		{
			return injectPresenter(WelcomePresenter_Factory.create((RepoAIRepository) repoAiRepository.get(), (NotificationRepository) notificationRepository.get(),
					(PassportRepository) passportRepository.get()));
		}

		/**
		 * For each module, storage and request service are set before the repository that captures
		 * them. The order between the three modules themselves does not matter, because none
		 * captures another's providers.
		 */
		private void initialize(final RepoAIModule repoAIModuleParam, final PassportModule passportModuleParam, final NotificationModule notificationModuleParam,
				final WelcomeActivity activity)
		{
			this.repoAiLocalStorage = DoubleCheck.provider(
					RepoAIModule_ProvideLocalStorageFactory.create(repoAIModuleParam, DaggerAppComponent.getDataManagerProvider(DaggerAppComponent.this)));
			this.repoAiRequestService = DoubleCheck
					.provider(RepoAIModule_ProvideRequestServiceFactory.create(repoAIModuleParam, DaggerAppComponent.getRetrofitProvider(DaggerAppComponent.this)));
			this.repoAiRepository = DoubleCheck
					.provider(RepoAIModule_ProvideRepositoryFactory.create(repoAIModuleParam, repoAiLocalStorage, repoAiRequestService));
			this.notificationLocalStorage = DoubleCheck.provider(NotificationModule_ProvideLocalStorageFactory.create(notificationModuleParam,
					DaggerAppComponent.getDataManagerProvider(DaggerAppComponent.this)));
			this.notificationRequestService = DoubleCheck.provider(NotificationModule_ProvideRequestServiceFactory.create(notificationModuleParam,
					DaggerAppComponent.getRetrofitProvider(DaggerAppComponent.this)));
			this.notificationRepository = DoubleCheck.provider(NotificationModule_ProvideRepositoryFactory.create(notificationModuleParam, notificationLocalStorage,
					notificationRequestService));
			this.passportLocalStorage = DoubleCheck.provider(
					PassportModule_ProvideLocalStorageFactory.create(passportModuleParam, DaggerAppComponent.getDataManagerProvider(DaggerAppComponent.this)));
			this.passportRequestService = DoubleCheck
					.provider(PassportModule_ProvideRequestServiceFactory.create(passportModuleParam, DaggerAppComponent.getRetrofitProvider(DaggerAppComponent.this)));
			this.passportRepository = DoubleCheck
					.provider(PassportModule_ProvideRepositoryFactory.create(passportModuleParam, passportLocalStorage, passportRequestService));
		}

		/**
		 * AndroidInjector first, then the presenter. Creating the presenter is what first builds
		 * all three repositories.
		 */
		private WelcomeActivity injectActivity(WelcomeActivity welcomeActivity)
		{
			DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(welcomeActivity, DaggerAppComponent.getAndroidInjector(DaggerAppComponent.this));
			MvpActivity_MembersInjector.injectPresenter(welcomeActivity, createPresenter());
			return welcomeActivity;
		}

		/**
		 * Fills the same three root singletons as every other presenter.
		 */
		private WelcomePresenter injectPresenter(WelcomePresenter welcomePresenter)
		{
			HBMvpPresenter_MembersInjector.injectDataManager(welcomePresenter, (DataManager) DaggerAppComponent.getDataManagerProvider(DaggerAppComponent.this).get());
			HBMvpPresenter_MembersInjector.injectRxBus(welcomePresenter, (RxBus) DaggerAppComponent.getRxBusProvider(DaggerAppComponent.this).get());
			HBMvpPresenter_MembersInjector.injectDisposables(welcomePresenter,
					(CompositeDisposable) DaggerAppComponent.getCompositeDisposableProvider(DaggerAppComponent.this).get());
			return welcomePresenter;
		}

		/**
		 * Dispatcher entry for WelcomeActivity.
		 */
		@Override
		public void inject(WelcomeActivity activity)
		{
			injectActivity(activity);
		}

		/**
		 * The parameter order here, RepoAI, Passport, Notification, matches the factory's create
		 * call.
		 */
		private WelcomeActivitySubcomponentImpl(RepoAIModule repoAIModuleParam, PassportModule passportModuleParam, NotificationModule notificationModuleParam,
				WelcomeActivity activity)
		{
			initialize(repoAIModuleParam, passportModuleParam, notificationModuleParam, activity);
		}
	}

	/**
	 * Passes RepoAI, Passport and Notification modules, the same set the Welcome factory uses.
	 */
	private final class ViewerLoginActivitySubcomponentFactory
			implements
				BuildersModule_ContributeViewerLoginActivity.ViewerLoginActivitySubcomponent.Factory
	{
		@Override
		public BuildersModule_ContributeViewerLoginActivity.ViewerLoginActivitySubcomponent create(ViewerLoginActivity activity)
		{
			// Rejects a null activity before any module is created.
			Preconditions.checkNotNull(activity);
			return new ViewerLoginActivitySubcomponentImpl(new RepoAIModule(), new PassportModule(), new NotificationModule(), activity);
		}
	}

	/**
	 * Same three repository chains as the Welcome subcomponent, declared in a different order.
	 * Each chain is cached for this ViewerLoginActivity only.
	 */
	private final class ViewerLoginActivitySubcomponentImpl
			implements
				BuildersModule_ContributeViewerLoginActivity.ViewerLoginActivitySubcomponent
	{

		/**
		 * Passport chain: local storage and request service feed the repository.
		 */
		private Provider passportLocalStorage;

		private Provider passportRequestService;

		private Provider passportRepository;

		/**
		 * RepoAI chain, built from DataManager and Retrofit.
		 */
		private Provider repoAiLocalStorage;

		private Provider repoAiRequestService;

		private Provider repoAiRepository;

		/**
		 * Notification chain, built from DataManager and Retrofit.
		 */
		private Provider notificationLocalStorage;

		private Provider notificationRequestService;

		private Provider notificationRepository;

		/**
		 * Passes the repositories in the order Passport, RepoAI, Notification, which differs from
		 * WelcomePresenter's order.
		 */
		private ViewerLoginPresenter createPresenter()
		{
			return injectPresenter(ViewerLoginPresenter_Factory.create((PassportRepository) passportRepository.get(), (RepoAIRepository) repoAiRepository.get(),
					(NotificationRepository) notificationRepository.get()));
		}

		/**
		 * Assigns the Passport chain first, then RepoAI, then Notification. Within each chain,
		 * storage and request service come before the repository.
		 */
		private void initialize(final RepoAIModule repoAIModuleParam, final PassportModule passportModuleParam, final NotificationModule notificationModuleParam,
				final ViewerLoginActivity activity)
		{
			this.passportLocalStorage = DoubleCheck.provider(
					PassportModule_ProvideLocalStorageFactory.create(passportModuleParam, DaggerAppComponent.getDataManagerProvider(DaggerAppComponent.this)));
			this.passportRequestService = DoubleCheck
					.provider(PassportModule_ProvideRequestServiceFactory.create(passportModuleParam, DaggerAppComponent.getRetrofitProvider(DaggerAppComponent.this)));
			this.passportRepository = DoubleCheck
					.provider(PassportModule_ProvideRepositoryFactory.create(passportModuleParam, passportLocalStorage, passportRequestService));
			this.repoAiLocalStorage = DoubleCheck.provider(
					RepoAIModule_ProvideLocalStorageFactory.create(repoAIModuleParam, DaggerAppComponent.getDataManagerProvider(DaggerAppComponent.this)));
			this.repoAiRequestService = DoubleCheck
					.provider(RepoAIModule_ProvideRequestServiceFactory.create(repoAIModuleParam, DaggerAppComponent.getRetrofitProvider(DaggerAppComponent.this)));
			this.repoAiRepository = DoubleCheck
					.provider(RepoAIModule_ProvideRepositoryFactory.create(repoAIModuleParam, repoAiLocalStorage, repoAiRequestService));
			this.notificationLocalStorage = DoubleCheck.provider(NotificationModule_ProvideLocalStorageFactory.create(notificationModuleParam,
					DaggerAppComponent.getDataManagerProvider(DaggerAppComponent.this)));
			this.notificationRequestService = DoubleCheck.provider(NotificationModule_ProvideRequestServiceFactory.create(notificationModuleParam,
					DaggerAppComponent.getRetrofitProvider(DaggerAppComponent.this)));
			this.notificationRepository = DoubleCheck.provider(NotificationModule_ProvideRepositoryFactory.create(notificationModuleParam, notificationLocalStorage,
					notificationRequestService));
		}

		/**
		 * The presenter creation here triggers the first get() of all three repositories.
		 */
		private ViewerLoginActivity injectActivity(ViewerLoginActivity viewerLoginActivity)
		{
			DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(viewerLoginActivity, DaggerAppComponent.getAndroidInjector(DaggerAppComponent.this));
			MvpActivity_MembersInjector.injectPresenter(viewerLoginActivity, createPresenter());
			return viewerLoginActivity;
		}

		/**
		 * Shares the DataManager, RxBus and CompositeDisposable singletons with every other
		 * presenter.
		 */
		private ViewerLoginPresenter injectPresenter(ViewerLoginPresenter viewerLoginPresenter)
		{
			HBMvpPresenter_MembersInjector.injectDataManager(viewerLoginPresenter, (DataManager) DaggerAppComponent.getDataManagerProvider(DaggerAppComponent.this).get());
			HBMvpPresenter_MembersInjector.injectRxBus(viewerLoginPresenter, (RxBus) DaggerAppComponent.getRxBusProvider(DaggerAppComponent.this).get());
			HBMvpPresenter_MembersInjector.injectDisposables(viewerLoginPresenter,
					(CompositeDisposable) DaggerAppComponent.getCompositeDisposableProvider(DaggerAppComponent.this).get());
			return viewerLoginPresenter;
		}

		/**
		 * Dispatcher entry for ViewerLoginActivity.
		 */
		@Override
		public void inject(ViewerLoginActivity activity)
		{
			injectActivity(activity);
		}

		/**
		 * Module parameter order matches the factory, not the order used in initialize.
		 */
		private ViewerLoginActivitySubcomponentImpl(RepoAIModule repoAIModuleParam, PassportModule passportModuleParam, NotificationModule notificationModuleParam,
				ViewerLoginActivity activity)
		{
			initialize(repoAIModuleParam, passportModuleParam, notificationModuleParam, activity);
		}
	}

	/**
	 * Creates a Splash subcomponent with System, Passport and Notification modules.
	 */
	private final class SplashActivitySubcomponentFactory
			implements
				BuildersModule_ContributeSplashActivity.SplashActivitySubcomponent.Factory
	{
		@Override
		public BuildersModule_ContributeSplashActivity.SplashActivitySubcomponent create(SplashActivity activity)
		{
			// A null activity stops here with NullPointerException.
			Preconditions.checkNotNull(activity);
			return new SplashActivitySubcomponentImpl(new SystemModule(), new PassportModule(), new NotificationModule(), activity);
		}
	}

	/**
	 * One SplashActivity's scope, holding system, passport and notification repositories, all used
	 * by SplashPresenter.
	 */
	private final class SplashActivitySubcomponentImpl
			implements
				BuildersModule_ContributeSplashActivity.SplashActivitySubcomponent
	{

		/**
		 * System chain; its repository also needs the root context and Gson.
		 */
		private Provider systemLocalStorage;

		private Provider systemRequestService;

		private Provider systemRepository;

		/**
		 * Passport chain, built from local storage and request service only.
		 */
		private Provider passportLocalStorage;

		private Provider passportRequestService;

		private Provider passportRepository;

		/**
		 * Notification chain, built from local storage and request service only.
		 */
		private Provider notificationLocalStorage;

		private Provider notificationRequestService;

		private Provider notificationRepository;

		/**
		 * SplashPresenter takes the system, passport and notification repositories, in that order.
		 */
		private SplashPresenter createPresenter()
		{
			return injectPresenter(SplashPresenter_Factory.create((SystemRepository) systemRepository.get(), (PassportRepository) passportRepository.get(),
					(NotificationRepository) notificationRepository.get()));
		}

		/**
		 * The system repository is the only one here that captures root context and Gson. The
		 * other two take just their storage and request service.
		 */
		private void initialize(final SystemModule systemModuleParam, final PassportModule passportModuleParam,
				final NotificationModule notificationModuleParam, final SplashActivity activity)
		{
			this.systemLocalStorage = DoubleCheck.provider(
					SystemModule_ProvideLocalStorageFactory.create(systemModuleParam, DaggerAppComponent.getDataManagerProvider(DaggerAppComponent.this)));
			this.systemRequestService = DoubleCheck
					.provider(SystemModule_ProvideRequestServiceFactory.create(systemModuleParam, DaggerAppComponent.getRetrofitProvider(DaggerAppComponent.this)));
			this.systemRepository = DoubleCheck.provider(SystemModule_ProvideRepositoryFactory.create(systemModuleParam, systemLocalStorage, systemRequestService,
					DaggerAppComponent.getContextProvider(DaggerAppComponent.this), DaggerAppComponent.getGsonProvider(DaggerAppComponent.this)));
			this.passportLocalStorage = DoubleCheck.provider(
					PassportModule_ProvideLocalStorageFactory.create(passportModuleParam, DaggerAppComponent.getDataManagerProvider(DaggerAppComponent.this)));
			this.passportRequestService = DoubleCheck
					.provider(PassportModule_ProvideRequestServiceFactory.create(passportModuleParam, DaggerAppComponent.getRetrofitProvider(DaggerAppComponent.this)));
			this.passportRepository = DoubleCheck
					.provider(PassportModule_ProvideRepositoryFactory.create(passportModuleParam, passportLocalStorage, passportRequestService));
			this.notificationLocalStorage = DoubleCheck.provider(NotificationModule_ProvideLocalStorageFactory.create(notificationModuleParam,
					DaggerAppComponent.getDataManagerProvider(DaggerAppComponent.this)));
			this.notificationRequestService = DoubleCheck.provider(NotificationModule_ProvideRequestServiceFactory.create(notificationModuleParam,
					DaggerAppComponent.getRetrofitProvider(DaggerAppComponent.this)));
			this.notificationRepository = DoubleCheck.provider(NotificationModule_ProvideRepositoryFactory.create(notificationModuleParam, notificationLocalStorage,
					notificationRequestService));
		}

		/**
		 * AndroidInjector first, then the presenter; SplashActivity gets no drawer fields.
		 */
		private SplashActivity injectActivity(SplashActivity splashActivity)
		{
			DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(splashActivity, DaggerAppComponent.getAndroidInjector(DaggerAppComponent.this));
			MvpActivity_MembersInjector.injectPresenter(splashActivity, createPresenter());
			return splashActivity;
		}

		/**
		 * Base fields come from the root singletons, as for every presenter.
		 */
		private SplashPresenter injectPresenter(SplashPresenter splashPresenter)
		{
			HBMvpPresenter_MembersInjector.injectDataManager(splashPresenter, (DataManager) DaggerAppComponent.getDataManagerProvider(DaggerAppComponent.this).get());
			HBMvpPresenter_MembersInjector.injectRxBus(splashPresenter, (RxBus) DaggerAppComponent.getRxBusProvider(DaggerAppComponent.this).get());
			HBMvpPresenter_MembersInjector.injectDisposables(splashPresenter,
					(CompositeDisposable) DaggerAppComponent.getCompositeDisposableProvider(DaggerAppComponent.this).get());
			return splashPresenter;
		}

		/**
		 * Dispatcher entry for SplashActivity.
		 */
		@Override
		public void inject(SplashActivity activity)
		{
			injectActivity(activity);
		}

		/**
		 * Forwards the three modules to initialize in the same order.
		 */
		private SplashActivitySubcomponentImpl(SystemModule systemModuleParam, PassportModule passportModuleParam, NotificationModule notificationModuleParam,
				SplashActivity activity)
		{
			initialize(systemModuleParam, passportModuleParam, notificationModuleParam, activity);
		}
	}

	/**
	 * Creates the PassportXActivity subcomponent with four modules: Passport, System, Notification
	 * and RepoAI.
	 */
	private final class PassportXActivitySubcomponentFactory
			implements
				BuildersModule_ContributePassportActivity.PassportXActivitySubcomponent.Factory
	{
		@Override
		public BuildersModule_ContributePassportActivity.PassportXActivitySubcomponent create(PassportXActivity activity)
		{
			// Null check precedes module creation.
			Preconditions.checkNotNull(activity);
			return new PassportXActivitySubcomponentImpl(new PassportModule(), new SystemModule(), new NotificationModule(), new RepoAIModule(), activity);
		}
	}

	/**
	 * Scope for one PassportXActivity. It holds four repository chains, all passed to
	 * PassportPresenter.
	 */
	private final class PassportXActivitySubcomponentImpl
			implements
				BuildersModule_ContributePassportActivity.PassportXActivitySubcomponent
	{

		/**
		 * Passport chain, the first of four.
		 */
		private Provider passportLocalStorage;

		private Provider passportRequestService;

		private Provider passportRepository;

		/**
		 * System chain; the repository also takes root context and Gson.
		 */
		private Provider systemLocalStorage;

		private Provider systemRequestService;

		private Provider systemRepository;

		/**
		 * Notification chain.
		 */
		private Provider notificationLocalStorage;

		private Provider notificationRequestService;

		private Provider notificationRepository;

		/**
		 * RepoAI chain.
		 */
		private Provider repoAiLocalStorage;

		private Provider repoAiRequestService;

		private Provider repoAiRepository;

		/**
		 * PassportPresenter receives the passport, system, notification and RepoAI repositories,
		 * in that order. A new presenter is built per injection.
		 */
		private PassportPresenter createPresenter()
		{
			return injectPresenter(PassportPresenter_Factory.create((PassportRepository) passportRepository.get(), (SystemRepository) systemRepository.get(),
					(NotificationRepository) notificationRepository.get(), (RepoAIRepository) repoAiRepository.get()));
		}

		/**
		 * Four chains are assigned one after another. A repository's factory must follow its own
		 * storage and request service, because it captures them.
		 */
		private void initialize(final PassportModule passportModuleParam, final SystemModule systemModuleParam, final NotificationModule notificationModuleParam,
				final RepoAIModule repoAIModuleParam, final PassportXActivity activity)
		{
			this.passportLocalStorage = DoubleCheck.provider(
					PassportModule_ProvideLocalStorageFactory.create(passportModuleParam, DaggerAppComponent.getDataManagerProvider(DaggerAppComponent.this)));
			this.passportRequestService = DoubleCheck
					.provider(PassportModule_ProvideRequestServiceFactory.create(passportModuleParam, DaggerAppComponent.getRetrofitProvider(DaggerAppComponent.this)));
			this.passportRepository = DoubleCheck
					.provider(PassportModule_ProvideRepositoryFactory.create(passportModuleParam, passportLocalStorage, passportRequestService));
			this.systemLocalStorage = DoubleCheck.provider(
					SystemModule_ProvideLocalStorageFactory.create(systemModuleParam, DaggerAppComponent.getDataManagerProvider(DaggerAppComponent.this)));
			this.systemRequestService = DoubleCheck
					.provider(SystemModule_ProvideRequestServiceFactory.create(systemModuleParam, DaggerAppComponent.getRetrofitProvider(DaggerAppComponent.this)));
			this.systemRepository = DoubleCheck.provider(SystemModule_ProvideRepositoryFactory.create(systemModuleParam, systemLocalStorage, systemRequestService,
					DaggerAppComponent.getContextProvider(DaggerAppComponent.this), DaggerAppComponent.getGsonProvider(DaggerAppComponent.this)));
			this.notificationLocalStorage = DoubleCheck.provider(NotificationModule_ProvideLocalStorageFactory.create(notificationModuleParam,
					DaggerAppComponent.getDataManagerProvider(DaggerAppComponent.this)));
			this.notificationRequestService = DoubleCheck.provider(NotificationModule_ProvideRequestServiceFactory.create(notificationModuleParam,
					DaggerAppComponent.getRetrofitProvider(DaggerAppComponent.this)));
			this.notificationRepository = DoubleCheck.provider(NotificationModule_ProvideRepositoryFactory.create(notificationModuleParam, notificationLocalStorage,
					notificationRequestService));
			this.repoAiLocalStorage = DoubleCheck.provider(
					RepoAIModule_ProvideLocalStorageFactory.create(repoAIModuleParam, DaggerAppComponent.getDataManagerProvider(DaggerAppComponent.this)));
			this.repoAiRequestService = DoubleCheck
					.provider(RepoAIModule_ProvideRequestServiceFactory.create(repoAIModuleParam, DaggerAppComponent.getRetrofitProvider(DaggerAppComponent.this)));
			this.repoAiRepository = DoubleCheck
					.provider(RepoAIModule_ProvideRepositoryFactory.create(repoAIModuleParam, repoAiLocalStorage, repoAiRequestService));
		}

		/**
		 * Declared before injectActivity here, unlike in the other subcomponents; declaration
		 * order has no effect on behaviour.
		 */
		private PassportPresenter injectPresenter(PassportPresenter passportPresenter)
		{
			HBMvpPresenter_MembersInjector.injectDataManager(passportPresenter, (DataManager) DaggerAppComponent.getDataManagerProvider(DaggerAppComponent.this).get());
			HBMvpPresenter_MembersInjector.injectRxBus(passportPresenter, (RxBus) DaggerAppComponent.getRxBusProvider(DaggerAppComponent.this).get());
			HBMvpPresenter_MembersInjector.injectDisposables(passportPresenter,
					(CompositeDisposable) DaggerAppComponent.getCompositeDisposableProvider(DaggerAppComponent.this).get());
			return passportPresenter;
		}

		/**
		 * AndroidInjector, then presenter. PassportXActivity gets no drawer fields.
		 */
		private PassportXActivity injectActivity(PassportXActivity passportActivity)
		{
			DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(passportActivity, DaggerAppComponent.getAndroidInjector(DaggerAppComponent.this));
			MvpActivity_MembersInjector.injectPresenter(passportActivity, createPresenter());
			return passportActivity;
		}

		/**
		 * Dispatcher entry for PassportXActivity.
		 */
		@Override
		public void inject(PassportXActivity activity)
		{
			injectActivity(activity);
		}

		/**
		 * Forwards all four modules to initialize unchanged.
		 */
		private PassportXActivitySubcomponentImpl(final PassportModule passportModuleParam, final SystemModule systemModuleParam,
				final NotificationModule notificationModuleParam, final RepoAIModule repoAIModuleParam, PassportXActivity activity)
		{
			initialize(passportModuleParam, systemModuleParam, notificationModuleParam, repoAIModuleParam, activity);
		}
	}

	/**
	 * Creates the Main subcomponent with five fresh modules, so MainActivity gets its own System,
	 * Camera, Passport, RepoAI and Notification repositories.
	 */
	private final class MainActivitySubcomponentFactory
			implements
				BuildersModule_ContributeMainActivity.MainActivitySubcomponent.Factory
	{
		@Override
		public BuildersModule_ContributeMainActivity.MainActivitySubcomponent create(MainActivity activity)
		{
			// A null activity fails here before the five modules are made.
			Preconditions.checkNotNull(activity);
			return new MainActivitySubcomponentImpl(new SystemModule(), new CameraModule(), new PassportModule(), new RepoAIModule(), new NotificationModule(), activity);
		}
	}

	/**
	 * Holds fifteen providers forming five repository chains. MainPresenter takes four
	 * repositories plus the root logger, while the BaseDrawerActivity fields take all five.
	 */
	private final class MainActivitySubcomponentImpl
			implements
				BuildersModule_ContributeMainActivity.MainActivitySubcomponent
	{

		/**
		 * System chain, the only one here that also uses root context and Gson.
		 */
		private Provider systemLocalStorage;

		private Provider systemRequestService;

		private Provider systemRepository;

		/**
		 * Camera chain, built from DataManager and Retrofit.
		 */
		private Provider cameraLocalStorage;

		private Provider cameraRequestService;

		private Provider cameraRepository;

		/**
		 * Passport chain.
		 */
		private Provider passportLocalStorage;

		private Provider passportRequestService;

		private Provider passportRepository;

		/**
		 * Notification chain.
		 */
		private Provider notificationLocalStorage;

		private Provider notificationRequestService;

		private Provider notificationRepository;

		/**
		 * RepoAI chain. The presenter does not take this repository; only the drawer field uses
		 * it.
		 */
		private Provider repoAiLocalStorage;

		private Provider repoAiRequestService;

		private Provider repoAiRepository;

		/**
		 * MainPresenter is the only presenter that receives the ILogger. Because the logger
		 * depends on Retrofit, this call guarantees the network stack is built.
		 */
		private MainPresenter createPresenter()
		{
			return injectPresenter(MainPresenter_Factory.create((SystemRepository) systemRepository.get(), (CameraRepository) cameraRepository.get(),
					(PassportRepository) passportRepository.get(), (NotificationRepository) notificationRepository.get(),
					(ILogger) DaggerAppComponent.getLoggerProvider(DaggerAppComponent.this).get()));
		}

		/**
		 * Assigns system, camera, passport, notification and RepoAI chains in that order. No chain
		 * captures another chain's providers, so only the order inside each chain matters.
		 */
		private void initialize(final SystemModule systemModuleParam, final CameraModule cameraModuleParam, final PassportModule passportModuleParam,
				final RepoAIModule repoAIModuleParam, final NotificationModule notificationModuleParam, final MainActivity activity)
		{
			this.systemLocalStorage = DoubleCheck.provider(
					SystemModule_ProvideLocalStorageFactory.create(systemModuleParam, DaggerAppComponent.getDataManagerProvider(DaggerAppComponent.this)));
			this.systemRequestService = DoubleCheck
					.provider(SystemModule_ProvideRequestServiceFactory.create(systemModuleParam, DaggerAppComponent.getRetrofitProvider(DaggerAppComponent.this)));
			this.systemRepository = DoubleCheck.provider(SystemModule_ProvideRepositoryFactory.create(systemModuleParam, systemLocalStorage, systemRequestService,
					DaggerAppComponent.getContextProvider(DaggerAppComponent.this), DaggerAppComponent.getGsonProvider(DaggerAppComponent.this)));
			this.cameraLocalStorage = DoubleCheck.provider(
					CameraModule_ProvideLocalStorageFactory.create(cameraModuleParam, DaggerAppComponent.getDataManagerProvider(DaggerAppComponent.this)));
			this.cameraRequestService = DoubleCheck
					.provider(CameraModule_ProvideRequestServiceFactory.create(cameraModuleParam, DaggerAppComponent.getRetrofitProvider(DaggerAppComponent.this)));
			this.cameraRepository = DoubleCheck
					.provider(CameraModule_ProvideRepositoryFactory.create(cameraModuleParam, cameraLocalStorage, cameraRequestService));
			this.passportLocalStorage = DoubleCheck.provider(
					PassportModule_ProvideLocalStorageFactory.create(passportModuleParam, DaggerAppComponent.getDataManagerProvider(DaggerAppComponent.this)));
			this.passportRequestService = DoubleCheck
					.provider(PassportModule_ProvideRequestServiceFactory.create(passportModuleParam, DaggerAppComponent.getRetrofitProvider(DaggerAppComponent.this)));
			this.passportRepository = DoubleCheck
					.provider(PassportModule_ProvideRepositoryFactory.create(passportModuleParam, passportLocalStorage, passportRequestService));
			this.notificationLocalStorage = DoubleCheck.provider(NotificationModule_ProvideLocalStorageFactory.create(notificationModuleParam,
					DaggerAppComponent.getDataManagerProvider(DaggerAppComponent.this)));
			this.notificationRequestService = DoubleCheck.provider(NotificationModule_ProvideRequestServiceFactory.create(notificationModuleParam,
					DaggerAppComponent.getRetrofitProvider(DaggerAppComponent.this)));
			this.notificationRepository = DoubleCheck.provider(NotificationModule_ProvideRepositoryFactory.create(notificationModuleParam, notificationLocalStorage,
					notificationRequestService));
			this.repoAiLocalStorage = DoubleCheck.provider(
					RepoAIModule_ProvideLocalStorageFactory.create(repoAIModuleParam, DaggerAppComponent.getDataManagerProvider(DaggerAppComponent.this)));
			this.repoAiRequestService = DoubleCheck
					.provider(RepoAIModule_ProvideRequestServiceFactory.create(repoAIModuleParam, DaggerAppComponent.getRetrofitProvider(DaggerAppComponent.this)));
			this.repoAiRepository = DoubleCheck
					.provider(RepoAIModule_ProvideRepositoryFactory.create(repoAIModuleParam, repoAiLocalStorage, repoAiRequestService));
		}

		/**
		 * The drawer fields receive the same repository objects as the presenter, because each
		 * provider is cached for this subcomponent. For example, the passport repository given to
		 * BaseDrawerActivity is the one MainPresenter already holds. RepoAIRepository is built for
		 * the first time in this method.
		 */
		private MainActivity injectActivity(MainActivity mainActivity)
		{
			DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(mainActivity, DaggerAppComponent.getAndroidInjector(DaggerAppComponent.this));
			MvpActivity_MembersInjector.injectPresenter(mainActivity, createPresenter());
			// BaseDrawerActivity injection runs after the presenter is set. It adds DataManager,
			// the shared CompositeDisposable and all five repositories to the activity.
			BaseDrawerActivity_MembersInjector.injectDataManager(mainActivity, (DataManager) DaggerAppComponent.getDataManagerProvider(DaggerAppComponent.this).get());
			BaseDrawerActivity_MembersInjector.injectPassportRepository(mainActivity, (PassportRepository) passportRepository.get());
			// Same CompositeDisposable object that every presenter received.
			BaseDrawerActivity_MembersInjector.injectCompositeDisposable(mainActivity,
					(CompositeDisposable) DaggerAppComponent.getCompositeDisposableProvider(DaggerAppComponent.this).get());
			BaseDrawerActivity_MembersInjector.injectRepoAIRepository(mainActivity, (RepoAIRepository) repoAiRepository.get());
			BaseDrawerActivity_MembersInjector.injectNotificationRepository(mainActivity, (NotificationRepository) notificationRepository.get());
			BaseDrawerActivity_MembersInjector.injectSystemRepository(mainActivity, (SystemRepository) systemRepository.get());
			BaseDrawerActivity_MembersInjector.injectCameraRepository(mainActivity, (CameraRepository) cameraRepository.get());
			return mainActivity;
		}

		/**
		 * Fills DataManager, RxBus and CompositeDisposable, like every other presenter.
		 */
		private MainPresenter injectPresenter(MainPresenter mainPresenter)
		{
			HBMvpPresenter_MembersInjector.injectDataManager(mainPresenter, (DataManager) DaggerAppComponent.getDataManagerProvider(DaggerAppComponent.this).get());
			HBMvpPresenter_MembersInjector.injectRxBus(mainPresenter, (RxBus) DaggerAppComponent.getRxBusProvider(DaggerAppComponent.this).get());
			HBMvpPresenter_MembersInjector.injectDisposables(mainPresenter,
					(CompositeDisposable) DaggerAppComponent.getCompositeDisposableProvider(DaggerAppComponent.this).get());
			return mainPresenter;
		}

		/**
		 * Dispatcher entry for MainActivity.
		 */
		@Override
		public void inject(MainActivity activity)
		{
			injectActivity(activity);
		}

		/**
		 * Module parameter order here differs from the factory's argument list only in naming;
		 * values are forwarded unchanged to initialize.
		 */
		private MainActivitySubcomponentImpl(SystemModule systemModuleParam, CameraModule cameraModuleParam, PassportModule passportModuleParam,
				RepoAIModule repoAIModuleParam, NotificationModule notificationModuleParam, MainActivity activity)
		{
			initialize(systemModuleParam, cameraModuleParam, passportModuleParam, repoAIModuleParam, notificationModuleParam, activity);
		}
	}

	/**
	 * Creates the Playback subcomponent with five modules: System, Passport, RepoAI, Notification
	 * and Camera.
	 */
	private final class PlaybackActivitySubcomponentFactory
			implements
				BuildersModule_ContributePlaybackActivity.PlaybackActivitySubcomponent.Factory
	{
		@Override
		public BuildersModule_ContributePlaybackActivity.PlaybackActivitySubcomponent create(PlaybackActivity activity)
		{
			// Null check before any of the five modules is created.
			Preconditions.checkNotNull(activity);
			return new PlaybackActivitySubcomponentImpl(new SystemModule(), new PassportModule(), new RepoAIModule(), new NotificationModule(), new CameraModule(),
					activity);
		}
	}

	/**
	 * Builds five repository chains for one PlaybackActivity. Only one of them reaches the
	 * presenter; all five reach the BaseDrawerLceActivity fields.
	 */
	private final class PlaybackActivitySubcomponentImpl
			implements
				BuildersModule_ContributePlaybackActivity.PlaybackActivitySubcomponent
	{

		/**
		 * System chain: the presenter's only dependency, and also given to the drawer.
		 */
		private Provider systemLocalStorage;

		private Provider systemRequestService;

		private Provider systemRepository;

		/**
		 * Passport chain, used only by the drawer injection.
		 */
		private Provider passportLocalStorage;

		private Provider passportRequestService;

		private Provider passportRepository;

		/**
		 * RepoAI chain, used only by the drawer injection.
		 */
		private Provider repoAiLocalStorage;

		private Provider repoAiRequestService;

		private Provider repoAiRepository;

		/**
		 * Notification chain, used only by the drawer injection.
		 */
		private Provider notificationLocalStorage;

		private Provider notificationRequestService;

		private Provider notificationRepository;

		/**
		 * Camera chain, used only by the drawer injection.
		 */
		private Provider cameraLocalStorage;

		private Provider cameraRequestService;

		private Provider cameraRepository;

		/**
		 * PlaybackPresenter takes only SystemRepository, obtained through newInstance rather than
		 * create. The other four repositories stay unbuilt until injectActivity asks for them.
		 */
		private PlaybackPresenter createPresenter()
		{
			return injectPresenter(PlaybackPresenter_Factory.newInstance((SystemRepository) systemRepository.get()));
		}

		/**
		 * Assigns the five chains in the module order of the constructor. Each repository factory
		 * follows its own storage and request service.
		 */
		private void initialize(final SystemModule systemModuleParam, final PassportModule passportModuleParam, final RepoAIModule repoAIModuleParam,
				final NotificationModule notificationModuleParam, final CameraModule cameraModuleParam, final PlaybackActivity activity)
		{
			this.systemLocalStorage = DoubleCheck.provider(
					SystemModule_ProvideLocalStorageFactory.create(systemModuleParam, DaggerAppComponent.getDataManagerProvider(DaggerAppComponent.this)));
			this.systemRequestService = DoubleCheck
					.provider(SystemModule_ProvideRequestServiceFactory.create(systemModuleParam, DaggerAppComponent.getRetrofitProvider(DaggerAppComponent.this)));
			this.systemRepository = DoubleCheck.provider(SystemModule_ProvideRepositoryFactory.create(systemModuleParam, systemLocalStorage, systemRequestService,
					DaggerAppComponent.getContextProvider(DaggerAppComponent.this), DaggerAppComponent.getGsonProvider(DaggerAppComponent.this)));
			this.passportLocalStorage = DoubleCheck.provider(
					PassportModule_ProvideLocalStorageFactory.create(passportModuleParam, DaggerAppComponent.getDataManagerProvider(DaggerAppComponent.this)));
			this.passportRequestService = DoubleCheck
					.provider(PassportModule_ProvideRequestServiceFactory.create(passportModuleParam, DaggerAppComponent.getRetrofitProvider(DaggerAppComponent.this)));
			this.passportRepository = DoubleCheck
					.provider(PassportModule_ProvideRepositoryFactory.create(passportModuleParam, passportLocalStorage, passportRequestService));
			this.repoAiLocalStorage = DoubleCheck.provider(
					RepoAIModule_ProvideLocalStorageFactory.create(repoAIModuleParam, DaggerAppComponent.getDataManagerProvider(DaggerAppComponent.this)));
			this.repoAiRequestService = DoubleCheck
					.provider(RepoAIModule_ProvideRequestServiceFactory.create(repoAIModuleParam, DaggerAppComponent.getRetrofitProvider(DaggerAppComponent.this)));
			this.repoAiRepository = DoubleCheck
					.provider(RepoAIModule_ProvideRepositoryFactory.create(repoAIModuleParam, repoAiLocalStorage, repoAiRequestService));
			this.notificationLocalStorage = DoubleCheck.provider(NotificationModule_ProvideLocalStorageFactory.create(notificationModuleParam,
					DaggerAppComponent.getDataManagerProvider(DaggerAppComponent.this)));
			this.notificationRequestService = DoubleCheck.provider(NotificationModule_ProvideRequestServiceFactory.create(notificationModuleParam,
					DaggerAppComponent.getRetrofitProvider(DaggerAppComponent.this)));
			this.notificationRepository = DoubleCheck.provider(NotificationModule_ProvideRepositoryFactory.create(notificationModuleParam, notificationLocalStorage,
					notificationRequestService));
			this.cameraLocalStorage = DoubleCheck.provider(
					CameraModule_ProvideLocalStorageFactory.create(cameraModuleParam, DaggerAppComponent.getDataManagerProvider(DaggerAppComponent.this)));
			this.cameraRequestService = DoubleCheck
					.provider(CameraModule_ProvideRequestServiceFactory.create(cameraModuleParam, DaggerAppComponent.getRetrofitProvider(DaggerAppComponent.this)));
			this.cameraRepository = DoubleCheck
					.provider(CameraModule_ProvideRepositoryFactory.create(cameraModuleParam, cameraLocalStorage, cameraRequestService));
		}

		/**
		 * Uses the BaseDrawerLceActivity injector, not BaseDrawerActivity's, but fills the same
		 * seven kinds of fields.
		 */
		private PlaybackActivity injectActivity(PlaybackActivity playbackActivity)
		{
			DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(playbackActivity, DaggerAppComponent.getAndroidInjector(DaggerAppComponent.this));
			MvpActivity_MembersInjector.injectPresenter(playbackActivity, createPresenter());
			// Runs after the presenter is set. The SystemRepository given here is the instance
			// already inside the presenter.
			BaseDrawerLceActivity_MembersInjector.injectDataManager(playbackActivity, (DataManager) DaggerAppComponent.getDataManagerProvider(DaggerAppComponent.this).get());
			BaseDrawerLceActivity_MembersInjector.injectPassportRepository(playbackActivity, (PassportRepository) passportRepository.get());
			BaseDrawerLceActivity_MembersInjector.injectCompositeDisposable(playbackActivity,
					(CompositeDisposable) DaggerAppComponent.getCompositeDisposableProvider(DaggerAppComponent.this).get());
			BaseDrawerLceActivity_MembersInjector.injectRepoAIRepository(playbackActivity, (RepoAIRepository) repoAiRepository.get());
			BaseDrawerLceActivity_MembersInjector.injectNotificationRepository(playbackActivity, (NotificationRepository) notificationRepository.get());
			BaseDrawerLceActivity_MembersInjector.injectSystemRepository(playbackActivity, (SystemRepository) systemRepository.get());
			BaseDrawerLceActivity_MembersInjector.injectCameraRepository(playbackActivity, (CameraRepository) cameraRepository.get());
			return playbackActivity;
		}

		/**
		 * The usual three root singletons go into the presenter.
		 */
		private PlaybackPresenter injectPresenter(PlaybackPresenter playbackPresenter)
		{
			HBMvpPresenter_MembersInjector.injectDataManager(playbackPresenter, (DataManager) DaggerAppComponent.getDataManagerProvider(DaggerAppComponent.this).get());
			HBMvpPresenter_MembersInjector.injectRxBus(playbackPresenter, (RxBus) DaggerAppComponent.getRxBusProvider(DaggerAppComponent.this).get());
			HBMvpPresenter_MembersInjector.injectDisposables(playbackPresenter,
					(CompositeDisposable) DaggerAppComponent.getCompositeDisposableProvider(DaggerAppComponent.this).get());
			return playbackPresenter;
		}

		/**
		 * Dispatcher entry for PlaybackActivity.
		 */
		@Override
		public void inject(PlaybackActivity activity)
		{
			injectActivity(activity);
		}

		/**
		 * Forwards the five modules to initialize in the same order.
		 */
		private PlaybackActivitySubcomponentImpl(final SystemModule systemModuleParam, final PassportModule passportModuleParam, final RepoAIModule repoAIModuleParam,
				final NotificationModule notificationModuleParam, final CameraModule cameraModuleParam, PlaybackActivity activity)
		{
			initialize(systemModuleParam, passportModuleParam, repoAIModuleParam, notificationModuleParam, cameraModuleParam, activity);
		}
	}

	/**
	 * Creates a Hubs subcomponent with fresh Hub and Camera modules.
	 */
	private final class HubsActivitySubcomponentFactory
			implements
				BuildersModule_ContributeHubsActivity.HubsActivitySubcomponent.Factory
	{
		@Override
		public BuildersModule_ContributeHubsActivity.HubsActivitySubcomponent create(HubsActivity activity)
		{
			// A null activity is rejected first.
			Preconditions.checkNotNull(activity);
			return new HubsActivitySubcomponentImpl(new HubModule(), new CameraModule(), activity);
		}
	}

	/**
	 * Scope for one HubsActivity: hub and camera repository chains, both consumed by
	 * HubsPresenter.
	 */
	private final class HubsActivitySubcomponentImpl
			implements
				BuildersModule_ContributeHubsActivity.HubsActivitySubcomponent
	{

		/**
		 * Hub chain: local storage from DataManager and request service from Retrofit build the
		 * hub repository.
		 */
		private Provider hubLocalStorage;

		private Provider hubRequestService;

		private Provider hubRepository;

		/**
		 * Camera chain, built the same way.
		 */
		private Provider cameraLocalStorage;

		private Provider cameraRequestService;

		private Provider cameraRepository;

		/**
		 * HubsPresenter takes the hub and camera repositories plus the root Gson, which is the
		 * same Gson object used by Retrofit.
		 */
		private HubsPresenter createPresenter()
		{
			return injectPresenter(HubsPresenter_Factory.create((HubRepository) hubRepository.get(), (CameraRepository) cameraRepository.get(),
					(Gson) DaggerAppComponent.getGsonProvider(DaggerAppComponent.this).get()));
		}

		/**
		 * The hub chain is assigned first, then the camera chain; inside each chain the repository
		 * comes last.
		 */
		private void initialize(final HubModule hubModuleParam, final CameraModule cameraModuleParam, final HubsActivity activity)
		{
			this.hubLocalStorage = DoubleCheck
					.provider(HubModule_ProvideLocalStorageFactory.create(hubModuleParam, DaggerAppComponent.getDataManagerProvider(DaggerAppComponent.this)));
			this.hubRequestService = DoubleCheck
					.provider(HubModule_ProvideRequestServiceFactory.create(hubModuleParam, DaggerAppComponent.getRetrofitProvider(DaggerAppComponent.this)));
			this.hubRepository = DoubleCheck.provider(HubModule_ProvideRepositoryFactory.create(hubModuleParam, hubLocalStorage, hubRequestService));
			this.cameraLocalStorage = DoubleCheck.provider(
					CameraModule_ProvideLocalStorageFactory.create(cameraModuleParam, DaggerAppComponent.getDataManagerProvider(DaggerAppComponent.this)));
			this.cameraRequestService = DoubleCheck
					.provider(CameraModule_ProvideRequestServiceFactory.create(cameraModuleParam, DaggerAppComponent.getRetrofitProvider(DaggerAppComponent.this)));
			this.cameraRepository = DoubleCheck
					.provider(CameraModule_ProvideRepositoryFactory.create(cameraModuleParam, cameraLocalStorage, cameraRequestService));
		}

		/**
		 * AndroidInjector, then presenter; there are no drawer fields.
		 */
		private HubsActivity injectActivity(HubsActivity hubsActivity)
		{
			DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(hubsActivity, DaggerAppComponent.getAndroidInjector(DaggerAppComponent.this));
			MvpActivity_MembersInjector.injectPresenter(hubsActivity, createPresenter());
			return hubsActivity;
		}

		/**
		 * The usual root singletons go into the presenter.
		 */
		private HubsPresenter injectPresenter(HubsPresenter hubsPresenter)
		{
			HBMvpPresenter_MembersInjector.injectDataManager(hubsPresenter, (DataManager) DaggerAppComponent.getDataManagerProvider(DaggerAppComponent.this).get());
			HBMvpPresenter_MembersInjector.injectRxBus(hubsPresenter, (RxBus) DaggerAppComponent.getRxBusProvider(DaggerAppComponent.this).get());
			HBMvpPresenter_MembersInjector.injectDisposables(hubsPresenter,
					(CompositeDisposable) DaggerAppComponent.getCompositeDisposableProvider(DaggerAppComponent.this).get());
			return hubsPresenter;
		}

		/**
		 * Dispatcher entry for HubsActivity.
		 */
		@Override
		public void inject(HubsActivity activity)
		{
			injectActivity(activity);
		}

		/**
		 * Forwards both modules to initialize.
		 */
		private HubsActivitySubcomponentImpl(HubModule hubModuleParam, CameraModule cameraModuleParam, HubsActivity activity)
		{
			initialize(hubModuleParam, cameraModuleParam, activity);
		}
	}

	/**
	 * Creates a ListHub subcomponent with a fresh HubModule.
	 */
	private final class ListHubActivitySubcomponentFactory
			implements
				BuildersModule_ContributeListHubsActivity.ListHubActivitySubcomponent.Factory
	{
		@Override
		public BuildersModule_ContributeListHubsActivity.ListHubActivitySubcomponent create(ListHubActivity activity)
		{
			// Null check before the module is created.
			Preconditions.checkNotNull(activity);
			return new ListHubActivitySubcomponentImpl(new HubModule(), activity);
		}
	}

	/**
	 * Holds only the hub repository chain, for one ListHubActivity.
	 */
	private final class ListHubActivitySubcomponentImpl
			implements
				BuildersModule_ContributeListHubsActivity.ListHubActivitySubcomponent
	{

		/**
		 * Three-step hub chain, cached per subcomponent.
		 */
		private Provider hubLocalStorage;

		private Provider hubRequestService;

		private Provider hubRepository;

		/**
		 * ListHubPresenter takes just the hub repository.
		 */
		private ListHubPresenter createPresenter()
		{
			return injectPresenter(ListHubPresenter_Factory.newInstance((HubRepository) hubRepository.get()));
		}

		/**
		 * Storage and request service first, then the repository that captures them.
		 */
		private void initialize(final HubModule hubModuleParam, final ListHubActivity activity)
		{
			this.hubLocalStorage = DoubleCheck
					.provider(HubModule_ProvideLocalStorageFactory.create(hubModuleParam, DaggerAppComponent.getDataManagerProvider(DaggerAppComponent.this)));
			this.hubRequestService = DoubleCheck
					.provider(HubModule_ProvideRequestServiceFactory.create(hubModuleParam, DaggerAppComponent.getRetrofitProvider(DaggerAppComponent.this)));
			this.hubRepository = DoubleCheck.provider(HubModule_ProvideRepositoryFactory.create(hubModuleParam, hubLocalStorage, hubRequestService));
		}

		/**
		 * AndroidInjector, then the presenter built from the hub repository.
		 */
		private ListHubActivity injectActivity(ListHubActivity listHubActivity)
		{
			DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(listHubActivity, DaggerAppComponent.getAndroidInjector(DaggerAppComponent.this));
			MvpActivity_MembersInjector.injectPresenter(listHubActivity, createPresenter());
			return listHubActivity;
		}

		/**
		 * The usual three root singletons go into the presenter.
		 */
		private ListHubPresenter injectPresenter(ListHubPresenter listHubPresenter)
		{
			HBMvpPresenter_MembersInjector.injectDataManager(listHubPresenter, (DataManager) DaggerAppComponent.getDataManagerProvider(DaggerAppComponent.this).get());
			HBMvpPresenter_MembersInjector.injectRxBus(listHubPresenter, (RxBus) DaggerAppComponent.getRxBusProvider(DaggerAppComponent.this).get());
			HBMvpPresenter_MembersInjector.injectDisposables(listHubPresenter,
					(CompositeDisposable) DaggerAppComponent.getCompositeDisposableProvider(DaggerAppComponent.this).get());
			return listHubPresenter;
		}

		/**
		 * Dispatcher entry for ListHubActivity.
		 */
		@Override
		public void inject(ListHubActivity activity)
		{
			injectActivity(activity);
		}

		private ListHubActivitySubcomponentImpl(HubModule hubModuleParam, ListHubActivity activity)
		{
			initialize(hubModuleParam, activity);
		}
	}

	/**
	 * Creates an AddCamera subcomponent with a new CameraModule.
	 */
	private final class AddCameraActivitySubcomponentFactory
			implements
				BuildersModule_ContributeAddCameraActivity.AddCameraActivitySubcomponent.Factory
	{
		@Override
		public BuildersModule_ContributeAddCameraActivity.AddCameraActivitySubcomponent create(AddCameraActivity activity)
		{
			// A null activity is rejected before the module is created.
			Preconditions.checkNotNull(activity);
			return new AddCameraActivitySubcomponentImpl(new CameraModule(), activity);
		}
	}

	/**
	 * Camera repository chain for one AddCameraActivity.
	 */
	private final class AddCameraActivitySubcomponentImpl
			implements
				BuildersModule_ContributeAddCameraActivity.AddCameraActivitySubcomponent
	{

		/**
		 * Local storage from DataManager, request service from Retrofit, and the repository built
		 * from both.
		 */
		private Provider cameraLocalStorage;

		private Provider cameraRequestService;

		private Provider cameraRepository;

		/**
		 * AddCameraPresenter receives only the camera repository.
		 */
		private AddCameraPresenter createPresenter()
		{
			return injectPresenter(AddCameraPresenter_Factory.newInstance((CameraRepository) cameraRepository.get()));
		}

		/**
		 * Repository assigned last because it captures the two providers before it.
		 */
		private void initialize(final CameraModule cameraModuleParam, final AddCameraActivity activity)
		{
			this.cameraLocalStorage = DoubleCheck.provider(
					CameraModule_ProvideLocalStorageFactory.create(cameraModuleParam, DaggerAppComponent.getDataManagerProvider(DaggerAppComponent.this)));
			this.cameraRequestService = DoubleCheck
					.provider(CameraModule_ProvideRequestServiceFactory.create(cameraModuleParam, DaggerAppComponent.getRetrofitProvider(DaggerAppComponent.this)));
			this.cameraRepository = DoubleCheck
					.provider(CameraModule_ProvideRepositoryFactory.create(cameraModuleParam, cameraLocalStorage, cameraRequestService));
		}

		/**
		 * AndroidInjector, then presenter; no drawer fields.
		 */
		private AddCameraActivity injectActivity(AddCameraActivity addCameraActivity)
		{
			DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(addCameraActivity, DaggerAppComponent.getAndroidInjector(DaggerAppComponent.this));
			MvpActivity_MembersInjector.injectPresenter(addCameraActivity, createPresenter());
			return addCameraActivity;
		}

		/**
		 * Shared DataManager, RxBus and CompositeDisposable go into the presenter.
		 */
		private AddCameraPresenter injectPresenter(AddCameraPresenter addCameraPresenter)
		{
			HBMvpPresenter_MembersInjector.injectDataManager(addCameraPresenter, (DataManager) DaggerAppComponent.getDataManagerProvider(DaggerAppComponent.this).get());
			HBMvpPresenter_MembersInjector.injectRxBus(addCameraPresenter, (RxBus) DaggerAppComponent.getRxBusProvider(DaggerAppComponent.this).get());
			HBMvpPresenter_MembersInjector.injectDisposables(addCameraPresenter,
					(CompositeDisposable) DaggerAppComponent.getCompositeDisposableProvider(DaggerAppComponent.this).get());
			return addCameraPresenter;
		}

		/**
		 * Dispatcher entry for AddCameraActivity.
		 */
		@Override
		public void inject(AddCameraActivity activity)
		{
			injectActivity(activity);
		}

		private AddCameraActivitySubcomponentImpl(CameraModule cameraModuleParam, AddCameraActivity activity)
		{
			initialize(cameraModuleParam, activity);
		}
	}

	/**
	 * Creates a PassportPin subcomponent with a new PassportModule.
	 */
	private final class PassportPinActivitySubcomponentFactory
			implements
				BuildersModule_ContributePassportPinActivity.PassportPinActivitySubcomponent.Factory
	{
		@Override
		public BuildersModule_ContributePassportPinActivity.PassportPinActivitySubcomponent create(PassportPinActivity activity)
		{
			// Null check comes first.
			Preconditions.checkNotNull(activity);
			return new PassportPinActivitySubcomponentImpl(new PassportModule(), activity);
		}
	}

	/**
	 * Passport chain for one PassportPinActivity.
	 */
	private final class PassportPinActivitySubcomponentImpl
			implements
				BuildersModule_ContributePassportPinActivity.PassportPinActivitySubcomponent
	{

		/**
		 * Storage and request service feed the cached passport repository.
		 */
		private Provider passportLocalStorage;

		private Provider passportRequestService;

		private Provider passportRepository;

		/**
		 * PassportPinPresenter takes only the passport repository.
		 */
		private PassportPinPresenter createPresenter()
		{
			return injectPresenter(PassportPinPresenter_Factory.newInstance((PassportRepository) passportRepository.get()));
		}

		/**
		 * Repository assigned after the two providers it captures.
		 */
		private void initialize(final PassportModule passportModuleParam, final PassportPinActivity activity)
		{
			this.passportLocalStorage = DoubleCheck.provider(
					PassportModule_ProvideLocalStorageFactory.create(passportModuleParam, DaggerAppComponent.getDataManagerProvider(DaggerAppComponent.this)));
			this.passportRequestService = DoubleCheck
					.provider(PassportModule_ProvideRequestServiceFactory.create(passportModuleParam, DaggerAppComponent.getRetrofitProvider(DaggerAppComponent.this)));
			this.passportRepository = DoubleCheck
					.provider(PassportModule_ProvideRepositoryFactory.create(passportModuleParam, passportLocalStorage, passportRequestService));
		}

		/**
		 * AndroidInjector, then presenter.
		 */
		private PassportPinActivity injectActivity(PassportPinActivity passportPinActivity)
		{
			DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(passportPinActivity, DaggerAppComponent.getAndroidInjector(DaggerAppComponent.this));
			MvpActivity_MembersInjector.injectPresenter(passportPinActivity, createPresenter());
			return passportPinActivity;
		}

		/**
		 * The usual three root singletons go into the presenter.
		 */
		private PassportPinPresenter injectPresenter(PassportPinPresenter passportPinPresenter)
		{
			HBMvpPresenter_MembersInjector.injectDataManager(passportPinPresenter, (DataManager) DaggerAppComponent.getDataManagerProvider(DaggerAppComponent.this).get());
			HBMvpPresenter_MembersInjector.injectRxBus(passportPinPresenter, (RxBus) DaggerAppComponent.getRxBusProvider(DaggerAppComponent.this).get());
			HBMvpPresenter_MembersInjector.injectDisposables(passportPinPresenter,
					(CompositeDisposable) DaggerAppComponent.getCompositeDisposableProvider(DaggerAppComponent.this).get());
			return passportPinPresenter;
		}

		/**
		 * Dispatcher entry for PassportPinActivity.
		 */
		@Override
		public void inject(PassportPinActivity activity)
		{
			injectActivity(activity);
		}

		private PassportPinActivitySubcomponentImpl(PassportModule passportModuleParam, PassportPinActivity activity)
		{
			initialize(passportModuleParam, activity);
		}
	}

	/**
	 * Creates a GroupCamera subcomponent with System and Camera modules.
	 */
	private final class GroupCameraActivitySubcomponentFactory
			implements
				BuildersModule_ContributeGroupCameraActivity.GroupCameraActivitySubcomponent.Factory
	{
		@Override
		public BuildersModule_ContributeGroupCameraActivity.GroupCameraActivitySubcomponent create(GroupCameraActivity activity)
		{
			// A null activity is rejected before either module is built.
			Preconditions.checkNotNull(activity);
			return new GroupCameraActivitySubcomponentImpl(new SystemModule(), new CameraModule(), activity);
		}
	}

	/**
	 * System and camera chains for one GroupCameraActivity, both passed to the presenter.
	 */
	private final class GroupCameraActivitySubcomponentImpl
			implements
				BuildersModule_ContributeGroupCameraActivity.GroupCameraActivitySubcomponent
	{

		/**
		 * System chain; its repository also takes root context and Gson.
		 */
		private Provider systemLocalStorage;

		private Provider systemRequestService;

		private Provider systemRepository;

		/**
		 * Camera chain, taking only storage and request service.
		 */
		private Provider cameraLocalStorage;

		private Provider cameraRequestService;

		private Provider cameraRepository;

		/**
		 * GroupCameraPresenter receives the system repository first, then the camera repository.
		 */
		private GroupCameraPresenter createPresenter()
		{
			return injectPresenter(GroupCameraPresenter_Factory.create((SystemRepository) systemRepository.get(), (CameraRepository) cameraRepository.get()));
		}

		/**
		 * System chain, then camera chain, each ending with the repository that captures the two
		 * providers before it.
		 */
		private void initialize(final SystemModule systemModuleParam, final CameraModule cameraModuleParam, final GroupCameraActivity activity)
		{
			this.systemLocalStorage = DoubleCheck.provider(
					SystemModule_ProvideLocalStorageFactory.create(systemModuleParam, DaggerAppComponent.getDataManagerProvider(DaggerAppComponent.this)));
			this.systemRequestService = DoubleCheck
					.provider(SystemModule_ProvideRequestServiceFactory.create(systemModuleParam, DaggerAppComponent.getRetrofitProvider(DaggerAppComponent.this)));
			this.systemRepository = DoubleCheck.provider(SystemModule_ProvideRepositoryFactory.create(systemModuleParam, systemLocalStorage, systemRequestService,
					DaggerAppComponent.getContextProvider(DaggerAppComponent.this), DaggerAppComponent.getGsonProvider(DaggerAppComponent.this)));
			this.cameraLocalStorage = DoubleCheck.provider(
					CameraModule_ProvideLocalStorageFactory.create(cameraModuleParam, DaggerAppComponent.getDataManagerProvider(DaggerAppComponent.this)));
			this.cameraRequestService = DoubleCheck
					.provider(CameraModule_ProvideRequestServiceFactory.create(cameraModuleParam, DaggerAppComponent.getRetrofitProvider(DaggerAppComponent.this)));
			this.cameraRepository = DoubleCheck
					.provider(CameraModule_ProvideRepositoryFactory.create(cameraModuleParam, cameraLocalStorage, cameraRequestService));
		}

		/**
		 * AndroidInjector, then presenter; no drawer fields.
		 */
		private GroupCameraActivity injectActivity(GroupCameraActivity groupCameraActivity)
		{
			DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(groupCameraActivity, DaggerAppComponent.getAndroidInjector(DaggerAppComponent.this));
			MvpActivity_MembersInjector.injectPresenter(groupCameraActivity, createPresenter());
			return groupCameraActivity;
		}

		/**
		 * Fills the shared root singletons.
		 */
		private GroupCameraPresenter injectPresenter(GroupCameraPresenter groupCameraPresenter)
		{
			HBMvpPresenter_MembersInjector.injectDataManager(groupCameraPresenter, (DataManager) DaggerAppComponent.getDataManagerProvider(DaggerAppComponent.this).get());
			HBMvpPresenter_MembersInjector.injectRxBus(groupCameraPresenter, (RxBus) DaggerAppComponent.getRxBusProvider(DaggerAppComponent.this).get());
			HBMvpPresenter_MembersInjector.injectDisposables(groupCameraPresenter,
					(CompositeDisposable) DaggerAppComponent.getCompositeDisposableProvider(DaggerAppComponent.this).get());
			return groupCameraPresenter;
		}

		/**
		 * Dispatcher entry for GroupCameraActivity.
		 */
		@Override
		public void inject(GroupCameraActivity activity)
		{
			injectActivity(activity);
		}

		private GroupCameraActivitySubcomponentImpl(SystemModule systemModuleParam, CameraModule cameraModuleParam, GroupCameraActivity activity)
		{
			initialize(systemModuleParam, cameraModuleParam, activity);
		}
	}

	/**
	 * Creates a FishEye subcomponent with a new SystemModule.
	 */
	private final class FishEyeActivitySubcomponentFactory
			implements
				BuildersModule_ContributeFishEyeActivity.FishEyeActivitySubcomponent.Factory
	{
		@Override
		public BuildersModule_ContributeFishEyeActivity.FishEyeActivitySubcomponent create(FishEyeActivity activity)
		{
			// Null check precedes module creation.
			Preconditions.checkNotNull(activity);
			return new FishEyeActivitySubcomponentImpl(new SystemModule(), activity);
		}
	}

	/**
	 * System repository chain for one FishEyeActivity.
	 */
	private final class FishEyeActivitySubcomponentImpl
			implements
				BuildersModule_ContributeFishEyeActivity.FishEyeActivitySubcomponent
	{

		/**
		 * Three cached providers; the repository additionally uses root context and Gson.
		 */
		private Provider systemLocalStorage;

		private Provider systemRequestService;

		private Provider systemRepository;

		/**
		 * FishEyePresenter takes only the system repository.
		 */
		private FishEyePresenter createPresenter()
		{
			return injectPresenter(FishEyePresenter_Factory.create((SystemRepository) systemRepository.get()));
		}

		/**
		 * The repository factory captures the storage and request service assigned just before it.
		 */
		private void initialize(final SystemModule systemModuleParam, final FishEyeActivity activity)
		{
			this.systemLocalStorage = DoubleCheck.provider(
					SystemModule_ProvideLocalStorageFactory.create(systemModuleParam, DaggerAppComponent.getDataManagerProvider(DaggerAppComponent.this)));
			this.systemRequestService = DoubleCheck
					.provider(SystemModule_ProvideRequestServiceFactory.create(systemModuleParam, DaggerAppComponent.getRetrofitProvider(DaggerAppComponent.this)));
			this.systemRepository = DoubleCheck.provider(SystemModule_ProvideRepositoryFactory.create(systemModuleParam, systemLocalStorage, systemRequestService,
					DaggerAppComponent.getContextProvider(DaggerAppComponent.this), DaggerAppComponent.getGsonProvider(DaggerAppComponent.this)));
		}

		/**
		 * AndroidInjector, then presenter.
		 */
		private FishEyeActivity injectActivity(FishEyeActivity fishEyeActivity)
		{
			DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(fishEyeActivity, DaggerAppComponent.getAndroidInjector(DaggerAppComponent.this));
			MvpActivity_MembersInjector.injectPresenter(fishEyeActivity, createPresenter());
			return fishEyeActivity;
		}

		/**
		 * The usual three root singletons go into the presenter.
		 */
		private FishEyePresenter injectPresenter(FishEyePresenter fishEyePresenter)
		{
			HBMvpPresenter_MembersInjector.injectDataManager(fishEyePresenter, (DataManager) DaggerAppComponent.getDataManagerProvider(DaggerAppComponent.this).get());
			HBMvpPresenter_MembersInjector.injectRxBus(fishEyePresenter, (RxBus) DaggerAppComponent.getRxBusProvider(DaggerAppComponent.this).get());
			HBMvpPresenter_MembersInjector.injectDisposables(fishEyePresenter,
					(CompositeDisposable) DaggerAppComponent.getCompositeDisposableProvider(DaggerAppComponent.this).get());
			return fishEyePresenter;
		}

		/**
		 * Dispatcher entry for FishEyeActivity.
		 */
		@Override
		public void inject(FishEyeActivity activity)
		{
			injectActivity(activity);
		}

		private FishEyeActivitySubcomponentImpl(SystemModule systemModuleParam, FishEyeActivity activity)
		{
			initialize(systemModuleParam, activity);
		}
	}

	/**
	 * Creates a ChangePassword subcomponent with Passport, RepoAI, Notification, Camera and System
	 * modules.
	 */
	private final class ChangePasswordActivitySubcomponentFactory
			implements
				BuildersModule_ContributeChangePasswordActivity.ChangePasswordActivitySubcomponent.Factory
	{
		@Override
		public BuildersModule_ContributeChangePasswordActivity.ChangePasswordActivitySubcomponent create(ChangePasswordActivity activity)
		{
			// A null activity fails here before the five modules are constructed.
			Preconditions.checkNotNull(activity);
			return new ChangePasswordActivitySubcomponentImpl(new PassportModule(), new RepoAIModule(), new NotificationModule(), new CameraModule(),
					new SystemModule(), activity);
		}
	}

	/**
	 * Five repository chains. ChangePasswordPresenter uses only the passport repository; the
	 * BaseDrawerActivity fields use all five.
	 */
	private final class ChangePasswordActivitySubcomponentImpl
			implements
				BuildersModule_ContributeChangePasswordActivity.ChangePasswordActivitySubcomponent
	{

		/**
		 * Passport chain, shared between the presenter and the drawer fields.
		 */
		private Provider passportLocalStorage;

		private Provider passportRequestService;

		private Provider passportRepository;

		/**
		 * RepoAI chain, used only by the drawer injection.
		 */
		private Provider repoAiLocalStorage;

		private Provider repoAiRequestService;

		private Provider repoAiRepository;

		/**
		 * Notification chain, used only by the drawer injection.
		 */
		private Provider notificationLocalStorage;

		private Provider notificationRequestService;

		private Provider notificationRepository;

		/**
		 * System chain, used only by the drawer injection; it also takes root context and Gson.
		 */
		private Provider systemLocalStorage;

		private Provider systemRequestService;

		private Provider systemRepository;

		/**
		 * Camera chain, used only by the drawer injection.
		 */
		private Provider cameraLocalStorage;

		private Provider cameraRequestService;

		private Provider cameraRepository;

		/**
		 * Builds the presenter from the passport repository alone. The other repositories are
		 * first built in injectActivity.
		 */
		private ChangePasswordPresenter createPresenter()
		{
			return injectPresenter(ChangePasswordPresenter_Factory.create((PassportRepository) passportRepository.get()));
		}

		/**
		 * Chains are assigned in the order passport, RepoAI, notification, system, camera, which
		 * matches the field declarations.
		 */
		private void initialize(final PassportModule passportModuleParam, final RepoAIModule repoAIModuleParam, final NotificationModule notificationModuleParam,
				final CameraModule cameraModuleParam, final SystemModule systemModuleParam, final ChangePasswordActivity activity)
		{
			this.passportLocalStorage = DoubleCheck.provider(
					PassportModule_ProvideLocalStorageFactory.create(passportModuleParam, DaggerAppComponent.getDataManagerProvider(DaggerAppComponent.this)));
			this.passportRequestService = DoubleCheck
					.provider(PassportModule_ProvideRequestServiceFactory.create(passportModuleParam, DaggerAppComponent.getRetrofitProvider(DaggerAppComponent.this)));
			this.passportRepository = DoubleCheck
					.provider(PassportModule_ProvideRepositoryFactory.create(passportModuleParam, passportLocalStorage, passportRequestService));
			this.repoAiLocalStorage = DoubleCheck.provider(
					RepoAIModule_ProvideLocalStorageFactory.create(repoAIModuleParam, DaggerAppComponent.getDataManagerProvider(DaggerAppComponent.this)));
			this.repoAiRequestService = DoubleCheck
					.provider(RepoAIModule_ProvideRequestServiceFactory.create(repoAIModuleParam, DaggerAppComponent.getRetrofitProvider(DaggerAppComponent.this)));
			this.repoAiRepository = DoubleCheck
					.provider(RepoAIModule_ProvideRepositoryFactory.create(repoAIModuleParam, repoAiLocalStorage, repoAiRequestService));
			this.notificationLocalStorage = DoubleCheck.provider(NotificationModule_ProvideLocalStorageFactory.create(notificationModuleParam,
					DaggerAppComponent.getDataManagerProvider(DaggerAppComponent.this)));
			this.notificationRequestService = DoubleCheck.provider(NotificationModule_ProvideRequestServiceFactory.create(notificationModuleParam,
					DaggerAppComponent.getRetrofitProvider(DaggerAppComponent.this)));
			this.notificationRepository = DoubleCheck.provider(NotificationModule_ProvideRepositoryFactory.create(notificationModuleParam, notificationLocalStorage,
					notificationRequestService));
			this.systemLocalStorage = DoubleCheck.provider(
					SystemModule_ProvideLocalStorageFactory.create(systemModuleParam, DaggerAppComponent.getDataManagerProvider(DaggerAppComponent.this)));
			this.systemRequestService = DoubleCheck
					.provider(SystemModule_ProvideRequestServiceFactory.create(systemModuleParam, DaggerAppComponent.getRetrofitProvider(DaggerAppComponent.this)));
			this.systemRepository = DoubleCheck.provider(SystemModule_ProvideRepositoryFactory.create(systemModuleParam, systemLocalStorage, systemRequestService,
					DaggerAppComponent.getContextProvider(DaggerAppComponent.this), DaggerAppComponent.getGsonProvider(DaggerAppComponent.this)));
			this.cameraLocalStorage = DoubleCheck.provider(
					CameraModule_ProvideLocalStorageFactory.create(cameraModuleParam, DaggerAppComponent.getDataManagerProvider(DaggerAppComponent.this)));
			this.cameraRequestService = DoubleCheck
					.provider(CameraModule_ProvideRequestServiceFactory.create(cameraModuleParam, DaggerAppComponent.getRetrofitProvider(DaggerAppComponent.this)));
			this.cameraRepository = DoubleCheck
					.provider(CameraModule_ProvideRepositoryFactory.create(cameraModuleParam, cameraLocalStorage, cameraRequestService));
		}

		/**
		 * The presenter is set before the BaseDrawerActivity fields. Those fields include the same
		 * passport repository instance the presenter holds.
		 */
		private ChangePasswordActivity injectActivity(ChangePasswordActivity changePasswordActivity)
		{
			DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(changePasswordActivity, DaggerAppComponent.getAndroidInjector(DaggerAppComponent.this));
			MvpActivity_MembersInjector.injectPresenter(changePasswordActivity, createPresenter());
			BaseDrawerActivity_MembersInjector.injectDataManager(changePasswordActivity,
					(DataManager) DaggerAppComponent.getDataManagerProvider(DaggerAppComponent.this).get());
			BaseDrawerActivity_MembersInjector.injectPassportRepository(changePasswordActivity, (PassportRepository) passportRepository.get());
			// Shared component-wide CompositeDisposable, the same object every presenter holds.
			BaseDrawerActivity_MembersInjector.injectCompositeDisposable(changePasswordActivity,
					(CompositeDisposable) DaggerAppComponent.getCompositeDisposableProvider(DaggerAppComponent.this).get());
			BaseDrawerActivity_MembersInjector.injectRepoAIRepository(changePasswordActivity, (RepoAIRepository) repoAiRepository.get());
			BaseDrawerActivity_MembersInjector.injectNotificationRepository(changePasswordActivity, (NotificationRepository) notificationRepository.get());
			BaseDrawerActivity_MembersInjector.injectSystemRepository(changePasswordActivity, (SystemRepository) systemRepository.get());
			BaseDrawerActivity_MembersInjector.injectCameraRepository(changePasswordActivity, (CameraRepository) cameraRepository.get());
			return changePasswordActivity;
		}

		/**
		 * The usual three root singletons go into the presenter.
		 */
		private ChangePasswordPresenter injectPresenter(ChangePasswordPresenter changePasswordPresenter)
		{
			HBMvpPresenter_MembersInjector.injectDataManager(changePasswordPresenter, (DataManager) DaggerAppComponent.getDataManagerProvider(DaggerAppComponent.this).get());
			HBMvpPresenter_MembersInjector.injectRxBus(changePasswordPresenter, (RxBus) DaggerAppComponent.getRxBusProvider(DaggerAppComponent.this).get());
			HBMvpPresenter_MembersInjector.injectDisposables(changePasswordPresenter,
					(CompositeDisposable) DaggerAppComponent.getCompositeDisposableProvider(DaggerAppComponent.this).get());
			return changePasswordPresenter;
		}

		/**
		 * Dispatcher entry for ChangePasswordActivity.
		 */
		@Override
		public void inject(ChangePasswordActivity activity)
		{
			injectActivity(activity);
		}

		/**
		 * Forwards the five modules to initialize in their declared order.
		 */
		private ChangePasswordActivitySubcomponentImpl(final PassportModule passportModuleParam, final RepoAIModule repoAIModuleParam,
				final NotificationModule notificationModuleParam, final CameraModule cameraModuleParam, final SystemModule systemModuleParam,
				ChangePasswordActivity activity)
		{
			initialize(passportModuleParam, repoAIModuleParam, notificationModuleParam, cameraModuleParam, systemModuleParam, activity);
		}
	}

	/**
	 * Creates a Notifications subcomponent with Notification, Passport, RepoAI, System and Camera
	 * modules.
	 */
	private final class NotificationsActivitySubcomponentFactory
			implements
				BuildersModule_ContributeNotificationActivity.NotificationsActivitySubcomponent.Factory
	{
		@Override
		public BuildersModule_ContributeNotificationActivity.NotificationsActivitySubcomponent create(NotificationsActivity activity)
		{
			// Null check before any module is created.
			Preconditions.checkNotNull(activity);
			return new NotificationsActivitySubcomponentImpl(new NotificationModule(), new PassportModule(), new RepoAIModule(), new SystemModule(),
					new CameraModule(), activity);
		}
	}

	/**
	 * Five repository chains. NotificationsPresenter takes only the notification repository; the
	 * BaseDrawerLceSRActivity fields take all five.
	 */
	private final class NotificationsActivitySubcomponentImpl
			implements
				BuildersModule_ContributeNotificationActivity.NotificationsActivitySubcomponent
	{

		/**
		 * Notification chain, shared by the presenter and the drawer fields.
		 */
		private Provider notificationLocalStorage;

		private Provider notificationRequestService;

		private Provider notificationRepository;

		/**
		 * Passport chain, used by the drawer injection.
		 */
		private Provider passportLocalStorage;

		private Provider passportRequestService;

		private Provider passportRepository;

		/**
		 * RepoAI chain, used by the drawer injection.
		 */
		private Provider repoAiLocalStorage;

		private Provider repoAiRequestService;

		private Provider repoAiRepository;

		/**
		 * System chain; its repository takes root context and Gson as well.
		 */
		private Provider systemLocalStorage;

		private Provider systemRequestService;

		private Provider systemRepository;

		/**
		 * Camera chain, used by the drawer injection.
		 */
		private Provider cameraLocalStorage;

		private Provider cameraRequestService;

		private Provider cameraRepository;

		/**
		 * Uses newInstance with the notification repository only.
		 */
		private NotificationsPresenter createPresenter()
		{
			return injectPresenter(NotificationsPresenter_Factory.newInstance((NotificationRepository) notificationRepository.get()));
		}

		/**
		 * Notification chain first, then passport, RepoAI, system and camera; only the order
		 * inside each chain matters.
		 */
		private void initialize(final NotificationModule notificationModuleParam, final PassportModule passportModuleParam, final RepoAIModule repoAIModuleParam,
				final SystemModule systemModuleParam, final CameraModule cameraModuleParam, final NotificationsActivity activity)
		{
			this.notificationLocalStorage = DoubleCheck.provider(NotificationModule_ProvideLocalStorageFactory.create(notificationModuleParam,
					DaggerAppComponent.getDataManagerProvider(DaggerAppComponent.this)));
			this.notificationRequestService = DoubleCheck.provider(NotificationModule_ProvideRequestServiceFactory.create(notificationModuleParam,
					DaggerAppComponent.getRetrofitProvider(DaggerAppComponent.this)));
			this.notificationRepository = DoubleCheck.provider(NotificationModule_ProvideRepositoryFactory.create(notificationModuleParam, notificationLocalStorage,
					notificationRequestService));
			this.passportLocalStorage = DoubleCheck.provider(
					PassportModule_ProvideLocalStorageFactory.create(passportModuleParam, DaggerAppComponent.getDataManagerProvider(DaggerAppComponent.this)));
			this.passportRequestService = DoubleCheck
					.provider(PassportModule_ProvideRequestServiceFactory.create(passportModuleParam, DaggerAppComponent.getRetrofitProvider(DaggerAppComponent.this)));
			this.passportRepository = DoubleCheck
					.provider(PassportModule_ProvideRepositoryFactory.create(passportModuleParam, passportLocalStorage, passportRequestService));
			this.repoAiLocalStorage = DoubleCheck.provider(
					RepoAIModule_ProvideLocalStorageFactory.create(repoAIModuleParam, DaggerAppComponent.getDataManagerProvider(DaggerAppComponent.this)));
			this.repoAiRequestService = DoubleCheck
					.provider(RepoAIModule_ProvideRequestServiceFactory.create(repoAIModuleParam, DaggerAppComponent.getRetrofitProvider(DaggerAppComponent.this)));
			this.repoAiRepository = DoubleCheck
					.provider(RepoAIModule_ProvideRepositoryFactory.create(repoAIModuleParam, repoAiLocalStorage, repoAiRequestService));
			this.systemLocalStorage = DoubleCheck.provider(
					SystemModule_ProvideLocalStorageFactory.create(systemModuleParam, DaggerAppComponent.getDataManagerProvider(DaggerAppComponent.this)));
			this.systemRequestService = DoubleCheck
					.provider(SystemModule_ProvideRequestServiceFactory.create(systemModuleParam, DaggerAppComponent.getRetrofitProvider(DaggerAppComponent.this)));
			this.systemRepository = DoubleCheck.provider(SystemModule_ProvideRepositoryFactory.create(systemModuleParam, systemLocalStorage, systemRequestService,
					DaggerAppComponent.getContextProvider(DaggerAppComponent.this), DaggerAppComponent.getGsonProvider(DaggerAppComponent.this)));
			this.cameraLocalStorage = DoubleCheck.provider(
					CameraModule_ProvideLocalStorageFactory.create(cameraModuleParam, DaggerAppComponent.getDataManagerProvider(DaggerAppComponent.this)));
			this.cameraRequestService = DoubleCheck
					.provider(CameraModule_ProvideRequestServiceFactory.create(cameraModuleParam, DaggerAppComponent.getRetrofitProvider(DaggerAppComponent.this)));
			this.cameraRepository = DoubleCheck
					.provider(CameraModule_ProvideRepositoryFactory.create(cameraModuleParam, cameraLocalStorage, cameraRequestService));
		}

		/**
		 * Uses the BaseDrawerLceSRActivity injector for the same seven kinds of fields as the
		 * other drawer activities.
		 */
		private NotificationsActivity injectActivity(NotificationsActivity notificationsActivity)
		{
			DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(notificationsActivity, DaggerAppComponent.getAndroidInjector(DaggerAppComponent.this));
			MvpActivity_MembersInjector.injectPresenter(notificationsActivity, createPresenter());
			// Runs after the presenter, so the notification repository given here is the instance
			// the presenter already holds.
			BaseDrawerLceSRActivity_MembersInjector.injectDataManager(notificationsActivity,
					(DataManager) DaggerAppComponent.getDataManagerProvider(DaggerAppComponent.this).get());
			BaseDrawerLceSRActivity_MembersInjector.injectPassportRepository(notificationsActivity, (PassportRepository) passportRepository.get());
			BaseDrawerLceSRActivity_MembersInjector.injectCompositeDisposable(notificationsActivity,
					(CompositeDisposable) DaggerAppComponent.getCompositeDisposableProvider(DaggerAppComponent.this).get());
			BaseDrawerLceSRActivity_MembersInjector.injectRepoAIRepository(notificationsActivity, (RepoAIRepository) repoAiRepository.get());
			BaseDrawerLceSRActivity_MembersInjector.injectNotificationRepository(notificationsActivity, (NotificationRepository) notificationRepository.get());
			BaseDrawerLceSRActivity_MembersInjector.injectSystemRepository(notificationsActivity, (SystemRepository) systemRepository.get());
			BaseDrawerLceSRActivity_MembersInjector.injectCameraRepository(notificationsActivity, (CameraRepository) cameraRepository.get());
			return notificationsActivity;
		}

		/**
		 * The usual three root singletons go into the presenter.
		 */
		private NotificationsPresenter injectPresenter(NotificationsPresenter notificationsPresenter)
		{
			HBMvpPresenter_MembersInjector.injectDataManager(notificationsPresenter, (DataManager) DaggerAppComponent.getDataManagerProvider(DaggerAppComponent.this).get());
			HBMvpPresenter_MembersInjector.injectRxBus(notificationsPresenter, (RxBus) DaggerAppComponent.getRxBusProvider(DaggerAppComponent.this).get());
			HBMvpPresenter_MembersInjector.injectDisposables(notificationsPresenter,
					(CompositeDisposable) DaggerAppComponent.getCompositeDisposableProvider(DaggerAppComponent.this).get());
			return notificationsPresenter;
		}

		/**
		 * Dispatcher entry for NotificationsActivity.
		 */
		@Override
		public void inject(NotificationsActivity activity)
		{
			injectActivity(activity);
		}

		private NotificationsActivitySubcomponentImpl(NotificationModule notificationModuleParam, PassportModule passportModuleParam, RepoAIModule repoAIModuleParam,
				SystemModule systemModuleParam, CameraModule cameraModuleParam, NotificationsActivity activity)
		{
			initialize(notificationModuleParam, passportModuleParam, repoAIModuleParam, systemModuleParam, cameraModuleParam, activity);
		}
	}

	/**
	 * Creates a Devices subcomponent with System and Notification modules.
	 */
	private final class DevicesActivitySubcomponentFactory
			implements
				BuildersModule_ContributeDevicesActivity.DevicesActivitySubcomponent.Factory
	{
		@Override
		public BuildersModule_ContributeDevicesActivity.DevicesActivitySubcomponent create(DevicesActivity activity)
		{
			// A null activity is rejected first.
			Preconditions.checkNotNull(activity);
			return new DevicesActivitySubcomponentImpl(new SystemModule(), new NotificationModule(), activity);
		}
	}

	/**
	 * System and notification chains for one DevicesActivity; both reach DevicesPresenter.
	 */
	private final class DevicesActivitySubcomponentImpl
			implements
				BuildersModule_ContributeDevicesActivity.DevicesActivitySubcomponent
	{

		/**
		 * System chain, including the root context and Gson in its repository.
		 */
		private Provider systemLocalStorage;

		private Provider systemRequestService;

		private Provider systemRepository;

		/**
		 * Notification chain, built from storage and request service.
		 */
		private Provider notificationLocalStorage;

		private Provider notificationRequestService;

		private Provider notificationRepository;

		/**
		 * Passes the system repository, then the notification repository, to newInstance.
		 */
		private DevicesPresenter createPresenter()
		{
			return injectPresenter(DevicesPresenter_Factory.newInstance((SystemRepository) systemRepository.get(), (NotificationRepository) notificationRepository.get()));
		}

		/**
		 * Two chains; each repository is assigned after the two providers it captures.
		 */
		private void initialize(final SystemModule systemModuleParam, final NotificationModule notificationModuleParam, final DevicesActivity activity)
		{
			this.systemLocalStorage = DoubleCheck.provider(
					SystemModule_ProvideLocalStorageFactory.create(systemModuleParam, DaggerAppComponent.getDataManagerProvider(DaggerAppComponent.this)));
			this.systemRequestService = DoubleCheck
					.provider(SystemModule_ProvideRequestServiceFactory.create(systemModuleParam, DaggerAppComponent.getRetrofitProvider(DaggerAppComponent.this)));
			this.systemRepository = DoubleCheck.provider(SystemModule_ProvideRepositoryFactory.create(systemModuleParam, systemLocalStorage, systemRequestService,
					DaggerAppComponent.getContextProvider(DaggerAppComponent.this), DaggerAppComponent.getGsonProvider(DaggerAppComponent.this)));
			this.notificationLocalStorage = DoubleCheck.provider(NotificationModule_ProvideLocalStorageFactory.create(notificationModuleParam,
					DaggerAppComponent.getDataManagerProvider(DaggerAppComponent.this)));
			this.notificationRequestService = DoubleCheck.provider(NotificationModule_ProvideRequestServiceFactory.create(notificationModuleParam,
					DaggerAppComponent.getRetrofitProvider(DaggerAppComponent.this)));
			this.notificationRepository = DoubleCheck.provider(NotificationModule_ProvideRepositoryFactory.create(notificationModuleParam, notificationLocalStorage,
					notificationRequestService));
		}

		/**
		 * AndroidInjector, then presenter; no drawer fields.
		 */
		private DevicesActivity injectActivity(DevicesActivity devicesActivity)
		{
			DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(devicesActivity, DaggerAppComponent.getAndroidInjector(DaggerAppComponent.this));
			MvpActivity_MembersInjector.injectPresenter(devicesActivity, createPresenter());
			return devicesActivity;
		}

		/**
		 * Shared root singletons go into the presenter.
		 */
		private DevicesPresenter injectPresenter(DevicesPresenter devicesPresenter)
		{
			HBMvpPresenter_MembersInjector.injectDataManager(devicesPresenter, (DataManager) DaggerAppComponent.getDataManagerProvider(DaggerAppComponent.this).get());
			HBMvpPresenter_MembersInjector.injectRxBus(devicesPresenter, (RxBus) DaggerAppComponent.getRxBusProvider(DaggerAppComponent.this).get());
			HBMvpPresenter_MembersInjector.injectDisposables(devicesPresenter,
					(CompositeDisposable) DaggerAppComponent.getCompositeDisposableProvider(DaggerAppComponent.this).get());
			return devicesPresenter;
		}

		/**
		 * Dispatcher entry for DevicesActivity.
		 */
		@Override
		public void inject(DevicesActivity activity)
		{
			injectActivity(activity);
		}

		private DevicesActivitySubcomponentImpl(SystemModule systemModuleParam, NotificationModule notificationModuleParam, DevicesActivity activity)
		{
			initialize(systemModuleParam, notificationModuleParam, activity);
		}
	}

	/**
	 * Creates an AIDetailNotification subcomponent with Camera and Notification modules.
	 */
	private final class AIDetailNotificationActivitySubcomponentFactory
			implements
				BuildersModule_ContributeAIDetailNotificationActivity.AIDetailNotificationActivitySubcomponent.Factory
	{
		@Override
		public BuildersModule_ContributeAIDetailNotificationActivity.AIDetailNotificationActivitySubcomponent create(AIDetailNotificationActivity activity)
		{
			// Null check before module creation.
			Preconditions.checkNotNull(activity);
			return new AIDetailNotificationActivitySubcomponentImpl(new CameraModule(), new NotificationModule(), activity);
		}
	}

	/**
	 * Camera and notification chains for one AIDetailNotificationActivity.
	 */
	private final class AIDetailNotificationActivitySubcomponentImpl
			implements
				BuildersModule_ContributeAIDetailNotificationActivity.AIDetailNotificationActivitySubcomponent
	{

		/**
		 * Camera chain: storage from DataManager, request service from Retrofit.
		 */
		private Provider cameraLocalStorage;

		private Provider cameraRequestService;

		private Provider cameraRepository;

		/**
		 * Notification chain, built the same way.
		 */
		private Provider notificationLocalStorage;

		private Provider notificationRequestService;

		private Provider notificationRepository;

		/**
		 * The presenter takes the camera repository, then the notification repository.
		 */
		private AIDetailNotificationPresenter createPresenter()
		{
			return injectPresenter(AIDetailNotificationPresenter_Factory.newInstance((CameraRepository) cameraRepository.get(),
					(NotificationRepository) notificationRepository.get()));
		}

		/**
		 * Camera chain first, then notification, each ending with its repository.
		 */
		private void initialize(final CameraModule cameraModuleParam, final NotificationModule notificationModuleParam,
				final AIDetailNotificationActivity activity)
		{
			this.cameraLocalStorage = DoubleCheck.provider(
					CameraModule_ProvideLocalStorageFactory.create(cameraModuleParam, DaggerAppComponent.getDataManagerProvider(DaggerAppComponent.this)));
			this.cameraRequestService = DoubleCheck
					.provider(CameraModule_ProvideRequestServiceFactory.create(cameraModuleParam, DaggerAppComponent.getRetrofitProvider(DaggerAppComponent.this)));
			this.cameraRepository = DoubleCheck
					.provider(CameraModule_ProvideRepositoryFactory.create(cameraModuleParam, cameraLocalStorage, cameraRequestService));
			this.notificationLocalStorage = DoubleCheck.provider(NotificationModule_ProvideLocalStorageFactory.create(notificationModuleParam,
					DaggerAppComponent.getDataManagerProvider(DaggerAppComponent.this)));
			this.notificationRequestService = DoubleCheck.provider(NotificationModule_ProvideRequestServiceFactory.create(notificationModuleParam,
					DaggerAppComponent.getRetrofitProvider(DaggerAppComponent.this)));
			this.notificationRepository = DoubleCheck.provider(NotificationModule_ProvideRepositoryFactory.create(notificationModuleParam, notificationLocalStorage,
					notificationRequestService));
		}

		/**
		 * AndroidInjector, then presenter.
		 */
		private AIDetailNotificationActivity injectActivity(AIDetailNotificationActivity aiDetailNotificationActivity)
		{
			DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(aiDetailNotificationActivity, DaggerAppComponent.getAndroidInjector(DaggerAppComponent.this));
			MvpActivity_MembersInjector.injectPresenter(aiDetailNotificationActivity, createPresenter());
			return aiDetailNotificationActivity;
		}

		/**
		 * The usual three root singletons go into the presenter.
		 */
		private AIDetailNotificationPresenter injectPresenter(AIDetailNotificationPresenter aIDetailNotificationPresenter)
		{
			HBMvpPresenter_MembersInjector.injectDataManager(aIDetailNotificationPresenter, (DataManager) DaggerAppComponent.getDataManagerProvider(DaggerAppComponent.this).get());
			HBMvpPresenter_MembersInjector.injectRxBus(aIDetailNotificationPresenter, (RxBus) DaggerAppComponent.getRxBusProvider(DaggerAppComponent.this).get());
			HBMvpPresenter_MembersInjector.injectDisposables(aIDetailNotificationPresenter,
					(CompositeDisposable) DaggerAppComponent.getCompositeDisposableProvider(DaggerAppComponent.this).get());
			return aIDetailNotificationPresenter;
		}

		/**
		 * Dispatcher entry for AIDetailNotificationActivity.
		 */
		@Override
		public void inject(AIDetailNotificationActivity activity)
		{
			injectActivity(activity);
		}

		private AIDetailNotificationActivitySubcomponentImpl(CameraModule cameraModuleParam, NotificationModule notificationModuleParam,
				AIDetailNotificationActivity activity)
		{
			initialize(cameraModuleParam, notificationModuleParam, activity);
		}
	}

	/**
	 * Creates a FaceRegistration subcomponent with RepoAI, Passport, Notification, System and
	 * Camera modules.
	 */
	private final class FaceRegistrationActivitySubcomponentFactory
			implements
				BuildersModule_ContributeFaceRegister.FaceRegistrationActivitySubcomponent.Factory
	{
		@Override
		public BuildersModule_ContributeFaceRegister.FaceRegistrationActivitySubcomponent create(FaceRegistrationActivity activity)
		{
			// A null activity fails before the five modules are built.
			Preconditions.checkNotNull(activity);
			return new FaceRegistrationActivitySubcomponentImpl(new RepoAIModule(), new PassportModule(), new NotificationModule(), new SystemModule(),
					new CameraModule(), activity);
		}
	}

	/**
	 * Five chains. FaceRegistrationPresenter uses only RepoAIRepository; the BaseDrawerActivity
	 * fields receive all five.
	 */
	private final class FaceRegistrationActivitySubcomponentImpl
			implements
				BuildersModule_ContributeFaceRegister.FaceRegistrationActivitySubcomponent
	{

		/**
		 * RepoAI chain, shared by the presenter and the drawer fields.
		 */
		private Provider repoAiLocalStorage;

		private Provider repoAiRequestService;

		private Provider repoAiRepository;

		/**
		 * Passport chain, used by the drawer injection.
		 */
		private Provider passportLocalStorage;

		private Provider passportRequestService;

		private Provider passportRepository;

		/**
		 * Notification chain, used by the drawer injection.
		 */
		private Provider notificationLocalStorage;

		private Provider notificationRequestService;

		private Provider notificationRepository;

		/**
		 * System chain; the repository also captures root context and Gson.
		 */
		private Provider systemLocalStorage;

		private Provider systemRequestService;

		private Provider systemRepository;

		/**
		 * Camera chain, used by the drawer injection.
		 */
		private Provider cameraLocalStorage;

		private Provider cameraRequestService;

		private Provider cameraRepository;

		/**
		 * Builds the presenter from the RepoAI repository only.
		 */
		private FaceRegistrationPresenter createPresenter()
		{
			return injectPresenter(FaceRegistrationPresenter_Factory.create((RepoAIRepository) repoAiRepository.get()));
		}

		/**
		 * Chains assigned as RepoAI, passport, notification, system, camera. Each repository
		 * follows its storage and request service.
		 */
		private void initialize(final RepoAIModule repoAIModuleParam, final PassportModule passportModuleParam, final NotificationModule notificationModuleParam,
				final SystemModule systemModuleParam, final CameraModule cameraModuleParam, final FaceRegistrationActivity activity)
		{
			this.repoAiLocalStorage = DoubleCheck.provider(
					RepoAIModule_ProvideLocalStorageFactory.create(repoAIModuleParam, DaggerAppComponent.getDataManagerProvider(DaggerAppComponent.this)));
			this.repoAiRequestService = DoubleCheck
					.provider(RepoAIModule_ProvideRequestServiceFactory.create(repoAIModuleParam, DaggerAppComponent.getRetrofitProvider(DaggerAppComponent.this)));
			this.repoAiRepository = DoubleCheck
					.provider(RepoAIModule_ProvideRepositoryFactory.create(repoAIModuleParam, repoAiLocalStorage, repoAiRequestService));
			this.passportLocalStorage = DoubleCheck.provider(
					PassportModule_ProvideLocalStorageFactory.create(passportModuleParam, DaggerAppComponent.getDataManagerProvider(DaggerAppComponent.this)));
			this.passportRequestService = DoubleCheck
					.provider(PassportModule_ProvideRequestServiceFactory.create(passportModuleParam, DaggerAppComponent.getRetrofitProvider(DaggerAppComponent.this)));
			this.passportRepository = DoubleCheck
					.provider(PassportModule_ProvideRepositoryFactory.create(passportModuleParam, passportLocalStorage, passportRequestService));
			this.notificationLocalStorage = DoubleCheck.provider(NotificationModule_ProvideLocalStorageFactory.create(notificationModuleParam,
					DaggerAppComponent.getDataManagerProvider(DaggerAppComponent.this)));
			this.notificationRequestService = DoubleCheck.provider(NotificationModule_ProvideRequestServiceFactory.create(notificationModuleParam,
					DaggerAppComponent.getRetrofitProvider(DaggerAppComponent.this)));
			this.notificationRepository = DoubleCheck.provider(NotificationModule_ProvideRepositoryFactory.create(notificationModuleParam, notificationLocalStorage,
					notificationRequestService));
			this.systemLocalStorage = DoubleCheck.provider(
					SystemModule_ProvideLocalStorageFactory.create(systemModuleParam, DaggerAppComponent.getDataManagerProvider(DaggerAppComponent.this)));
			this.systemRequestService = DoubleCheck
					.provider(SystemModule_ProvideRequestServiceFactory.create(systemModuleParam, DaggerAppComponent.getRetrofitProvider(DaggerAppComponent.this)));
			this.systemRepository = DoubleCheck.provider(SystemModule_ProvideRepositoryFactory.create(systemModuleParam, systemLocalStorage, systemRequestService,
					DaggerAppComponent.getContextProvider(DaggerAppComponent.this), DaggerAppComponent.getGsonProvider(DaggerAppComponent.this)));
			this.cameraLocalStorage = DoubleCheck.provider(
					CameraModule_ProvideLocalStorageFactory.create(cameraModuleParam, DaggerAppComponent.getDataManagerProvider(DaggerAppComponent.this)));
			this.cameraRequestService = DoubleCheck
					.provider(CameraModule_ProvideRequestServiceFactory.create(cameraModuleParam, DaggerAppComponent.getRetrofitProvider(DaggerAppComponent.this)));
			this.cameraRepository = DoubleCheck
					.provider(CameraModule_ProvideRepositoryFactory.create(cameraModuleParam, cameraLocalStorage, cameraRequestService));
		}

		/**
		 * The presenter is set before the drawer fields. The RepoAI repository given to the drawer
		 * is the presenter's instance.
		 */
		private FaceRegistrationActivity injectActivity(FaceRegistrationActivity faceRegistrationActivity)
		{
			DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(faceRegistrationActivity, DaggerAppComponent.getAndroidInjector(DaggerAppComponent.this));
			MvpActivity_MembersInjector.injectPresenter(faceRegistrationActivity, createPresenter());
			BaseDrawerActivity_MembersInjector.injectDataManager(faceRegistrationActivity,
					(DataManager) DaggerAppComponent.getDataManagerProvider(DaggerAppComponent.this).get());
			BaseDrawerActivity_MembersInjector.injectPassportRepository(faceRegistrationActivity, (PassportRepository) passportRepository.get());
			// Same shared CompositeDisposable that every presenter holds.
			BaseDrawerActivity_MembersInjector.injectCompositeDisposable(faceRegistrationActivity,
					(CompositeDisposable) DaggerAppComponent.getCompositeDisposableProvider(DaggerAppComponent.this).get());
			BaseDrawerActivity_MembersInjector.injectRepoAIRepository(faceRegistrationActivity, (RepoAIRepository) repoAiRepository.get());
			BaseDrawerActivity_MembersInjector.injectNotificationRepository(faceRegistrationActivity, (NotificationRepository) notificationRepository.get());
			BaseDrawerActivity_MembersInjector.injectSystemRepository(faceRegistrationActivity, (SystemRepository) systemRepository.get());
			BaseDrawerActivity_MembersInjector.injectCameraRepository(faceRegistrationActivity, (CameraRepository) cameraRepository.get());
			return faceRegistrationActivity;
		}

		/**
		 * The usual three root singletons go into the presenter.
		 */
		private FaceRegistrationPresenter injectPresenter(FaceRegistrationPresenter faceRegistrationPresenter)
		{
			HBMvpPresenter_MembersInjector.injectDataManager(faceRegistrationPresenter, (DataManager) DaggerAppComponent.getDataManagerProvider(DaggerAppComponent.this).get());
			HBMvpPresenter_MembersInjector.injectRxBus(faceRegistrationPresenter, (RxBus) DaggerAppComponent.getRxBusProvider(DaggerAppComponent.this).get());
			HBMvpPresenter_MembersInjector.injectDisposables(faceRegistrationPresenter,
					(CompositeDisposable) DaggerAppComponent.getCompositeDisposableProvider(DaggerAppComponent.this).get());
			return faceRegistrationPresenter;
		}

		/**
		 * Dispatcher entry for FaceRegistrationActivity.
		 */
		@Override
		public void inject(FaceRegistrationActivity activity)
		{
			injectActivity(activity);
		}

		private FaceRegistrationActivitySubcomponentImpl(final RepoAIModule repoAIModuleParam, final PassportModule passportModuleParam,
				final NotificationModule notificationModuleParam, final SystemModule systemModuleParam, final CameraModule cameraModuleParam,
				FaceRegistrationActivity activity)
		{
			initialize(repoAIModuleParam, passportModuleParam, notificationModuleParam, systemModuleParam, cameraModuleParam, activity);
		}
	}

	/**
	 * Creates a Setting subcomponent with Passport, RepoAI, Notification, System and Camera
	 * modules.
	 */
	private final class SettingActivitySubcomponentFactory
			implements
				BuildersModule_ContributeSettingActivity.SettingActivitySubcomponent.Factory
	{
		@Override
		public BuildersModule_ContributeSettingActivity.SettingActivitySubcomponent create(SettingActivity activity)
		{
			// Null check before modules are created.
			Preconditions.checkNotNull(activity);
			return new SettingActivitySubcomponentImpl(new PassportModule(), new RepoAIModule(), new NotificationModule(), new SystemModule(), new CameraModule(),
					activity);
		}
	}

	/**
	 * Five repository chains, all of them for the BaseDrawerActivity fields; SettingPresenter
	 * takes no repository.
	 */
	private final class SettingActivitySubcomponentImpl
			implements
				BuildersModule_ContributeSettingActivity.SettingActivitySubcomponent
	{

		/**
		 * Passport chain for the drawer injection.
		 */
		private Provider passportLocalStorage;

		private Provider passportRequestService;

		private Provider passportRepository;

		/**
		 * RepoAI chain for the drawer injection.
		 */
		private Provider repoAiLocalStorage;

		private Provider repoAiRequestService;

		private Provider repoAiRepository;

		/**
		 * Notification chain for the drawer injection.
		 */
		private Provider notificationLocalStorage;

		private Provider notificationRequestService;

		private Provider notificationRepository;

		/**
		 * System chain, which also needs root context and Gson.
		 */
		private Provider systemLocalStorage;

		private Provider systemRequestService;

		private Provider systemRepository;

		/**
		 * Camera chain for the drawer injection.
		 */
		private Provider cameraLocalStorage;

		private Provider cameraRequestService;

		private Provider cameraRepository;

		/**
		 * newInstance takes no arguments, so the presenter's only dependencies are the three base
		 * fields filled in injectPresenter.
		 */
		private SettingPresenter createPresenter()
		{
			return injectPresenter(SettingPresenter_Factory.newInstance());
		}

		/**
		 * Chains assigned as passport, RepoAI, notification, system, camera, each repository after
		 * its own inputs.
		 */
		private void initialize(final PassportModule passportModuleParam, final RepoAIModule repoAIModuleParam, final NotificationModule notificationModuleParam,
				final SystemModule systemModuleParam, final CameraModule cameraModuleParam, final SettingActivity activity)
		{
			this.passportLocalStorage = DoubleCheck.provider(
					PassportModule_ProvideLocalStorageFactory.create(passportModuleParam, DaggerAppComponent.getDataManagerProvider(DaggerAppComponent.this)));
			this.passportRequestService = DoubleCheck
					.provider(PassportModule_ProvideRequestServiceFactory.create(passportModuleParam, DaggerAppComponent.getRetrofitProvider(DaggerAppComponent.this)));
			this.passportRepository = DoubleCheck
					.provider(PassportModule_ProvideRepositoryFactory.create(passportModuleParam, passportLocalStorage, passportRequestService));
			this.repoAiLocalStorage = DoubleCheck.provider(
					RepoAIModule_ProvideLocalStorageFactory.create(repoAIModuleParam, DaggerAppComponent.getDataManagerProvider(DaggerAppComponent.this)));
			this.repoAiRequestService = DoubleCheck
					.provider(RepoAIModule_ProvideRequestServiceFactory.create(repoAIModuleParam, DaggerAppComponent.getRetrofitProvider(DaggerAppComponent.this)));
			this.repoAiRepository = DoubleCheck
					.provider(RepoAIModule_ProvideRepositoryFactory.create(repoAIModuleParam, repoAiLocalStorage, repoAiRequestService));
			this.notificationLocalStorage = DoubleCheck.provider(NotificationModule_ProvideLocalStorageFactory.create(notificationModuleParam,
					DaggerAppComponent.getDataManagerProvider(DaggerAppComponent.this)));
			this.notificationRequestService = DoubleCheck.provider(NotificationModule_ProvideRequestServiceFactory.create(notificationModuleParam,
					DaggerAppComponent.getRetrofitProvider(DaggerAppComponent.this)));
			this.notificationRepository = DoubleCheck.provider(NotificationModule_ProvideRepositoryFactory.create(notificationModuleParam, notificationLocalStorage,
					notificationRequestService));
			this.systemLocalStorage = DoubleCheck.provider(
					SystemModule_ProvideLocalStorageFactory.create(systemModuleParam, DaggerAppComponent.getDataManagerProvider(DaggerAppComponent.this)));
			this.systemRequestService = DoubleCheck
					.provider(SystemModule_ProvideRequestServiceFactory.create(systemModuleParam, DaggerAppComponent.getRetrofitProvider(DaggerAppComponent.this)));
			this.systemRepository = DoubleCheck.provider(SystemModule_ProvideRepositoryFactory.create(systemModuleParam, systemLocalStorage, systemRequestService,
					DaggerAppComponent.getContextProvider(DaggerAppComponent.this), DaggerAppComponent.getGsonProvider(DaggerAppComponent.this)));
			this.cameraLocalStorage = DoubleCheck.provider(
					CameraModule_ProvideLocalStorageFactory.create(cameraModuleParam, DaggerAppComponent.getDataManagerProvider(DaggerAppComponent.this)));
			this.cameraRequestService = DoubleCheck
					.provider(CameraModule_ProvideRequestServiceFactory.create(cameraModuleParam, DaggerAppComponent.getRetrofitProvider(DaggerAppComponent.this)));
			this.cameraRepository = DoubleCheck
					.provider(CameraModule_ProvideRepositoryFactory.create(cameraModuleParam, cameraLocalStorage, cameraRequestService));
		}

		/**
		 * Because the presenter needs no repository, every repository in this subcomponent is
		 * first built here, during the drawer injection.
		 */
		private SettingActivity injectActivity(SettingActivity settingActivity)
		{
			DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(settingActivity, DaggerAppComponent.getAndroidInjector(DaggerAppComponent.this));
			MvpActivity_MembersInjector.injectPresenter(settingActivity, createPresenter());
			BaseDrawerActivity_MembersInjector.injectDataManager(settingActivity, (DataManager) DaggerAppComponent.getDataManagerProvider(DaggerAppComponent.this).get());
			BaseDrawerActivity_MembersInjector.injectPassportRepository(settingActivity, (PassportRepository) passportRepository.get());
			// Same CompositeDisposable object as every presenter.
			BaseDrawerActivity_MembersInjector.injectCompositeDisposable(settingActivity,
					(CompositeDisposable) DaggerAppComponent.getCompositeDisposableProvider(DaggerAppComponent.this).get());
			BaseDrawerActivity_MembersInjector.injectRepoAIRepository(settingActivity, (RepoAIRepository) repoAiRepository.get());
			BaseDrawerActivity_MembersInjector.injectNotificationRepository(settingActivity, (NotificationRepository) notificationRepository.get());
			BaseDrawerActivity_MembersInjector.injectSystemRepository(settingActivity, (SystemRepository) systemRepository.get());
			BaseDrawerActivity_MembersInjector.injectCameraRepository(settingActivity, (CameraRepository) cameraRepository.get());
			return settingActivity;
		}

		/**
		 * The usual three root singletons go into the presenter.
		 */
		private SettingPresenter injectPresenter(SettingPresenter settingPresenter)
		{
			HBMvpPresenter_MembersInjector.injectDataManager(settingPresenter, (DataManager) DaggerAppComponent.getDataManagerProvider(DaggerAppComponent.this).get());
			HBMvpPresenter_MembersInjector.injectRxBus(settingPresenter, (RxBus) DaggerAppComponent.getRxBusProvider(DaggerAppComponent.this).get());
			HBMvpPresenter_MembersInjector.injectDisposables(settingPresenter,
					(CompositeDisposable) DaggerAppComponent.getCompositeDisposableProvider(DaggerAppComponent.this).get());
			return settingPresenter;
		}

		/**
		 * Dispatcher entry for SettingActivity.
		 */
		@Override
		public void inject(SettingActivity activity)
		{
			injectActivity(activity);
		}

		private SettingActivitySubcomponentImpl(final PassportModule passportModuleParam, final RepoAIModule repoAIModuleParam,
				final NotificationModule notificationModuleParam, final SystemModule systemModuleParam, final CameraModule cameraModuleParam, SettingActivity activity)
		{
			initialize(passportModuleParam, repoAIModuleParam, notificationModuleParam, systemModuleParam, cameraModuleParam, activity);
		}
	}

	/**
	 * Creates a LocalCamera subcomponent with a new CameraModule.
	 */
	private final class LocalCameraActivitySubcomponentFactory
			implements
				BuildersModule_ContributeLocalCameraActivity.LocalCameraActivitySubcomponent.Factory
	{
		@Override
		public BuildersModule_ContributeLocalCameraActivity.LocalCameraActivitySubcomponent create(LocalCameraActivity activity)
		{
			// Null check before the module is created.
			Preconditions.checkNotNull(activity);
			return new LocalCameraActivitySubcomponentImpl(new CameraModule(), activity);
		}
	}

	/**
	 * Camera chain for one LocalCameraActivity.
	 */
	private final class LocalCameraActivitySubcomponentImpl
			implements
				BuildersModule_ContributeLocalCameraActivity.LocalCameraActivitySubcomponent
	{

		/**
		 * Storage and request service feed the cached camera repository.
		 */
		private Provider cameraLocalStorage;

		private Provider cameraRequestService;

		private Provider cameraRepository;

		/**
		 * Passes the root Gson first and the camera repository second, the reverse of
		 * CameraManagementPresenter's order.
		 */
		private LocalCameraPresenter createPresenter()
		{
			return injectPresenter(LocalCameraPresenter_Factory.create((Gson) DaggerAppComponent.getGsonProvider(DaggerAppComponent.this).get(),
					(CameraRepository) cameraRepository.get()));
		}

		/**
		 * The repository is assigned after the two providers it captures.
		 */
		private void initialize(final CameraModule cameraModuleParam, final LocalCameraActivity activity)
		{
			this.cameraLocalStorage = DoubleCheck.provider(
					CameraModule_ProvideLocalStorageFactory.create(cameraModuleParam, DaggerAppComponent.getDataManagerProvider(DaggerAppComponent.this)));
			this.cameraRequestService = DoubleCheck
					.provider(CameraModule_ProvideRequestServiceFactory.create(cameraModuleParam, DaggerAppComponent.getRetrofitProvider(DaggerAppComponent.this)));
			this.cameraRepository = DoubleCheck
					.provider(CameraModule_ProvideRepositoryFactory.create(cameraModuleParam, cameraLocalStorage, cameraRequestService));
		}

		/**
		 * AndroidInjector, then presenter.
		 */
		private LocalCameraActivity injectActivity(LocalCameraActivity localCameraActivity)
		{
			DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(localCameraActivity, DaggerAppComponent.getAndroidInjector(DaggerAppComponent.this));
			MvpActivity_MembersInjector.injectPresenter(localCameraActivity, createPresenter());
			return localCameraActivity;
		}

		/**
		 * The usual three root singletons go into the presenter.
		 */
		private LocalCameraPresenter injectPresenter(LocalCameraPresenter localCameraPresenter)
		{
			HBMvpPresenter_MembersInjector.injectDataManager(localCameraPresenter, (DataManager) DaggerAppComponent.getDataManagerProvider(DaggerAppComponent.this).get());
			HBMvpPresenter_MembersInjector.injectRxBus(localCameraPresenter, (RxBus) DaggerAppComponent.getRxBusProvider(DaggerAppComponent.this).get());
			HBMvpPresenter_MembersInjector.injectDisposables(localCameraPresenter,
					(CompositeDisposable) DaggerAppComponent.getCompositeDisposableProvider(DaggerAppComponent.this).get());
			return localCameraPresenter;
		}

		/**
		 * Dispatcher entry for LocalCameraActivity.
		 */
		@Override
		public void inject(LocalCameraActivity activity)
		{
			injectActivity(activity);
		}

		private LocalCameraActivitySubcomponentImpl(CameraModule cameraModuleParam, LocalCameraActivity activity)
		{
			initialize(cameraModuleParam, activity);
		}
	}

	/**
	 * Creates an AddLocalCamera subcomponent with a new CameraModule.
	 */
	private final class AddLocalCameraActivitySubcomponentFactory
			implements
				BuildersModule_ContributeAddLocalCameraActivity.AddLocalCameraActivitySubcomponent.Factory
	{
		@Override
		public BuildersModule_ContributeAddLocalCameraActivity.AddLocalCameraActivitySubcomponent create(AddLocalCameraActivity activity)
		{
			// Null check comes first.
			Preconditions.checkNotNull(activity);
			return new AddLocalCameraActivitySubcomponentImpl(new CameraModule(), activity);
		}
	}

	/**
	 * Camera chain for one AddLocalCameraActivity.
	 */
	private final class AddLocalCameraActivitySubcomponentImpl
			implements
				BuildersModule_ContributeAddLocalCameraActivity.AddLocalCameraActivitySubcomponent
	{

		/**
		 * Storage, request service and repository, each cached for this subcomponent.
		 */
		private Provider cameraLocalStorage;

		private Provider cameraRequestService;

		private Provider cameraRepository;

		/**
		 * Gson first, camera repository second, matching LocalCameraPresenter's order.
		 */
		private AddLocalCameraPresenter createPresenter()
		{
			return injectPresenter(AddLocalCameraPresenter_Factory.create((Gson) DaggerAppComponent.getGsonProvider(DaggerAppComponent.this).get(),
					(CameraRepository) cameraRepository.get()));
		}

		/**
		 * The repository is assigned last because it captures the two earlier providers.
		 */
		private void initialize(final CameraModule cameraModuleParam, final AddLocalCameraActivity activity)
		{
			this.cameraLocalStorage = DoubleCheck.provider(
					CameraModule_ProvideLocalStorageFactory.create(cameraModuleParam, DaggerAppComponent.getDataManagerProvider(DaggerAppComponent.this)));
			this.cameraRequestService = DoubleCheck
					.provider(CameraModule_ProvideRequestServiceFactory.create(cameraModuleParam, DaggerAppComponent.getRetrofitProvider(DaggerAppComponent.this)));
			this.cameraRepository = DoubleCheck
					.provider(CameraModule_ProvideRepositoryFactory.create(cameraModuleParam, cameraLocalStorage, cameraRequestService));
		}

		/**
		 * AndroidInjector, then presenter.
		 */
		private AddLocalCameraActivity injectActivity(AddLocalCameraActivity addLocalCameraActivity)
		{
			DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(addLocalCameraActivity, DaggerAppComponent.getAndroidInjector(DaggerAppComponent.this));
			MvpActivity_MembersInjector.injectPresenter(addLocalCameraActivity, createPresenter());
			return addLocalCameraActivity;
		}

		/**
		 * Shared root singletons go into the presenter.
		 */
		private AddLocalCameraPresenter injectPresenter(AddLocalCameraPresenter addLocalCameraPresenter)
		{
			HBMvpPresenter_MembersInjector.injectDataManager(addLocalCameraPresenter, (DataManager) DaggerAppComponent.getDataManagerProvider(DaggerAppComponent.this).get());
			HBMvpPresenter_MembersInjector.injectRxBus(addLocalCameraPresenter, (RxBus) DaggerAppComponent.getRxBusProvider(DaggerAppComponent.this).get());
			HBMvpPresenter_MembersInjector.injectDisposables(addLocalCameraPresenter,
					(CompositeDisposable) DaggerAppComponent.getCompositeDisposableProvider(DaggerAppComponent.this).get());
			return addLocalCameraPresenter;
		}

		/**
		 * Dispatcher entry for AddLocalCameraActivity.
		 */
		@Override
		public void inject(AddLocalCameraActivity activity)
		{
			injectActivity(activity);
		}

		private AddLocalCameraActivitySubcomponentImpl(CameraModule cameraModuleParam, AddLocalCameraActivity activity)
		{
			initialize(cameraModuleParam, activity);
		}
	}

	/**
	 * Creates the OnBoard subcomponent without any module; the activity is passed along but not
	 * stored.
	 */
	private final class OnBoardActivitySubcomponentFactory
			implements
				BuildersModule_ContributeOnBoardActivity.OnBoardActivitySubcomponent.Factory
	{
		@Override
		public BuildersModule_ContributeOnBoardActivity.OnBoardActivitySubcomponent create(OnBoardActivity activity)
		{
			// A null activity still fails here, even though no modules follow.
			Preconditions.checkNotNull(activity);
			return new OnBoardActivitySubcomponentImpl(activity);
		}
	}

	/**
	 * No providers of its own: the presenter depends only on root singletons.
	 */
	private final class OnBoardActivitySubcomponentImpl
			implements
				BuildersModule_ContributeOnBoardActivity.OnBoardActivitySubcomponent
	{

		/**
		 * The presenter is built with no arguments, then receives the base fields.
		 */
		private OnBoardPresenter createPresenter()
		{
			return injectPresenter(OnBoardPresenter_Factory.create());
		}

		/**
		 * AndroidInjector, then presenter.
		 */
		private OnBoardActivity injectActivity(OnBoardActivity onBoardActivity)
		{
			DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(onBoardActivity, DaggerAppComponent.getAndroidInjector(DaggerAppComponent.this));
			MvpActivity_MembersInjector.injectPresenter(onBoardActivity, createPresenter());
			return onBoardActivity;
		}

		/**
		 * The usual three root singletons go into the presenter.
		 */
		private OnBoardPresenter injectPresenter(OnBoardPresenter onBoardPresenter)
		{
			HBMvpPresenter_MembersInjector.injectDataManager(onBoardPresenter, (DataManager) DaggerAppComponent.getDataManagerProvider(DaggerAppComponent.this).get());
			HBMvpPresenter_MembersInjector.injectRxBus(onBoardPresenter, (RxBus) DaggerAppComponent.getRxBusProvider(DaggerAppComponent.this).get());
			HBMvpPresenter_MembersInjector.injectDisposables(onBoardPresenter,
					(CompositeDisposable) DaggerAppComponent.getCompositeDisposableProvider(DaggerAppComponent.this).get());
			return onBoardPresenter;
		}

		/**
		 * Dispatcher entry for OnBoardActivity.
		 */
		@Override
		public void inject(OnBoardActivity activity)
		{
			injectActivity(activity);
		}

		/**
		 * Empty, because there is nothing to wire for this activity.
		 */
		private OnBoardActivitySubcomponentImpl(OnBoardActivity activity)
		{

		}
	}

	/**
	 * Creates a Subscription subcomponent with six modules: Subscription, Passport, RepoAI,
	 * Notification, System and Camera.
	 */
	private final class SubscriptionActivitySubcomponentFactory
			implements
				BuildersModule_ContributeSubscriptionActivity.SubscriptionActivitySubcomponent.Factory
	{
		@Override
		public BuildersModule_ContributeSubscriptionActivity.SubscriptionActivitySubcomponent create(SubscriptionActivity activity)
		{
			// A null activity fails before the six modules are created.
			Preconditions.checkNotNull(activity);
			return new SubscriptionActivitySubcomponentImpl(new SubscriptionModule(), new PassportModule(), new RepoAIModule(), new NotificationModule(),
					new SystemModule(), new CameraModule(), activity);
		}
	}

	/**
	 * Six repository chains. The subscription repository goes only to the presenter; the other
	 * five go only to the BaseDrawerLceSRActivity fields.
	 */
	private final class SubscriptionActivitySubcomponentImpl
			implements
				BuildersModule_ContributeSubscriptionActivity.SubscriptionActivitySubcomponent
	{

		/**
		 * Subscription chain: storage from DataManager, request service from Retrofit, then the
		 * repository.
		 */
		private Provider subscriptionLocalStorage;

		private Provider subscriptionRequestService;

		private Provider subscriptionRepository;

		/**
		 * Passport chain for the drawer injection.
		 */
		private Provider passportLocalStorage;

		private Provider passportRequestService;

		private Provider passportRepository;

		/**
		 * RepoAI chain for the drawer injection.
		 */
		private Provider repoAiLocalStorage;

		private Provider repoAiRequestService;

		private Provider repoAiRepository;

		/**
		 * Notification chain for the drawer injection.
		 */
		private Provider notificationLocalStorage;

		private Provider notificationRequestService;

		private Provider notificationRepository;

		/**
		 * System chain; its repository also takes root context and Gson.
		 */
		private Provider systemLocalStorage;

		private Provider systemRequestService;

		private Provider systemRepository;

		/**
		 * Camera chain for the drawer injection.
		 */
		private Provider cameraLocalStorage;

		private Provider cameraRequestService;

		private Provider cameraRepository;

		/**
		 * Builds the presenter from the subscription repository alone.
		 */
		private SubscriptionPresenter createPresenter()
		{
			return injectPresenter(SubscriptionPresenter_Factory.newInstance((SubscriptionRepository) subscriptionRepository.get()));
		}

		/**
		 * Six chains assigned in constructor order. Each repository comes after the storage and
		 * request service it captures.
		 */
		private void initialize(final SubscriptionModule subscriptionModuleParam, final PassportModule passportModuleParam, final RepoAIModule repoAIModuleParam,
				final NotificationModule notificationModuleParam, final SystemModule systemModuleParam, final CameraModule cameraModuleParam,
				final SubscriptionActivity activity)
		{
			this.subscriptionLocalStorage = DoubleCheck.provider(
					SubscriptionModule_ProvideLocalStorageFactory.create(subscriptionModuleParam, DaggerAppComponent.getDataManagerProvider(DaggerAppComponent.this)));
			this.subscriptionRequestService = DoubleCheck.provider(
					SubscriptionModule_ProvideRequestServiceFactory.create(subscriptionModuleParam, DaggerAppComponent.getRetrofitProvider(DaggerAppComponent.this)));
			this.subscriptionRepository = DoubleCheck
					.provider(SubscriptionModule_ProvideRepositoryFactory.create(subscriptionModuleParam, subscriptionLocalStorage, subscriptionRequestService));
			this.passportLocalStorage = DoubleCheck.provider(
					PassportModule_ProvideLocalStorageFactory.create(passportModuleParam, DaggerAppComponent.getDataManagerProvider(DaggerAppComponent.this)));
			this.passportRequestService = DoubleCheck
					.provider(PassportModule_ProvideRequestServiceFactory.create(passportModuleParam, DaggerAppComponent.getRetrofitProvider(DaggerAppComponent.this)));
			this.passportRepository = DoubleCheck
					.provider(PassportModule_ProvideRepositoryFactory.create(passportModuleParam, passportLocalStorage, passportRequestService));
			this.repoAiLocalStorage = DoubleCheck.provider(
					RepoAIModule_ProvideLocalStorageFactory.create(repoAIModuleParam, DaggerAppComponent.getDataManagerProvider(DaggerAppComponent.this)));
			this.repoAiRequestService = DoubleCheck
					.provider(RepoAIModule_ProvideRequestServiceFactory.create(repoAIModuleParam, DaggerAppComponent.getRetrofitProvider(DaggerAppComponent.this)));
			this.repoAiRepository = DoubleCheck
					.provider(RepoAIModule_ProvideRepositoryFactory.create(repoAIModuleParam, repoAiLocalStorage, repoAiRequestService));
			this.notificationLocalStorage = DoubleCheck.provider(NotificationModule_ProvideLocalStorageFactory.create(notificationModuleParam,
					DaggerAppComponent.getDataManagerProvider(DaggerAppComponent.this)));
			this.notificationRequestService = DoubleCheck.provider(NotificationModule_ProvideRequestServiceFactory.create(notificationModuleParam,
					DaggerAppComponent.getRetrofitProvider(DaggerAppComponent.this)));
			this.notificationRepository = DoubleCheck.provider(NotificationModule_ProvideRepositoryFactory.create(notificationModuleParam, notificationLocalStorage,
					notificationRequestService));
			this.systemLocalStorage = DoubleCheck.provider(
					SystemModule_ProvideLocalStorageFactory.create(systemModuleParam, DaggerAppComponent.getDataManagerProvider(DaggerAppComponent.this)));
			this.systemRequestService = DoubleCheck
					.provider(SystemModule_ProvideRequestServiceFactory.create(systemModuleParam, DaggerAppComponent.getRetrofitProvider(DaggerAppComponent.this)));
			this.systemRepository = DoubleCheck.provider(SystemModule_ProvideRepositoryFactory.create(systemModuleParam, systemLocalStorage, systemRequestService,
					DaggerAppComponent.getContextProvider(DaggerAppComponent.this), DaggerAppComponent.getGsonProvider(DaggerAppComponent.this)));
			this.cameraLocalStorage = DoubleCheck.provider(
					CameraModule_ProvideLocalStorageFactory.create(cameraModuleParam, DaggerAppComponent.getDataManagerProvider(DaggerAppComponent.this)));
			this.cameraRequestService = DoubleCheck
					.provider(CameraModule_ProvideRequestServiceFactory.create(cameraModuleParam, DaggerAppComponent.getRetrofitProvider(DaggerAppComponent.this)));
			this.cameraRepository = DoubleCheck
					.provider(CameraModule_ProvideRepositoryFactory.create(cameraModuleParam, cameraLocalStorage, cameraRequestService));
		}

		/**
		 * The drawer injection does not receive the subscription repository; that one lives only
		 * inside the presenter.
		 */
		private SubscriptionActivity injectActivity(SubscriptionActivity subscriptionActivity)
		{
			DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(subscriptionActivity, DaggerAppComponent.getAndroidInjector(DaggerAppComponent.this));
			MvpActivity_MembersInjector.injectPresenter(subscriptionActivity, createPresenter());
			// Uses the same BaseDrawerLceSRActivity injector as NotificationsActivity.
			BaseDrawerLceSRActivity_MembersInjector.injectDataManager(subscriptionActivity,
					(DataManager) DaggerAppComponent.getDataManagerProvider(DaggerAppComponent.this).get());
			BaseDrawerLceSRActivity_MembersInjector.injectPassportRepository(subscriptionActivity, (PassportRepository) passportRepository.get());
			BaseDrawerLceSRActivity_MembersInjector.injectCompositeDisposable(subscriptionActivity,
					(CompositeDisposable) DaggerAppComponent.getCompositeDisposableProvider(DaggerAppComponent.this).get());
			BaseDrawerLceSRActivity_MembersInjector.injectRepoAIRepository(subscriptionActivity, (RepoAIRepository) repoAiRepository.get());
			BaseDrawerLceSRActivity_MembersInjector.injectNotificationRepository(subscriptionActivity, (NotificationRepository) notificationRepository.get());
			BaseDrawerLceSRActivity_MembersInjector.injectSystemRepository(subscriptionActivity, (SystemRepository) systemRepository.get());
			BaseDrawerLceSRActivity_MembersInjector.injectCameraRepository(subscriptionActivity, (CameraRepository) cameraRepository.get());
			return subscriptionActivity;
		}

		/**
		 * The usual three root singletons go into the presenter.
		 */
		private SubscriptionPresenter injectPresenter(SubscriptionPresenter subscriptionPresenter)
		{
			HBMvpPresenter_MembersInjector.injectDataManager(subscriptionPresenter, (DataManager) DaggerAppComponent.getDataManagerProvider(DaggerAppComponent.this).get());
			HBMvpPresenter_MembersInjector.injectRxBus(subscriptionPresenter, (RxBus) DaggerAppComponent.getRxBusProvider(DaggerAppComponent.this).get());
			HBMvpPresenter_MembersInjector.injectDisposables(subscriptionPresenter,
					(CompositeDisposable) DaggerAppComponent.getCompositeDisposableProvider(DaggerAppComponent.this).get());
			return subscriptionPresenter;
		}

		/**
		 * Dispatcher entry for SubscriptionActivity.
		 */
		@Override
		public void inject(SubscriptionActivity activity)
		{
			injectActivity(activity);
		}

		/**
		 * Forwards all six modules to initialize unchanged.
		 */
		private SubscriptionActivitySubcomponentImpl(final SubscriptionModule subscriptionModuleParam, final PassportModule passportModuleParam,
				final RepoAIModule repoAIModuleParam, final NotificationModule notificationModuleParam, final SystemModule systemModuleParam,
				final CameraModule cameraModuleParam, SubscriptionActivity activity)
		{
			initialize(subscriptionModuleParam, passportModuleParam, repoAIModuleParam, notificationModuleParam, systemModuleParam, cameraModuleParam, activity);
		}
	}

	/**
	 * Creates an ActiveSubscription subcomponent with a new SubscriptionModule.
	 */
	private final class ActiveSubscriptionActivitySubcomponentFactory
			implements
				BuildersModule_ContributeActiveSubscriptionActivity.ActiveSubscriptionActivitySubcomponent.Factory
	{
		@Override
		public BuildersModule_ContributeActiveSubscriptionActivity.ActiveSubscriptionActivitySubcomponent create(ActiveSubscriptionActivity activity)
		{
			// Null check before module creation.
			Preconditions.checkNotNull(activity);
			return new ActiveSubscriptionActivitySubcomponentImpl(new SubscriptionModule(), activity);
		}
	}

	/**
	 * Subscription chain for one ActiveSubscriptionActivity.
	 */
	private final class ActiveSubscriptionActivitySubcomponentImpl
			implements
				BuildersModule_ContributeActiveSubscriptionActivity.ActiveSubscriptionActivitySubcomponent
	{

		/**
		 * Three cached providers; the repository is built from the other two.
		 */
		private Provider subscriptionLocalStorage;

		private Provider subscriptionRequestService;

		private Provider subscriptionRepository;

		/**
		 * The presenter receives only the subscription repository.
		 */
		private ActiveSubscriptionPresenter createPresenter()
		{
			return injectPresenter(ActiveSubscriptionPresenter_Factory.newInstance((SubscriptionRepository) subscriptionRepository.get()));
		}

		/**
		 * Storage and request service are assigned before the repository that captures them.
		 */
		private void initialize(final SubscriptionModule subscriptionModuleParam, final ActiveSubscriptionActivity activity)
		{
			this.subscriptionLocalStorage = DoubleCheck.provider(
					SubscriptionModule_ProvideLocalStorageFactory.create(subscriptionModuleParam, DaggerAppComponent.getDataManagerProvider(DaggerAppComponent.this)));
			this.subscriptionRequestService = DoubleCheck.provider(
					SubscriptionModule_ProvideRequestServiceFactory.create(subscriptionModuleParam, DaggerAppComponent.getRetrofitProvider(DaggerAppComponent.this)));
			this.subscriptionRepository = DoubleCheck
					.provider(SubscriptionModule_ProvideRepositoryFactory.create(subscriptionModuleParam, subscriptionLocalStorage, subscriptionRequestService));
		}

		/**
		 * AndroidInjector, then presenter.
		 */
		private ActiveSubscriptionActivity injectActivity(ActiveSubscriptionActivity activeSubscriptionActivity)
		{
			DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activeSubscriptionActivity, DaggerAppComponent.getAndroidInjector(DaggerAppComponent.this));
			MvpActivity_MembersInjector.injectPresenter(activeSubscriptionActivity, createPresenter());
			return activeSubscriptionActivity;
		}

		/**
		 * The usual three root singletons go into the presenter.
		 */
		private ActiveSubscriptionPresenter injectPresenter(ActiveSubscriptionPresenter activeSubscriptionPresenter)
		{
			HBMvpPresenter_MembersInjector.injectDataManager(activeSubscriptionPresenter, (DataManager) DaggerAppComponent.getDataManagerProvider(DaggerAppComponent.this).get());
			HBMvpPresenter_MembersInjector.injectRxBus(activeSubscriptionPresenter, (RxBus) DaggerAppComponent.getRxBusProvider(DaggerAppComponent.this).get());
			HBMvpPresenter_MembersInjector.injectDisposables(activeSubscriptionPresenter,
					(CompositeDisposable) DaggerAppComponent.getCompositeDisposableProvider(DaggerAppComponent.this).get());
			return activeSubscriptionPresenter;
		}

		/**
		 * Dispatcher entry for ActiveSubscriptionActivity.
		 */
		@Override
		public void inject(ActiveSubscriptionActivity activity)
		{
			injectActivity(activity);
		}

		private ActiveSubscriptionActivitySubcomponentImpl(SubscriptionModule subscriptionModuleParam, ActiveSubscriptionActivity activity)
		{
			initialize(subscriptionModuleParam, activity);
		}
	}

	/**
	 * Creates a CameraManagement subcomponent with a new CameraModule.
	 */
	private final class CameraManagementActivitySubcomponentFactory
			implements
				BuildersModule_ContributeCameraManagementActivity.CameraManagementActivitySubcomponent.Factory
	{
		@Override
		public BuildersModule_ContributeCameraManagementActivity.CameraManagementActivitySubcomponent create(CameraManagementActivity activity)
		{
			// A null activity is rejected before the module is built.
			Preconditions.checkNotNull(activity);
			return new CameraManagementActivitySubcomponentImpl(new CameraModule(), activity);
		}
	}

	/**
	 * Camera chain for one CameraManagementActivity.
	 */
	private final class CameraManagementActivitySubcomponentImpl
			implements
				BuildersModule_ContributeCameraManagementActivity.CameraManagementActivitySubcomponent
	{

		/**
		 * Storage, request service and repository, each cached here.
		 */
		private Provider cameraLocalStorage;

		private Provider cameraRequestService;

		private Provider cameraRepository;

		/**
		 * Passes the camera repository first and the root Gson second, the reverse of the
		 * LocalCamera presenters' order.
		 */
		private CameraManagementPresenter createPresenter()
		{
			return injectPresenter(CameraManagementPresenter_Factory.newInstance((CameraRepository) cameraRepository.get(),
					(Gson) DaggerAppComponent.getGsonProvider(DaggerAppComponent.this).get()));
		}

		/**
		 * The repository is assigned after the providers it captures.
		 */
		private void initialize(final CameraModule cameraModuleParam, final CameraManagementActivity activity)
		{
			this.cameraLocalStorage = DoubleCheck.provider(
					CameraModule_ProvideLocalStorageFactory.create(cameraModuleParam, DaggerAppComponent.getDataManagerProvider(DaggerAppComponent.this)));
			this.cameraRequestService = DoubleCheck
					.provider(CameraModule_ProvideRequestServiceFactory.create(cameraModuleParam, DaggerAppComponent.getRetrofitProvider(DaggerAppComponent.this)));
			this.cameraRepository = DoubleCheck
					.provider(CameraModule_ProvideRepositoryFactory.create(cameraModuleParam, cameraLocalStorage, cameraRequestService));
		}

		/**
		 * AndroidInjector, then presenter.
		 */
		private CameraManagementActivity injectActivity(CameraManagementActivity cameraManagementActivity)
		{
			DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(cameraManagementActivity, DaggerAppComponent.getAndroidInjector(DaggerAppComponent.this));
			MvpActivity_MembersInjector.injectPresenter(cameraManagementActivity, createPresenter());
			return cameraManagementActivity;
		}

		/**
		 * The usual three root singletons go into the presenter.
		 */
		private CameraManagementPresenter injectPresenter(CameraManagementPresenter cameraManagementPresenter)
		{
			HBMvpPresenter_MembersInjector.injectDataManager(cameraManagementPresenter, (DataManager) DaggerAppComponent.getDataManagerProvider(DaggerAppComponent.this).get());
			HBMvpPresenter_MembersInjector.injectRxBus(cameraManagementPresenter, (RxBus) DaggerAppComponent.getRxBusProvider(DaggerAppComponent.this).get());
			HBMvpPresenter_MembersInjector.injectDisposables(cameraManagementPresenter,
					(CompositeDisposable) DaggerAppComponent.getCompositeDisposableProvider(DaggerAppComponent.this).get());
			return cameraManagementPresenter;
		}

		/**
		 * Dispatcher entry for CameraManagementActivity.
		 */
		@Override
		public void inject(CameraManagementActivity activity)
		{
			injectActivity(activity);
		}

		private CameraManagementActivitySubcomponentImpl(CameraModule cameraModuleParam, CameraManagementActivity activity)
		{
			initialize(cameraModuleParam, activity);
		}
	}

	/**
	 * Creates a SubscriptionBanner subcomponent with a new SubscriptionModule.
	 */
	private final class SubscriptionBannerActivitySubcomponentFactory
			implements
				BuildersModule_ContributeSubscriptionBannerActivity.SubscriptionBannerActivitySubcomponent.Factory
	{
		@Override
		public BuildersModule_ContributeSubscriptionBannerActivity.SubscriptionBannerActivitySubcomponent create(SubscriptionBannerActivity activity)
		{
			// Null check before module creation.
			Preconditions.checkNotNull(activity);
			return new SubscriptionBannerActivitySubcomponentImpl(new SubscriptionModule(), activity);
		}
	}

	/**
	 * Subscription chain for one SubscriptionBannerActivity.
	 */
	private final class SubscriptionBannerActivitySubcomponentImpl
			implements
				BuildersModule_ContributeSubscriptionBannerActivity.SubscriptionBannerActivitySubcomponent
	{

		/**
		 * Storage, request service and repository, cached per subcomponent.
		 */
		private Provider subscriptionLocalStorage;

		private Provider subscriptionRequestService;

		private Provider subscriptionRepository;

		/**
		 * The presenter receives the subscription repository through newInstance.
		 */
		private SubscriptionBannerPresenter createPresenter()
		{
			return injectPresenter(SubscriptionBannerPresenter_Factory.newInstance((SubscriptionRepository) subscriptionRepository.get()));
		}

		/**
		 * Repository last, because it captures the two providers set first.
		 */
		private void initialize(final SubscriptionModule subscriptionModuleParam, final SubscriptionBannerActivity activity)
		{
			this.subscriptionLocalStorage = DoubleCheck.provider(
					SubscriptionModule_ProvideLocalStorageFactory.create(subscriptionModuleParam, DaggerAppComponent.getDataManagerProvider(DaggerAppComponent.this)));
			this.subscriptionRequestService = DoubleCheck.provider(
					SubscriptionModule_ProvideRequestServiceFactory.create(subscriptionModuleParam, DaggerAppComponent.getRetrofitProvider(DaggerAppComponent.this)));
			this.subscriptionRepository = DoubleCheck
					.provider(SubscriptionModule_ProvideRepositoryFactory.create(subscriptionModuleParam, subscriptionLocalStorage, subscriptionRequestService));
		}

		/**
		 * AndroidInjector, then presenter.
		 */
		private SubscriptionBannerActivity injectActivity(SubscriptionBannerActivity subscriptionBannerActivity)
		{
			DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(subscriptionBannerActivity, DaggerAppComponent.getAndroidInjector(DaggerAppComponent.this));
			MvpActivity_MembersInjector.injectPresenter(subscriptionBannerActivity, createPresenter());
			return subscriptionBannerActivity;
		}

		/**
		 * The usual three root singletons go into the presenter.
		 */
		private SubscriptionBannerPresenter injectPresenter(SubscriptionBannerPresenter subscriptionBannerPresenter)
		{
			HBMvpPresenter_MembersInjector.injectDataManager(subscriptionBannerPresenter, (DataManager) DaggerAppComponent.getDataManagerProvider(DaggerAppComponent.this).get());
			HBMvpPresenter_MembersInjector.injectRxBus(subscriptionBannerPresenter, (RxBus) DaggerAppComponent.getRxBusProvider(DaggerAppComponent.this).get());
			HBMvpPresenter_MembersInjector.injectDisposables(subscriptionBannerPresenter,
					(CompositeDisposable) DaggerAppComponent.getCompositeDisposableProvider(DaggerAppComponent.this).get());
			return subscriptionBannerPresenter;
		}

		/**
		 * Dispatcher entry for SubscriptionBannerActivity.
		 */
		@Override
		public void inject(SubscriptionBannerActivity activity)
		{
			injectActivity(activity);
		}

		private SubscriptionBannerActivitySubcomponentImpl(SubscriptionModule subscriptionModuleParam, SubscriptionBannerActivity activity)
		{
			initialize(subscriptionModuleParam, activity);
		}
	}

	/**
	 * Creates the AddCameraOption subcomponent without modules, like OnBoard.
	 */
	private final class AddCameraOptionActivitySubcomponentFactory
			implements
				BuildersModule_ContributeAddCameraOptionActivity.AddCameraOptionActivitySubcomponent.Factory
	{
		@Override
		public BuildersModule_ContributeAddCameraOptionActivity.AddCameraOptionActivitySubcomponent create(AddCameraOptionActivity activity)
		{
			// A null activity still fails with NullPointerException.
			Preconditions.checkNotNull(activity);
			return new AddCameraOptionActivitySubcomponentImpl(activity);
		}
	}

	/**
	 * No providers of its own; the presenter relies only on the root singletons.
	 */
	private final class AddCameraOptionActivitySubcomponentImpl
			implements
				BuildersModule_ContributeAddCameraOptionActivity.AddCameraOptionActivitySubcomponent
	{

		/**
		 * The presenter is built with no arguments.
		 */
		private AddCameraOptionPresenter createPresenter()
		{
			return injectPresenter(AddCameraOptionPresenter_Factory.newInstance());
		}

		/**
		 * AndroidInjector, then presenter.
		 */
		private AddCameraOptionActivity injectActivity(AddCameraOptionActivity addCameraOptionActivity)
		{
			DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(addCameraOptionActivity, DaggerAppComponent.getAndroidInjector(DaggerAppComponent.this));
			MvpActivity_MembersInjector.injectPresenter(addCameraOptionActivity, createPresenter());
			return addCameraOptionActivity;
		}

		/**
		 * The usual three root singletons go into the presenter.
		 */
		private AddCameraOptionPresenter injectPresenter(AddCameraOptionPresenter addCameraOptionPresenter)
		{
			HBMvpPresenter_MembersInjector.injectDataManager(addCameraOptionPresenter, (DataManager) DaggerAppComponent.getDataManagerProvider(DaggerAppComponent.this).get());
			HBMvpPresenter_MembersInjector.injectRxBus(addCameraOptionPresenter, (RxBus) DaggerAppComponent.getRxBusProvider(DaggerAppComponent.this).get());
			HBMvpPresenter_MembersInjector.injectDisposables(addCameraOptionPresenter,
					(CompositeDisposable) DaggerAppComponent.getCompositeDisposableProvider(DaggerAppComponent.this).get());
			return addCameraOptionPresenter;
		}

		/**
		 * Dispatcher entry for AddCameraOptionActivity.
		 */
		@Override
		public void inject(AddCameraOptionActivity activity)
		{
			injectActivity(activity);
		}

		/**
		 * Empty; there is nothing to wire.
		 */
		private AddCameraOptionActivitySubcomponentImpl(AddCameraOptionActivity activity)
		{

		}
	}

	/**
	 * Creates a RegisterSubscriptionForm subcomponent with a new SubscriptionModule.
	 */
	private final class RegisterSubscriptionFormActivitySubcomponentFactory
			implements
				BuildersModule_ContributeRegisterSubscriptionFormActivity.RegisterSubscriptionFormActivitySubcomponent.Factory
	{
		@Override
		public BuildersModule_ContributeRegisterSubscriptionFormActivity.RegisterSubscriptionFormActivitySubcomponent create(RegisterSubscriptionFormActivity activity)
		{
			// Null check before module creation.
			Preconditions.checkNotNull(activity);
			return new RegisterSubscriptionFormActivitySubcomponentImpl(new SubscriptionModule(), activity);
		}
	}

	/**
	 * Subscription chain for one RegisterSubscriptionFormActivity.
	 */
	private final class RegisterSubscriptionFormActivitySubcomponentImpl
			implements
				BuildersModule_ContributeRegisterSubscriptionFormActivity.RegisterSubscriptionFormActivitySubcomponent
	{

		/**
		 * Storage, request service and repository, cached per subcomponent.
		 */
		private Provider subscriptionLocalStorage;

		private Provider subscriptionRequestService;

		private Provider subscriptionRepository;

		/**
		 * The presenter takes only the subscription repository.
		 */
		private RegisterSubscriptionFormPresenter createPresenter()
		{
			return injectPresenter(RegisterSubscriptionFormPresenter_Factory.newInstance((SubscriptionRepository) subscriptionRepository.get()));
		}

		/**
		 * The repository is assigned after its two inputs.
		 */
		private void initialize(final SubscriptionModule subscriptionModuleParam, final RegisterSubscriptionFormActivity activity)
		{
			this.subscriptionLocalStorage = DoubleCheck.provider(
					SubscriptionModule_ProvideLocalStorageFactory.create(subscriptionModuleParam, DaggerAppComponent.getDataManagerProvider(DaggerAppComponent.this)));
			this.subscriptionRequestService = DoubleCheck.provider(
					SubscriptionModule_ProvideRequestServiceFactory.create(subscriptionModuleParam, DaggerAppComponent.getRetrofitProvider(DaggerAppComponent.this)));
			this.subscriptionRepository = DoubleCheck
					.provider(SubscriptionModule_ProvideRepositoryFactory.create(subscriptionModuleParam, subscriptionLocalStorage, subscriptionRequestService));
		}

		/**
		 * AndroidInjector, then presenter.
		 */
		private RegisterSubscriptionFormActivity injectActivity(RegisterSubscriptionFormActivity registerSubscriptionFormActivity)
		{
			DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(registerSubscriptionFormActivity, DaggerAppComponent.getAndroidInjector(DaggerAppComponent.this));
			MvpActivity_MembersInjector.injectPresenter(registerSubscriptionFormActivity, createPresenter());
			return registerSubscriptionFormActivity;
		}

		/**
		 * The usual three root singletons go into the presenter.
		 */
		private RegisterSubscriptionFormPresenter injectPresenter(RegisterSubscriptionFormPresenter registerSubscriptionFormPresenter)
		{
			HBMvpPresenter_MembersInjector.injectDataManager(registerSubscriptionFormPresenter,
					(DataManager) DaggerAppComponent.getDataManagerProvider(DaggerAppComponent.this).get());
			HBMvpPresenter_MembersInjector.injectRxBus(registerSubscriptionFormPresenter, (RxBus) DaggerAppComponent.getRxBusProvider(DaggerAppComponent.this).get());
			HBMvpPresenter_MembersInjector.injectDisposables(registerSubscriptionFormPresenter,
					(CompositeDisposable) DaggerAppComponent.getCompositeDisposableProvider(DaggerAppComponent.this).get());
			return registerSubscriptionFormPresenter;
		}

		/**
		 * Dispatcher entry for RegisterSubscriptionFormActivity.
		 */
		@Override
		public void inject(RegisterSubscriptionFormActivity activity)
		{
			injectActivity(activity);
		}

		private RegisterSubscriptionFormActivitySubcomponentImpl(SubscriptionModule subscriptionModuleParam, RegisterSubscriptionFormActivity activity)
		{
			initialize(subscriptionModuleParam, activity);
		}
	}

	/**
	 * Creates an OrderConfirmation subcomponent with a new SystemModule.
	 */
	private final class OrderConfirmationActivitySubcomponentFactory
			implements
				BuildersModule_ContributeOrderConfirmationActivity.OrderConfirmationActivitySubcomponent.Factory
	{
		@Override
		public BuildersModule_ContributeOrderConfirmationActivity.OrderConfirmationActivitySubcomponent create(OrderConfirmationActivity activity)
		{
			// A null activity is rejected first.
			Preconditions.checkNotNull(activity);
			return new OrderConfirmationActivitySubcomponentImpl(new SystemModule(), activity);
		}
	}

	/**
	 * System chain for one OrderConfirmationActivity.
	 */
	private final class OrderConfirmationActivitySubcomponentImpl
			implements
				BuildersModule_ContributeOrderConfirmationActivity.OrderConfirmationActivitySubcomponent
	{

		/**
		 * Storage, request service and repository; the repository also captures root context and
		 * Gson.
		 */
		private Provider systemLocalStorage;

		private Provider systemRequestService;

		private Provider systemRepository;

		/**
		 * The presenter receives only the system repository.
		 */
		private OrderConfirmationPresenter createPresenter()
		{
			return injectPresenter(OrderConfirmationPresenter_Factory.create((SystemRepository) systemRepository.get()));
		}

		/**
		 * The repository factory follows the storage and request service it captures.
		 */
		private void initialize(final SystemModule systemModuleParam, final OrderConfirmationActivity activity)
		{
			this.systemLocalStorage = DoubleCheck.provider(
					SystemModule_ProvideLocalStorageFactory.create(systemModuleParam, DaggerAppComponent.getDataManagerProvider(DaggerAppComponent.this)));
			this.systemRequestService = DoubleCheck
					.provider(SystemModule_ProvideRequestServiceFactory.create(systemModuleParam, DaggerAppComponent.getRetrofitProvider(DaggerAppComponent.this)));
			this.systemRepository = DoubleCheck.provider(SystemModule_ProvideRepositoryFactory.create(systemModuleParam, systemLocalStorage, systemRequestService,
					DaggerAppComponent.getContextProvider(DaggerAppComponent.this), DaggerAppComponent.getGsonProvider(DaggerAppComponent.this)));
		}

		/**
		 * AndroidInjector, then presenter.
		 */
		private OrderConfirmationActivity injectActivity(OrderConfirmationActivity orderConfirmationActivity)
		{
			DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(orderConfirmationActivity, DaggerAppComponent.getAndroidInjector(DaggerAppComponent.this));
			MvpActivity_MembersInjector.injectPresenter(orderConfirmationActivity, createPresenter());
			return orderConfirmationActivity;
		}

		/**
		 * The usual three root singletons go into the presenter.
		 */
		private OrderConfirmationPresenter injectPresenter(OrderConfirmationPresenter orderConfirmationPresenter)
		{
			HBMvpPresenter_MembersInjector.injectDataManager(orderConfirmationPresenter, (DataManager) DaggerAppComponent.getDataManagerProvider(DaggerAppComponent.this).get());
			HBMvpPresenter_MembersInjector.injectRxBus(orderConfirmationPresenter, (RxBus) DaggerAppComponent.getRxBusProvider(DaggerAppComponent.this).get());
			HBMvpPresenter_MembersInjector.injectDisposables(orderConfirmationPresenter,
					(CompositeDisposable) DaggerAppComponent.getCompositeDisposableProvider(DaggerAppComponent.this).get());
			return orderConfirmationPresenter;
		}

		/**
		 * Dispatcher entry for OrderConfirmationActivity.
		 */
		@Override
		public void inject(OrderConfirmationActivity activity)
		{
			injectActivity(activity);
		}

		private OrderConfirmationActivitySubcomponentImpl(SystemModule systemModuleParam, OrderConfirmationActivity activity)
		{
			initialize(systemModuleParam, activity);
		}
	}

	/**
	 * Creates an Account subcomponent with a new SystemModule.
	 */
	private final class AccountActivitySubcomponentFactory
			implements
				BuildersModule_ContributeAccountActivity.AccountActivitySubcomponent.Factory
	{
		@Override
		public BuildersModule_ContributeAccountActivity.AccountActivitySubcomponent create(AccountActivity activity)
		{
			// Null check before module creation.
			Preconditions.checkNotNull(activity);
			return new AccountActivitySubcomponentImpl(new SystemModule(), activity);
		}
	}

	/**
	 * System chain for one AccountActivity.
	 */
	private final class AccountActivitySubcomponentImpl
			implements
				BuildersModule_ContributeAccountActivity.AccountActivitySubcomponent
	{

		/**
		 * Three cached providers; the repository also uses root context and Gson.
		 */
		private Provider systemLocalStorage;

		private Provider systemRequestService;

		private Provider systemRepository;

		/**
		 * The presenter is built from the system repository through newInstance.
		 */
		private AccountPresenter createPresenter()
		{
			return injectPresenter(AccountPresenter_Factory.newInstance((SystemRepository) systemRepository.get()));
		}

		/**
		 * The repository is assigned after its storage and request service.
		 */
		private void initialize(final SystemModule systemModuleParam, final AccountActivity activity)
		{
			this.systemLocalStorage = DoubleCheck.provider(
					SystemModule_ProvideLocalStorageFactory.create(systemModuleParam, DaggerAppComponent.getDataManagerProvider(DaggerAppComponent.this)));
			this.systemRequestService = DoubleCheck
					.provider(SystemModule_ProvideRequestServiceFactory.create(systemModuleParam, DaggerAppComponent.getRetrofitProvider(DaggerAppComponent.this)));
			this.systemRepository = DoubleCheck.provider(SystemModule_ProvideRepositoryFactory.create(systemModuleParam, systemLocalStorage, systemRequestService,
					DaggerAppComponent.getContextProvider(DaggerAppComponent.this), DaggerAppComponent.getGsonProvider(DaggerAppComponent.this)));
		}

		/**
		 * AndroidInjector, then presenter.
		 */
		private AccountActivity injectActivity(AccountActivity accountActivity)
		{
			DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(accountActivity, DaggerAppComponent.getAndroidInjector(DaggerAppComponent.this));
			MvpActivity_MembersInjector.injectPresenter(accountActivity, createPresenter());
			return accountActivity;
		}

		/**
		 * The usual three root singletons go into the presenter.
		 */
		private AccountPresenter injectPresenter(AccountPresenter accountPresenter)
		{
			HBMvpPresenter_MembersInjector.injectDataManager(accountPresenter, (DataManager) DaggerAppComponent.getDataManagerProvider(DaggerAppComponent.this).get());
			HBMvpPresenter_MembersInjector.injectRxBus(accountPresenter, (RxBus) DaggerAppComponent.getRxBusProvider(DaggerAppComponent.this).get());
			HBMvpPresenter_MembersInjector.injectDisposables(accountPresenter,
					(CompositeDisposable) DaggerAppComponent.getCompositeDisposableProvider(DaggerAppComponent.this).get());
			return accountPresenter;
		}

		/**
		 * Dispatcher entry for AccountActivity.
		 */
		@Override
		public void inject(AccountActivity activity)
		{
			injectActivity(activity);
		}

		private AccountActivitySubcomponentImpl(SystemModule systemModuleParam, AccountActivity activity)
		{
			initialize(systemModuleParam, activity);
		}
	}

	/**
	 * Creates an Address subcomponent with a new SystemModule.
	 */
	private final class AddressActivitySubcomponentFactory
			implements
				BuildersModule_ContributeAddressActivity.AddressActivitySubcomponent.Factory
	{
		@Override
		public BuildersModule_ContributeAddressActivity.AddressActivitySubcomponent create(AddressActivity activity)
		{
			// A null activity fails here.
			Preconditions.checkNotNull(activity);
			return new AddressActivitySubcomponentImpl(new SystemModule(), activity);
		}
	}

	/**
	 * System chain for one AddressActivity.
	 */
	private final class AddressActivitySubcomponentImpl
			implements
				BuildersModule_ContributeAddressActivity.AddressActivitySubcomponent
	{

		/**
		 * Storage, request service and repository, each cached for this subcomponent.
		 */
		private Provider systemLocalStorage;

		private Provider systemRequestService;

		private Provider systemRepository;

		/**
		 * The presenter takes only the system repository.
		 */
		private AddressPresenter createPresenter()
		{
			return injectPresenter(AddressPresenter_Factory.newInstance((SystemRepository) systemRepository.get()));
		}

		/**
		 * The repository captures the two providers set before it, plus root context and Gson.
		 */
		private void initialize(final SystemModule systemModuleParam, final AddressActivity activity)
		{
			this.systemLocalStorage = DoubleCheck.provider(
					SystemModule_ProvideLocalStorageFactory.create(systemModuleParam, DaggerAppComponent.getDataManagerProvider(DaggerAppComponent.this)));
			this.systemRequestService = DoubleCheck
					.provider(SystemModule_ProvideRequestServiceFactory.create(systemModuleParam, DaggerAppComponent.getRetrofitProvider(DaggerAppComponent.this)));
			this.systemRepository = DoubleCheck.provider(SystemModule_ProvideRepositoryFactory.create(systemModuleParam, systemLocalStorage, systemRequestService,
					DaggerAppComponent.getContextProvider(DaggerAppComponent.this), DaggerAppComponent.getGsonProvider(DaggerAppComponent.this)));
		}

		/**
		 * AndroidInjector, then presenter.
		 */
		private AddressActivity injectActivity(AddressActivity addressActivity)
		{
			DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(addressActivity, DaggerAppComponent.getAndroidInjector(DaggerAppComponent.this));
			MvpActivity_MembersInjector.injectPresenter(addressActivity, createPresenter());
			return addressActivity;
		}

		/**
		 * The usual three root singletons go into the presenter.
		 */
		private AddressPresenter injectPresenter(AddressPresenter addressPresenter)
		{
			HBMvpPresenter_MembersInjector.injectDataManager(addressPresenter, (DataManager) DaggerAppComponent.getDataManagerProvider(DaggerAppComponent.this).get());
			HBMvpPresenter_MembersInjector.injectRxBus(addressPresenter, (RxBus) DaggerAppComponent.getRxBusProvider(DaggerAppComponent.this).get());
			HBMvpPresenter_MembersInjector.injectDisposables(addressPresenter,
					(CompositeDisposable) DaggerAppComponent.getCompositeDisposableProvider(DaggerAppComponent.this).get());
			return addressPresenter;
		}

		/**
		 * Dispatcher entry for AddressActivity.
		 */
		@Override
		public void inject(AddressActivity activity)
		{
			injectActivity(activity);
		}

		private AddressActivitySubcomponentImpl(SystemModule systemModuleParam, AddressActivity activity)
		{
			initialize(systemModuleParam, activity);
		}
	}

	/**
	 * Creates an UpdateCamera subcomponent with a new CameraModule.
	 */
	private final class UpdateCameraActivitySubcomponentFactory
			implements
				BuildersModule_ContributeUpdateCameraActivity.UpdateCameraActivitySubcomponent.Factory
	{
		@Override
		public BuildersModule_ContributeUpdateCameraActivity.UpdateCameraActivitySubcomponent create(UpdateCameraActivity activity)
		{
			// Null check before module creation.
			Preconditions.checkNotNull(activity);
			return new UpdateCameraActivitySubcomponentImpl(new CameraModule(), activity);
		}
	}

	/**
	 * Camera chain for one UpdateCameraActivity.
	 */
	private final class UpdateCameraActivitySubcomponentImpl
			implements
				BuildersModule_ContributeUpdateCameraActivity.UpdateCameraActivitySubcomponent
	{

		/**
		 * Storage from DataManager, request service from Retrofit, repository from both.
		 */
		private Provider cameraLocalStorage;

		private Provider cameraRequestService;

		private Provider cameraRepository;

		/**
		 * The presenter receives only the camera repository.
		 */
		private UpdateCameraPresenter createPresenter()
		{
			return injectPresenter(UpdateCameraPresenter_Factory.newInstance((CameraRepository) cameraRepository.get()));
		}

		/**
		 * The repository is assigned after the two providers it captures.
		 */
		private void initialize(final CameraModule cameraModuleParam, final UpdateCameraActivity activity)
		{
			this.cameraLocalStorage = DoubleCheck.provider(
					CameraModule_ProvideLocalStorageFactory.create(cameraModuleParam, DaggerAppComponent.getDataManagerProvider(DaggerAppComponent.this)));
			this.cameraRequestService = DoubleCheck
					.provider(CameraModule_ProvideRequestServiceFactory.create(cameraModuleParam, DaggerAppComponent.getRetrofitProvider(DaggerAppComponent.this)));
			this.cameraRepository = DoubleCheck
					.provider(CameraModule_ProvideRepositoryFactory.create(cameraModuleParam, cameraLocalStorage, cameraRequestService));
		}

		/**
		 * AndroidInjector, then presenter.
		 */
		private UpdateCameraActivity injectActivity(UpdateCameraActivity updateCameraActivity)
		{
			DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(updateCameraActivity, DaggerAppComponent.getAndroidInjector(DaggerAppComponent.this));
			MvpActivity_MembersInjector.injectPresenter(updateCameraActivity, createPresenter());
			return updateCameraActivity;
		}

		/**
		 * The usual three root singletons go into the presenter.
		 */
		private UpdateCameraPresenter injectPresenter(UpdateCameraPresenter updateCameraPresenter)
		{
			HBMvpPresenter_MembersInjector.injectDataManager(updateCameraPresenter, (DataManager) DaggerAppComponent.getDataManagerProvider(DaggerAppComponent.this).get());
			HBMvpPresenter_MembersInjector.injectRxBus(updateCameraPresenter, (RxBus) DaggerAppComponent.getRxBusProvider(DaggerAppComponent.this).get());
			HBMvpPresenter_MembersInjector.injectDisposables(updateCameraPresenter,
					(CompositeDisposable) DaggerAppComponent.getCompositeDisposableProvider(DaggerAppComponent.this).get());
			return updateCameraPresenter;
		}

		/**
		 * Dispatcher entry for UpdateCameraActivity.
		 */
		@Override
		public void inject(UpdateCameraActivity activity)
		{
			injectActivity(activity);
		}

		private UpdateCameraActivitySubcomponentImpl(CameraModule cameraModuleParam, UpdateCameraActivity activity)
		{
			initialize(cameraModuleParam, activity);
		}
	}

	/**
	 * Creates a SubscriptionHistory subcomponent with a new SubscriptionModule.
	 */
	private final class SubscriptionHistoryActivitySubcomponentFactory
			implements
				BuildersModule_ContributeSubscriptionHistoryActivity.SubscriptionHistoryActivitySubcomponent.Factory
	{
		@Override
		public BuildersModule_ContributeSubscriptionHistoryActivity.SubscriptionHistoryActivitySubcomponent create(SubscriptionHistoryActivity activity)
		{
			// A null activity is rejected before the module is built.
			Preconditions.checkNotNull(activity);
			return new SubscriptionHistoryActivitySubcomponentImpl(new SubscriptionModule(), activity);
		}
	}

	/**
	 * Subscription chain for one SubscriptionHistoryActivity.
	 */
	private final class SubscriptionHistoryActivitySubcomponentImpl
			implements
				BuildersModule_ContributeSubscriptionHistoryActivity.SubscriptionHistoryActivitySubcomponent
	{

		/**
		 * Storage, request service and repository, cached per subcomponent.
		 */
		private Provider subscriptionLocalStorage;

		private Provider subscriptionRequestService;

		private Provider subscriptionRepository;

		/**
		 * Builds the presenter through create with the subscription repository alone.
		 */
		private SubscriptionHistoryPresenter createPresenter()
		{
			return injectPresenter(SubscriptionHistoryPresenter_Factory.create((SubscriptionRepository) subscriptionRepository.get()));
		}

		/**
		 * The repository is assigned after the storage and request service it captures.
		 */
		private void initialize(final SubscriptionModule subscriptionModuleParam, final SubscriptionHistoryActivity activity)
		{
			this.subscriptionLocalStorage = DoubleCheck.provider(
					SubscriptionModule_ProvideLocalStorageFactory.create(subscriptionModuleParam, DaggerAppComponent.getDataManagerProvider(DaggerAppComponent.this)));
			this.subscriptionRequestService = DoubleCheck.provider(
					SubscriptionModule_ProvideRequestServiceFactory.create(subscriptionModuleParam, DaggerAppComponent.getRetrofitProvider(DaggerAppComponent.this)));
			this.subscriptionRepository = DoubleCheck
					.provider(SubscriptionModule_ProvideRepositoryFactory.create(subscriptionModuleParam, subscriptionLocalStorage, subscriptionRequestService));
		}

		/**
		 * AndroidInjector, then presenter.
		 */
		private SubscriptionHistoryActivity injectActivity(SubscriptionHistoryActivity subscriptionHistoryActivity)
		{
			DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(subscriptionHistoryActivity, DaggerAppComponent.getAndroidInjector(DaggerAppComponent.this));
			MvpActivity_MembersInjector.injectPresenter(subscriptionHistoryActivity, createPresenter());
			return subscriptionHistoryActivity;
		}

		/**
		 * The usual three root singletons go into the presenter.
		 */
		private SubscriptionHistoryPresenter injectPresenter(SubscriptionHistoryPresenter subscriptionHistoryPresenter)
		{
			HBMvpPresenter_MembersInjector.injectDataManager(subscriptionHistoryPresenter, (DataManager) DaggerAppComponent.getDataManagerProvider(DaggerAppComponent.this).get());
			HBMvpPresenter_MembersInjector.injectRxBus(subscriptionHistoryPresenter, (RxBus) DaggerAppComponent.getRxBusProvider(DaggerAppComponent.this).get());
			HBMvpPresenter_MembersInjector.injectDisposables(subscriptionHistoryPresenter,
					(CompositeDisposable) DaggerAppComponent.getCompositeDisposableProvider(DaggerAppComponent.this).get());
			return subscriptionHistoryPresenter;
		}

		/**
		 * Dispatcher entry for SubscriptionHistoryActivity.
		 */
		@Override
		public void inject(SubscriptionHistoryActivity activity)
		{
			injectActivity(activity);
		}

		/**
		 * Wires the subscription chain; nothing is built until inject requests the presenter.
		 */
		private SubscriptionHistoryActivitySubcomponentImpl(SubscriptionModule subscriptionModuleParam, SubscriptionHistoryActivity activity)
		{
			initialize(subscriptionModuleParam, activity);
		}
	}
}
