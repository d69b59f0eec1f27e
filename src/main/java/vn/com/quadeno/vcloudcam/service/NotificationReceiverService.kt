/*
 * Turns a tapped notification's extras into an opened screen. It rebuilds timestamp, notify_type
 * and sub_type into a fresh intent and picks the AI detail or devices screen by type. It then
 * opens that screen through the current foreground activity, or as a new task when there is none.
 * Types that are not displayable open nothing.
 */
package vn.com.quadeno.vcloudcam.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import timber.log.Timber
import vn.com.quadeno.vcloudcam.app.App
import vn.com.quadeno.vcloudcam.navigation.Navigator
import vn.com.quadeno.vcloudcam.ui.notification.AIDetailNotificationActivity
import vn.com.quadeno.vcloudcam.ui.notification.DevicesActivity
import vn.com.quadeno.vcloudcam.utils.AppUtils

class NotificationReceiverService : Service() {

    override fun onBind(i: Intent): IBinder? {
        Timber.d("onBind")
        return null
    }

    override fun onStartCommand(i: Intent?, flags: Int, startId: Int): Int {
        Timber.d("onStartCommand $i")

        // A missing extra, or a non-numeric string including an empty one, falls back to 0.
        val timestamp = i?.getStringExtra("timestamp")?.toLongOrNull() ?: 0L
        val notifyType = i?.getStringExtra("notify_type") ?: ""
        val subType = i?.getStringExtra("sub_type") ?: ""

        val intent = Intent()
        // The timestamp is written back as a string, so an unparseable value such as "abc" reaches
        // the screen as "0".
        intent.putExtra("timestamp", timestamp.toString())
        intent.putExtra("notify_type", notifyType)
        intent.putExtra("sub_type", subType)

        val activity = App.instance.currentActivity
        if (AppUtils.isDisplayableNotification(notifyType)) {
            // Camera or hub status types are excluded here so they reach the devices branch even
            // if isAnyNotification also accepts them.
            if (AppUtils.isAnyNotification(notifyType) && !AppUtils.isCameraOrHubStatusNotification(notifyType)) {
                intent.setClass(this, AIDetailNotificationActivity::class.java)
            } else if (AppUtils.isCameraOrHubStatusNotification(notifyType)) {
                intent.setClass(this, DevicesActivity::class.java)
            }

            if (activity == null) {
                // Starting an activity from a service context, with no activity to launch from,
                // requires FLAG_ACTIVITY_NEW_TASK.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
            } else {
                Navigator.openIntent(activity, intent)
            }
        }

        // START_STICKY lets the system restart the service with a null intent; the null-safe reads
        // above turn that into default values.
        return Service.START_STICKY
    }

    override fun onTaskRemoved(rootIntent: Intent) {
        super.onTaskRemoved(rootIntent)
        Timber.d("onTaskRemoved")
    }
}
