/*
 * Registers a dagger-android subcomponent for each activity. Each subcomponent carries its own
 * list of feature modules and is marked CustomScope. When an activity injects itself, Dagger looks
 * up the injector factory generated for that activity's class and builds a fresh subcomponent.
 * That subcomponent sees every AppComponent binding plus the modules listed for it. A binding that
 * a feature module scopes with CustomScope lives as long as that one subcomponent, so each
 * injected activity instance gets its own copy rather than an app-wide one.
 */
package vn.com.quadeno.vcloudcam.di.module

import dagger.Module
import dagger.android.ContributesAndroidInjector
import vn.com.quadeno.vcloudcam.di.module.sub.CameraModule
import vn.com.quadeno.vcloudcam.di.module.sub.HubModule
import vn.com.quadeno.vcloudcam.di.module.sub.NotificationModule
import vn.com.quadeno.vcloudcam.di.module.sub.PassportModule
import vn.com.quadeno.vcloudcam.di.module.sub.RepoAIModule
import vn.com.quadeno.vcloudcam.di.module.sub.SubscriptionModule
import vn.com.quadeno.vcloudcam.di.module.sub.SystemModule
import vn.com.quadeno.vcloudcam.ui.account.AccountActivity
import vn.com.quadeno.vcloudcam.ui.account.address.AddressActivity
import vn.com.quadeno.vcloudcam.ui.account.settings.SettingActivity
import vn.com.quadeno.vcloudcam.ui.basic.fisheye.FishEyeActivity
import vn.com.quadeno.vcloudcam.ui.box.HubsActivity
import vn.com.quadeno.vcloudcam.ui.camera.AddCameraActivity
import vn.com.quadeno.vcloudcam.ui.camera.ListHubActivity
import vn.com.quadeno.vcloudcam.ui.camera_management.CameraManagementActivity
import vn.com.quadeno.vcloudcam.ui.camera_management.add_camera_option.AddCameraOptionActivity
import vn.com.quadeno.vcloudcam.ui.camera_management.update_camera.UpdateCameraActivity
import vn.com.quadeno.vcloudcam.ui.changepass.ChangePasswordActivity
import vn.com.quadeno.vcloudcam.ui.group.GroupCameraActivity
import vn.com.quadeno.vcloudcam.ui.localcamera.AddLocalCameraActivity
import vn.com.quadeno.vcloudcam.ui.localcamera.LocalCameraActivity
import vn.com.quadeno.vcloudcam.ui.login.ViewerLoginActivity
import vn.com.quadeno.vcloudcam.ui.login.WelcomeActivity
import vn.com.quadeno.vcloudcam.ui.main.MainActivity
import vn.com.quadeno.vcloudcam.ui.notification.AIDetailNotificationActivity
import vn.com.quadeno.vcloudcam.ui.notification.DevicesActivity
import vn.com.quadeno.vcloudcam.ui.notification.NotificationsActivity
import vn.com.quadeno.vcloudcam.ui.onboard.OnBoardActivity
import vn.com.quadeno.vcloudcam.ui.order_confirmation.OrderConfirmationActivity
import vn.com.quadeno.vcloudcam.ui.passport.PassportXActivity
import vn.com.quadeno.vcloudcam.ui.passport.pin.PassportPinActivity
import vn.com.quadeno.vcloudcam.ui.playback.PlaybackActivity
import vn.com.quadeno.vcloudcam.ui.repoai.FaceRegistrationActivity
import vn.com.quadeno.vcloudcam.ui.splash.SplashActivity
import vn.com.quadeno.vcloudcam.ui.subscription.ActiveSubscriptionActivity
import vn.com.quadeno.vcloudcam.ui.subscription.SubscriptionActivity
import vn.com.quadeno.vcloudcam.ui.subscription.SubscriptionBannerActivity
import vn.com.quadeno.vcloudcam.ui.subscription.register_form.RegisterSubscriptionFormActivity
import vn.com.quadeno.vcloudcam.ui.subscription.subscription_history.SubscriptionHistoryActivity
import vn.com.quadeno.vcloudcam.ui.test.TestActivity
import vn.com.quadeno.vcloudcam.ui.web.WebActivity
import vn.com.quadeno.vcloudcam.di.scope.CustomScope

