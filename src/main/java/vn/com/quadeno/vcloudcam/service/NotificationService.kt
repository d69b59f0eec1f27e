/*
 * Receives Firebase Cloud Messaging pushes and posts them as system notifications.
 * onMessageReceived drops a push when token2 is blank or the type is not displayable, then reads
 * the data fields and passes them to showMessageNotification. That method marks an unread
 * notification and loads the large image synchronously. It then builds a tap target: the
 * NotificationReceiverService trampoline below API 31, or the target activity directly from API
 * 31. showNotification posts the result and checks that the system actually shows it. The channel
 * must exist before posting, which is why ensureNotificationChannel runs before each post.
 */
package vn.com.quadeno.vcloudcam.service

import android.Manifest
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Build
import android.service.notification.StatusBarNotification
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import org.jsoup.helper.StringUtil
import timber.log.Timber
import vn.com.quadeno.vcloudcam.R
import vn.com.quadeno.vcloudcam.app.App
import vn.com.quadeno.vcloudcam.ui.notification.AIDetailNotificationActivity
import vn.com.quadeno.vcloudcam.ui.notification.DevicesActivity
import vn.com.quadeno.vcloudcam.utils.AppUtils

class NotificationService : FirebaseMessagingService() {

    /**
     * One channel id is shared by ensureNotificationChannel and the builder, so every notification
     * lands in the same channel.
     */
    private val channelId = "channel-ids"
    /**
     * Below Android 13, posting needs no runtime permission, so this reports true.
     */
    private fun hasNotificationPermission(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
        } else {
            true
        }
    }

    /**
     * Sorts ascending by post time, so after sorting the last element is the most recently posted.
     */
    private val postTimeComparator = Comparator<StatusBarNotification> { o1, o2 ->
        o1.postTime.compareTo(o2.postTime)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Timber.d("From: ${remoteMessage.from}")

        val tokenMqtt = App.instance.token2
        // jsoup's isBlank treats null, empty and whitespace-only strings alike, so a missing token
        // also drops the push.
        if (StringUtil.isBlank(tokenMqtt)) {
            Timber.d("notification push invalid, token empty")
            return
        }

        val notifyType = remoteMessage.data["type"] ?: ""
        // The type comes from the data map, so a message with only a notification payload is
        // dropped here. A message carrying both payloads posts one notification, from the data.
        if (StringUtil.isBlank(notifyType) || !AppUtils.isDisplayableNotification(notifyType)) {
            Timber.d("Notify type is invalid or empty $notifyType")
            return
        }

        // Check if message contains a data payload.
        if (remoteMessage.data.isNotEmpty()) {
            Timber.d("Message data payload: ${remoteMessage.data}")
            ensureNotificationChannel()

            val title = remoteMessage.data["title"]
            val message = remoteMessage.data["message"]
            val imgUrl = remoteMessage.data["img_url"]
            val timestamp = remoteMessage.data["timestamp"] ?: ""
            val type = remoteMessage.data["type"] ?: ""
            val subType = remoteMessage.data["sub_type"] ?: ""
            showMessageNotification(title, message, imgUrl, timestamp, type, subType)
        }

        // Check if message contains a notification payload.
        if (remoteMessage.data.isEmpty()) remoteMessage.notification?.let {
            Timber.d("Message Notification Body: ${it.body}")
            ensureNotificationChannel()

            val title = remoteMessage.notification?.title
            val message = remoteMessage.notification?.body
            val imgUrl = ""
            val timestamp = ""
            val type = ""
            val subType = ""
            showMessageNotification(title, message, imgUrl, timestamp, type, subType)
        }
    }

    private fun showMessageNotification(
        title: String?,
        message: String?,
        imgUrl: String?,
        timestamp: String,
        type: String,
        subType: String
    ) {
        // Update badge count
        val prefs = App.instance.appComponent.getDataManager()
        // The count is raised only from 0 to 1 and left as is when already positive, so it works
        // as an unread flag rather than a tally.
        if (prefs.getUnreadNotifyCount() == 0) {
            prefs.setUnreadNotifyCount(prefs.getUnreadNotifyCount() + 1)
        }

        // display it in UI
        val notificationId = 10000 + (1..10000).random()

        // submit().get() blocks this thread until Glide finishes. A failed or empty image URL
        // leaves imageBitmap null, which posts the notification without a large icon.
        val imageBitmapFutureTarget = Glide.with(this@NotificationService).asBitmap().load(imgUrl).submit()
        var imageBitmap: Bitmap? = null

        try {
            imageBitmap = imageBitmapFutureTarget.get()
        } catch (ex: Exception) {
            Timber.d("Failed to load resource %s", ex)
        }

        Timber.d(
            "[%d] debug notification message %s, timestamp %s, notify type %s",
            notificationId,
            message,
            timestamp,
            type
        )

        // Using the notification id as the request code gives each notification its own
        // PendingIntent. With a shared code, FLAG_UPDATE_CURRENT would overwrite the extras of an
        // earlier one.
        val requestCode = notificationId
        val intent = Intent(this, NotificationReceiverService::class.java)
        intent.putExtra("timestamp", timestamp)
        intent.putExtra("notify_type", type)
        intent.putExtra("sub_type", subType)

        var pendingIntent = PendingIntent.getService(
            this, requestCode, intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        // From API 31, activities may not be started from a service launched by a notification
        // tap. The same extras are therefore retargeted to the activity and wrapped with
        // getActivity instead.
        if (Build.VERSION.SDK_INT >= 31) {
            if (AppUtils.isDisplayableNotification(type)) {
                if (AppUtils.isCameraOrHubStatusNotification(type)) {
                    intent.setClass(this, DevicesActivity::class.java)
                } else if (AppUtils.isAnyNotification(type)) {
                    intent.setClass(this, AIDetailNotificationActivity::class.java)
                }
            }
            pendingIntent = PendingIntent.getActivity(
                this, requestCode, intent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
        }
        val notificationBuilder = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.drawable.ic_logo_vcloud_cam)
            .setContentTitle(title)
            .setContentText(message)
            .setLargeIcon(imageBitmap)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setContentIntent(pendingIntent)
            .setColor(Color.WHITE)
            .setAutoCancel(true)

        Timber.d("[%d] debug notification finish ", notificationId)

        // showNotification relies on activeNotifications, which exists from API 23; older devices
        // post directly.
        if (Build.VERSION.SDK_INT >= 23) {
            val notification = notificationBuilder.build()
            showNotification(notificationId, notification)
        } else {
            with(NotificationManagerCompat.from(this)) {
                notify(notificationId, notificationBuilder.build())
            }
        }
    }

    /**
     * Posts the notification, waits briefly, then looks for its id among active untagged
     * notifications. If the id is missing, the newest untagged one is cancelled and the post is
     * retried once. For example, with 10005 posted at t=1, 10020 at t=2 and a new 10300 missing,
     * 10020 is cancelled and 10300 is posted again.
     */
    private fun showNotification(notifyId: Int, notification: Notification?) {
        if (!hasNotificationPermission()) {
            return
        }
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        Timber.d("debug notification notifyId %d", notifyId)

        notificationManager.notify(notifyId, notification)

        // The sleep blocks the calling thread to give the manager time to register the post before
        // it is queried.
        Thread.sleep(100)
        val activeNotifications = notificationManager.activeNotifications
        val listFilter = activeNotifications.toList().filter {
            // notify(id, notification) posts with a null tag, so only untagged entries can belong
            // to this service.
            it.tag == null
        }.toMutableList()
        Timber.d("debug notification after notify with size %d", listFilter.size)

        val findNotify = listFilter.firstOrNull {
            it.id == notifyId
        }
        if (null != findNotify) {
            Timber.d("debug notification found notificationID %d", notifyId)
        } else {
            if (listFilter.isNotEmpty()) {
                // sort by post time and cancel the last one
                listFilter.sortWith(postTimeComparator)

                Timber.d("debug notification remove " + listFilter.last().notification)
                notificationManager.cancel(listFilter.last().tag, listFilter.last().id)
            }

            Thread.sleep(100)
            notificationManager.notify(notifyId, notification)
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
    }

    private fun ensureNotificationChannel() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return
        }

        // Without permission no channel is created; the next push tries again.
        if (!hasNotificationPermission()) {
            return
        }

        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        var notificationChannel = notificationManager.getNotificationChannel(channelId)
        // An existing channel is reused unchanged, so IMPORTANCE_HIGH and the name apply only when
        // the channel is first created.
        if (notificationChannel == null) {

            val name = this.getString(R.string.notif_title)
            val description = this.getString(R.string.notif_title)
            val importance = NotificationManager.IMPORTANCE_HIGH
            notificationChannel = NotificationChannel(channelId, name, importance)
            notificationChannel.description = description

            notificationManager.createNotificationChannel(notificationChannel)
        }
    }
}
