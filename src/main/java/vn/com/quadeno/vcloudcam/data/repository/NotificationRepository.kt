/*
 * Declares the notification operations, each returned as an Observable: device subscription,
 * unread count, listing, settings updates and paged log fetching. Four of them emit untyped
 * Observable<*> values.
 */
package vn.com.quadeno.vcloudcam.data.repository

import io.reactivex.Observable
import vn.com.quadeno.vcloudcam.data.api.request.DeviceSubscriptionRequest
import vn.com.quadeno.vcloudcam.data.entity.NotifyLogResponse
import vn.com.quadeno.vcloudcam.data.entity.UnreadNotifyCount

interface NotificationRepository {
    fun subscribeDevice(deviceSubscription: DeviceSubscriptionRequest): Observable<*>
    fun unsubscribeDevice(deviceSubscription: DeviceSubscriptionRequest): Observable<*>
    fun getNotificationCount(): Observable<UnreadNotifyCount>
    fun getNotifications(): Observable<*>
    fun updateNotificationSettings(nid: String, keyword: String, command: String): Observable<*>
    /**
     * The filters default to empty strings and 0L, so callers can pass only page and limit.
     */
    fun fetchNotifyLogs(
        page: Int,
        limit: Int,
        nidFilter: String = "",
        keyword: String = "",
        todateFilter: Long = 0L,
        fromdateFilter: Long = 0L
    ): Observable<NotifyLogResponse>
}
