/*
 * Maps NotificationRepository calls onto NotificationStore.RequestService. Two of them,
 * getNotifications and updateNotificationSettings, go through the same mark-read endpoint with
 * different query values. The rest pass their arguments straight through.
 */
package vn.com.quadeno.vcloudcam.data.store.notification

import io.reactivex.Observable
import vn.com.quadeno.vcloudcam.data.api.request.DeviceSubscriptionRequest
import vn.com.quadeno.vcloudcam.data.entity.NotifyLogResponse
import vn.com.quadeno.vcloudcam.data.repository.NotificationRepository

class NotificationRepositoryImpl(
    private val storage: NotificationStore.LocalStorage,
    private val requestService: NotificationStore.RequestService
) : NotificationRepository {

    override fun subscribeDevice(deviceSubscriptionRequest: DeviceSubscriptionRequest): Observable<*> {
        return requestService.setRemotePushNotification(request = deviceSubscriptionRequest)
    }

    override fun fetchNotifyLogs(
        offset: Int,
        limit: Int,
        type: String,
        subType: String,
        from: Long,
        to: Long
    ): Observable<NotifyLogResponse> {
        // Every filter is passed explicitly, so the service's defaults of empty type and subType
        // and zero from and to do not take effect here.
        return requestService.fetchNotifyLogs(
            offset = offset,
            limit = limit,
            type = type,
            subType = subType,
            from = from,
            to = to
        )
    }

    /**
     * Sends mark-read with mark_all=true and empty type and time. The result is the service's
     * untyped Observable<Any>.
     */
    override fun getNotifications() =
        requestService.markRead(type = "", time = "", markAll = true)

    /**
     * Relies on the service default read=true for the count-no-read query.
     */
    override fun getNotificationCount() =
        requestService.getUnreadNotify()

    override fun unsubscribeDevice(deviceSubscriptionRequest: DeviceSubscriptionRequest): Observable<*> {
        return requestService.deleteRemotePushNotification(request = deviceSubscriptionRequest)
    }

    /**
     * Uses the mark-read endpoint for one type, subType and time, leaving mark_all at its default
     * of false.
     */
    override fun updateNotificationSettings(type: String, subType: String, time: String) =
        requestService.markRead(type = type, subType = subType, time = time)

}
