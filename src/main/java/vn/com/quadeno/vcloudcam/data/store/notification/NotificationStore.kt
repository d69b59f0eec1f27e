/*
 * Declares the Retrofit endpoints of the notification service. Each endpoint defaults its @Url to
 * App.getNotificationUrl() plus a path, and Kotlin evaluates that default on every call. A push
 * subscription is added with POST and removed with DELETE on the same path. Both carry a
 * DeviceSubscriptionRequest body and a SpecificTimeout annotation. The log endpoints take their
 * filters as query parameters, defaulting to empty strings, zeros or false.
 */
package vn.com.quadeno.vcloudcam.data.store.notification

import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url
import vn.com.quadeno.vcloudcam.app.App
import vn.com.quadeno.vcloudcam.data.api.request.DeviceSubscriptionRequest
import vn.com.quadeno.vcloudcam.data.entity.NotifyLogResponse
import vn.com.quadeno.vcloudcam.data.entity.UnreadNotifyCount
import vn.com.quadeno.vcloudcam.di.scope.SpecificTimeout

interface NotificationStore {
    interface LocalStorage {
    }

    interface RequestService {

        @SpecificTimeout(duration = 10000, unit = TimeUnit.MILLISECONDS)
        @POST
        fun setRemotePushNotification(
            @Url url: String = App.getNotificationUrl() + "/device-subscription",
            @Body request: DeviceSubscriptionRequest
        ): Observable<Any>

        @SpecificTimeout(duration = 5000, unit = TimeUnit.MILLISECONDS)
        @HTTP(method = "DELETE", hasBody = true)
        fun deleteRemotePushNotification(
            @Url url: String = App.getNotificationUrl() + "/device-subscription",
            @Body request: DeviceSubscriptionRequest
        ): Observable<Any>

        /**
         * Serves both marking a single log entry and, with mark_all = true, marking everything.
         * The type and time parameters have no default and must always be supplied.
         */
        @GET
        fun markRead(
            @Url url: String = App.getNotificationUrl() + "/logs/mark-read",
            @Query("type") type: String,
            @Query("sub_type") subType: String = "",
            @Query("time") time: String,
            @Query("mark_all") markAll: Boolean = false
        ): Observable<Any>

        @GET
        fun getUnreadNotify(
            @Url url: String = App.getNotificationUrl() + "/logs/count-no-read",
            @Query("read") read: Boolean = true
        ): Observable<UnreadNotifyCount>

        @GET
        fun fetchNotifyLogs(
            @Url url: String = App.getNotificationUrl() + "/logs",
            @Query("offset") offset: Int,
            @Query("limit") limit: Int,
            @Query("type") type: String = "",
            @Query("sub_type") subType: String = "",
            @Query("from") from: Long = 0,
            @Query("to") to: Long = 0
        ): Observable<NotifyLogResponse>
    }
}
