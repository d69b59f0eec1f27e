/*
 * Centralises screen navigation for the app. Every helper takes the calling Activity, builds an
 * explicit or ACTION_VIEW Intent and launches it from that activity, so any result comes back to
 * that caller's onActivityResult. Extras use fixed string keys that the target screens have to
 * read with the same key and type. Some launches use hard-coded request codes, and some apply a
 * fade transition right after starting. The helpers hold no state, so they can be called in any
 * order.
 */
package vn.com.quadeno.vcloudcam.navigation

import android.app.Activity
import android.content.Intent
import android.net.Uri

import androidx.core.app.ActivityOptionsCompat

import vn.com.quadeno.vcloudcam.ui.account.AccountActivity
import vn.com.quadeno.vcloudcam.ui.account.settings.SettingActivity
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
import vn.com.quadeno.vcloudcam.ui.subscription.ActiveSubscriptionActivity
import vn.com.quadeno.vcloudcam.ui.subscription.SubscriptionActivity
import vn.com.quadeno.vcloudcam.ui.subscription.SubscriptionBannerActivity
import vn.com.quadeno.vcloudcam.ui.subscription.subscription_history.SubscriptionHistoryActivity
import vn.com.quadeno.vcloudcam.ui.web.WebActivity
import vn.com.quadeno.vcloudcam.utils.AppUtils

/**
 * All helpers live in the companion object and are called as Navigator.openX(activity), with no
 * instance needed.
 */