/**
 * If an activity calls the dagger-android inject helper but has no method here, it fails at
 * runtime because no injector factory is bound for its class. Adding an activity therefore means
 * adding a method here. The order of modules inside each list has no effect on the graph.
 */
@Module
abstract class BuildersModule {
    /**
     * The notification detail screen gets camera and notification bindings, so anything it injects
     * from other feature modules would fail to compile.
     */
    @CustomScope
    @ContributesAndroidInjector(modules = [CameraModule::class, NotificationModule::class])
    abstract fun contributeAIDetailNotificationActivity(): AIDetailNotificationActivity

    @CustomScope
    @ContributesAndroidInjector(modules = [SystemModule::class])
    abstract fun contributeAccountActivity(): AccountActivity

    @CustomScope
    @ContributesAndroidInjector(modules = [SubscriptionModule::class])
    abstract fun contributeActiveSubscriptionActivity(): ActiveSubscriptionActivity

    @CustomScope
    @ContributesAndroidInjector(modules = [CameraModule::class])
    abstract fun contributeAddCameraActivity(): AddCameraActivity

    /**
     * An empty module list means this activity can inject only what the root component provides.
     */
    @CustomScope
    @ContributesAndroidInjector(modules = [])
    abstract fun contributeAddCameraOptionActivity(): AddCameraOptionActivity

    @CustomScope
    @ContributesAndroidInjector(modules = [CameraModule::class])
    abstract fun contributeAddLocalCameraActivity(): AddLocalCameraActivity

    @CustomScope
    @ContributesAndroidInjector(modules = [SystemModule::class])
    abstract fun contributeAddressActivity(): AddressActivity

    @CustomScope
    @ContributesAndroidInjector(modules = [CameraModule::class])
    abstract fun contributeCameraManagementActivity(): CameraManagementActivity

    /**
     * This activity has five feature modules, although only password-related work might be
     * expected. Removing one breaks compilation if the activity or its dependencies still inject a
     * type that only that module binds.
     */
    @CustomScope
    @ContributesAndroidInjector(modules = [PassportModule::class, RepoAIModule::class, NotificationModule::class, CameraModule::class, SystemModule::class])
    abstract fun contributeChangePasswordActivity(): ChangePasswordActivity

    @CustomScope
    @ContributesAndroidInjector(modules = [SystemModule::class, NotificationModule::class])
    abstract fun contributeDevicesActivity(): DevicesActivity

    /**
     * Dagger names the generated subcomponent after this method, so renaming it changes generated
     * class names but not the behaviour of the injection.
     */
    @CustomScope
    @ContributesAndroidInjector(modules = [RepoAIModule::class, PassportModule::class, NotificationModule::class, SystemModule::class, CameraModule::class])
    abstract fun contributeFaceRegister(): FaceRegistrationActivity

    @CustomScope
    @ContributesAndroidInjector(modules = [SystemModule::class])
    abstract fun contributeFishEyeActivity(): FishEyeActivity

    @CustomScope
    @ContributesAndroidInjector(modules = [SystemModule::class, CameraModule::class])
    abstract fun contributeGroupCameraActivity(): GroupCameraActivity

    /**
     * The hub list screen gets both hub and camera bindings, while ListHubActivity below gets hub
     * bindings only.
     */
    @CustomScope
    @ContributesAndroidInjector(modules = [HubModule::class, CameraModule::class])
    abstract fun contributeHubsActivity(): HubsActivity

    @CustomScope
    @ContributesAndroidInjector(modules = [HubModule::class])
    abstract fun contributeListHubsActivity(): ListHubActivity

    @CustomScope
    @ContributesAndroidInjector(modules = [CameraModule::class])
    abstract fun contributeLocalCameraActivity(): LocalCameraActivity

    /**
     * The main screen pulls in five feature modules. Only the subscription and hub modules are
     * left out.
     */
    @CustomScope
    @ContributesAndroidInjector(modules = [SystemModule::class, CameraModule::class, PassportModule::class, RepoAIModule::class, NotificationModule::class])
    abstract fun contributeMainActivity(): MainActivity

    @CustomScope
    @ContributesAndroidInjector(modules = [NotificationModule::class, PassportModule::class, RepoAIModule::class, SystemModule::class, CameraModule::class])
    abstract fun contributeNotificationActivity(): NotificationsActivity

    /**
     * Like the add-camera option screen, onboarding injects from the root component alone.
     */
    @CustomScope
    @ContributesAndroidInjector(modules = [])
    abstract fun contributeOnBoardActivity(): OnBoardActivity

    @CustomScope
    @ContributesAndroidInjector(modules = [SystemModule::class])
    abstract fun contributeOrderConfirmationActivity(): OrderConfirmationActivity

    /**
     * The passport screen gets system, notification and RepoAI bindings alongside passport ones.
     * The PIN screen below gets passport bindings only.
     */
    @CustomScope
    @ContributesAndroidInjector(modules = [PassportModule::class, SystemModule::class, NotificationModule::class, RepoAIModule::class])
    abstract fun contributePassportActivity(): PassportXActivity

    @CustomScope
    @ContributesAndroidInjector(modules = [PassportModule::class])
    abstract fun contributePassportPinActivity(): PassportPinActivity

    /**
     * Playback lists the same five modules as the main screen.
     */
    @CustomScope
    @ContributesAndroidInjector(modules = [SystemModule::class, PassportModule::class, RepoAIModule::class, NotificationModule::class, CameraModule::class])
    abstract fun contributePlaybackActivity(): PlaybackActivity

    /**
     * Every subscription-related screen except SubscriptionActivity is limited to
     * SubscriptionModule.
     */
    @CustomScope
    @ContributesAndroidInjector(modules = [SubscriptionModule::class])
    abstract fun contributeRegisterSubscriptionFormActivity(): RegisterSubscriptionFormActivity

    @CustomScope
    @ContributesAndroidInjector(modules = [PassportModule::class, RepoAIModule::class, NotificationModule::class, SystemModule::class, CameraModule::class])
    abstract fun contributeSettingActivity(): SettingActivity

    @CustomScope
    @ContributesAndroidInjector(modules = [SystemModule::class, PassportModule::class, NotificationModule::class])
    abstract fun contributeSplashActivity(): SplashActivity

    /**
     * This is the only method that lists six feature modules. Only HubModule is left out.
     */
    @CustomScope
    @ContributesAndroidInjector(modules = [SubscriptionModule::class, PassportModule::class, RepoAIModule::class, NotificationModule::class, SystemModule::class, CameraModule::class])
    abstract fun contributeSubscriptionActivity(): SubscriptionActivity

    @CustomScope
    @ContributesAndroidInjector(modules = [SubscriptionModule::class])
    abstract fun contributeSubscriptionBannerActivity(): SubscriptionBannerActivity

    @CustomScope
    @ContributesAndroidInjector(modules = [SubscriptionModule::class])
    abstract fun contributeSubscriptionHistoryActivity(): SubscriptionHistoryActivity

    @CustomScope
    @ContributesAndroidInjector(modules = [SystemModule::class])
    abstract fun contributeTestActivity(): TestActivity

    @CustomScope
    @ContributesAndroidInjector(modules = [CameraModule::class])
    abstract fun contributeUpdateCameraActivity(): UpdateCameraActivity

    /**
     * The viewer login and welcome screens share the same three modules, so their injectable types
     * stay in step.
     */
    @CustomScope
    @ContributesAndroidInjector(modules = [RepoAIModule::class, PassportModule::class, NotificationModule::class])
    abstract fun contributeViewerLoginActivity(): ViewerLoginActivity

    /**
     * The web screen, like account, address, fisheye and test, has system bindings only.
     */
    @CustomScope
    @ContributesAndroidInjector(modules = [SystemModule::class])
    abstract fun contributeWebActivity(): WebActivity

    @CustomScope
    @ContributesAndroidInjector(modules = [RepoAIModule::class, PassportModule::class, NotificationModule::class])
    abstract fun contributeWelcomeActivity(): WelcomeActivity
}