class Navigator {
    companion object {
        /**
         * The position is stored as a Long, so the target has to read it with getLongExtra. The
         * request code is fixed at 3, so callers match 3 in onActivityResult. If optionsCompat is
         * null, a null bundle is passed and the default transition is used. For example,
         * openPlayback(a, 5000L) delivers 5000 under POSITION_TAG.
         */
        fun openPlayback(
            activity: Activity,
            position: Long = 0,
            optionsCompat: ActivityOptionsCompat? = null
        ) {
            val intent = Intent(activity, PlaybackActivity::class.java)
            intent.putExtra("POSITION_TAG", position)

            activity.startActivityForResult(
                intent,
                3,
                optionsCompat?.toBundle()
            )


        }

        fun openSettings(activity: Activity) {
            activity.startActivity(Intent(activity, SettingActivity::class.java))
        }

        fun openSubscription(activity: Activity) {
            activity.startActivity(Intent(activity, SubscriptionActivity::class.java))
        }

        /**
         * Inside apply, this is the non-null Int and apply returns it, so the elvis branch runs
         * only when requestCode is null. For example, null starts the screen plainly, while 7
         * starts it for a result with code 7.
         */
        fun openSubscriptionBanner(activity: Activity, requestCode: Int?) {
            val intent = Intent(activity, SubscriptionBannerActivity::class.java)
            requestCode?.apply {
                activity.startActivityForResult(intent, this)
            } ?: activity.startActivity(intent)

        }

        fun openSubscriptionHistory(activity: Activity) {
            activity.startActivity(Intent(activity, SubscriptionHistoryActivity::class.java))
        }

        /**
         * Opens a fixed web page through ACTION_VIEW, so the system picks a handler. An
         * ActivityNotFoundException from startActivity propagates to the caller.
         */
        fun openTermsAndConditions(activity: Activity) {
            val openPlayStore = Intent(Intent.ACTION_VIEW).apply {
                this.data = Uri.parse("https://www.vendor.example/vi/terms-and-conditions")
            }
            activity.startActivity(openPlayStore)
        }

        /**
         * The camera id is stored as an Int, so UpdateCameraActivity has to read it with
         * getIntExtra.
         */
        fun openUpdateCamera(activity: Activity, cameraId: Int, requestCode: Int) {
            val intent = Intent(activity, UpdateCameraActivity::class.java)
            intent.putExtra("cameraId", cameraId)
            activity.startActivityForResult(intent, requestCode)
        }

        /**
         * overridePendingTransition has to follow startActivity directly so the fade applies to
         * this launch and not a later one.
         */
        fun openViewerLogin(activity: Activity) {
            activity.startActivity(Intent(activity, ViewerLoginActivity::class.java))
            activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        }

        /**
         * The title and the URL travel under separate keys. The request code is chosen by the
         * caller.
         */
        fun openWeb(activity: Activity, title: String, url: String, requestCode: Int) {
            val intent = Intent(activity, WebActivity::class.java)
            intent.putExtra("TITLE_TAG", title)
            intent.putExtra("WEB_URL_TAG", url)
            activity.startActivityForResult(intent, requestCode)
        }

        fun openWelcome(activity: Activity) {
            activity.startActivity(Intent(activity, WelcomeActivity::class.java))
            activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        }

        fun openAccount(activity: Activity) {
            activity.startActivity(Intent(activity, AccountActivity::class.java))
        }

        /**
         * Only this path sets fromOrder to true. openAccount sets no extra, so the receiver sees
         * its read default there.
         */
        fun openAccountForOrder(activity: Activity, requestCode: Int) {
            val intent = Intent(activity, AccountActivity::class.java)
            intent.putExtra("fromOrder", true)
            activity.startActivityForResult(intent, requestCode)
        }

        fun openActiveSubscription(activity: Activity, requestCode: Int) {
            activity.startActivityForResult(
                Intent(
                    activity,
                    ActiveSubscriptionActivity::class.java
                ), requestCode
            )
        }

        /**
         * Starts a new instance of the caller's own runtime class with a fade. This method does
         * not finish the calling instance.
         */
        fun restartActivity(activity: Activity) {
            activity.startActivity(Intent(activity, activity::class.java))
            activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        }

        /**
         * Launches whatever Intent the caller built, with no extras or transition added here.
         */
        fun openIntent(activity: Activity, intent: Intent) {
            activity.startActivity(intent)
        }

        fun openAddCamera(activity: Activity) {
            activity.startActivity(Intent(activity, AddCameraActivity::class.java))
        }

        fun openAddCameraOption(activity: Activity, requestCode: Int) {
            activity.startActivityForResult(
                Intent(activity, AddCameraOptionActivity::class.java),
                requestCode
            )
        }

        /**
         * With the default of 0, the screen is still started for a result, because any code of 0
         * or above gets a result delivered.
         */
        fun openAddLocalCamera(activity: Activity, requestCode: Int = 0) {
            activity.startActivityForResult(Intent(activity, AddLocalCameraActivity::class.java), requestCode)
        }

        /**
         * Opens the store listing URL through ACTION_VIEW. As with the terms page, no handler
         * check is made before startActivity.
         */
        fun openStoreListing(activity: Activity) {
            val openPlayStore = Intent(Intent.ACTION_VIEW).apply {
                this.data =
                    Uri.parse("https://play.google.com/store/apps/details?id=APP_ID_PLACEHOLDER")
            }
            activity.startActivity(openPlayStore)
        }

        fun openCameraManagement(activity: Activity) {
            activity.startActivity(Intent(activity, CameraManagementActivity::class.java))
        }

        /**
         * The request code is chosen by the caller, who has to match it in onActivityResult.
         */
        fun openChangePassword(activity: Activity, requestCode: Int) {
            activity.startActivityForResult(
                Intent(activity, ChangePasswordActivity::class.java),
                requestCode
            )
        }

        /**
         * The status check comes first, so a type accepted by both AppUtils checks opens
         * DevicesActivity. A type accepted by neither starts nothing. No extras are passed, so the
         * target screens cannot learn the type from this intent.
         */
        fun openNotificationDetail(activity: Activity, notificationType: String) {
            if (AppUtils.isCameraOrHubStatusNotification(notificationType)) {
                val intent = Intent(activity, DevicesActivity::class.java)
                activity.startActivity(intent)
            } else if (AppUtils.isAnyNotification(notificationType)) {
                val intent = Intent(activity, AIDetailNotificationActivity::class.java)
                activity.startActivity(intent)
            }
        }

        /**
         * The request code is fixed at 100 for the face registration result.
         */
        fun openFaceRegistration(activity: Activity) {
            activity.startActivityForResult(
                Intent(
                    activity,
                    FaceRegistrationActivity::class.java
                ), 100
            )
        }

        /**
         * The intent is built and launched inside apply. requestFromActivity travels as an Int and
         * defaults to 0 when the caller omits it.
         */
        fun openGroupCamera(activity: Activity, requestFromActivity: Int = 0) {
            Intent(activity, GroupCameraActivity::class.java).apply {
                this.putExtra("requestFromActivity", requestFromActivity)
                activity.startActivity(this)
                activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
            }
        }

        fun openHubs(activity: Activity) {
            activity.startActivity(Intent(activity, HubsActivity::class.java))
        }

        fun openListHub(activity: Activity) {
            activity.startActivity(Intent(activity, ListHubActivity::class.java))
        }

        fun openLocalCamera(activity: Activity) {
            activity.startActivity(Intent(activity, LocalCameraActivity::class.java))
        }

        /**
         * The main screen opens with a fade. This helper does not finish the caller.
         */
        fun openMain(activity: Activity) {
            activity.startActivity(Intent(activity, MainActivity::class.java))
            activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        }

        fun openNotifications(activity: Activity) {
            activity.startActivity(Intent(activity, NotificationsActivity::class.java))
        }

        fun openOnBoard(activity: Activity) {
            activity.startActivity(Intent(activity, OnBoardActivity::class.java))
        }

        /**
         * Starts order confirmation for a result with the caller's request code.
         */
        fun openOrderConfirmation(activity: Activity, requestCode: Int) {
            activity.startActivityForResult(
                Intent(activity, OrderConfirmationActivity::class.java),
                requestCode
            )
        }

        /**
         * Callers that omit the flag send true, so a screen opened through this helper without the
         * argument is treated as coming from a super admin.
         */
        fun openPassportX(activity: Activity, isFromSuperAdmin: Boolean = true) {
            val intent = Intent(activity, PassportXActivity::class.java)
            intent.putExtra("IS_FROM_SUPERADMIN", isFromSuperAdmin)
            activity.startActivity(intent)
            activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        }

        /**
         * The request code is fixed at 1000, so callers check 1000 in onActivityResult. The fade
         * is applied after the launch call, as in the other fading helpers.
         */
        fun openPassportPin(activity: Activity) {
            activity.startActivityForResult(
                Intent(activity, PassportPinActivity::class.java),
                1000
            )
            activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        }


    }
}
