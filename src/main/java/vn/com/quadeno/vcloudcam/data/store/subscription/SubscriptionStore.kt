/*
 * Declares the Retrofit contract for subscriptions across several hosts. Invoices, mappings and
 * the summary go to App.getRecordUrl(1), SKUs and current subscriptions to
 * App.getThirdPaymentUrl(), and cameras and customer contact to core API URLs. Defaults, including
 * the URLs, are Kotlin default arguments filled in at call time when the caller leaves them out.
 * The local storage contract declares no members.
 */
package vn.com.quadeno.vcloudcam.data.store.subscription

import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url
import vn.com.quadeno.vcloudcam.app.App
import vn.com.quadeno.vcloudcam.data.api.request.MapSubscription
import vn.com.quadeno.vcloudcam.data.entity.CameraLive
import vn.com.quadeno.vcloudcam.data.entity.PaymentHistory
import vn.com.quadeno.vcloudcam.data.entity.Subscription
import vn.com.quadeno.vcloudcam.data.entity.SubscriptionId
import vn.com.quadeno.vcloudcam.data.entity.UserInformation

interface SubscriptionStore {
    interface RequestService {
        /**
         * Pages through invoices with offset and limit. With no arguments it returns the first 10
         * PAID invoices.
         */
        @GET
        fun getListPaymentHistory(
            @Url url: String = "${App.getRecordUrl(1)}/subscribe/invoice",
            @Query("status") status: String = "PAID",
            @Query("offset") offset: Int = 0,
            @Query("limit") limit: Int = 10
        ): Observable<List<PaymentHistory>>

        /**
         * License, charge and expire times go as query parameters, while the camera mappings are
         * sent as the request body list.
         */
        @POST
        fun mapSubscription(
            @Url url: String = "${App.getRecordUrl(1)}/subscribe/mapped-multi",
            @Query("licenseId") licenseId: String,
            @Query("chargeTime") chargeTime: Long,
            @Query("expireTime") expireTime: Long,
            @Query("enableEncrypt") enableEncrypt: Boolean = false,
            @Body mapSubscriptions: List<MapSubscription>
        ): Observable<Any>

        /**
         * Takes no parameters and reads only the SKU list.
         */
        @GET
        fun getListSubscriptionId(
            @Url url: String = "${App.getThirdPaymentUrl()}/subscriptions/sku"
        ): Observable<List<SubscriptionId>>

        @GET
        fun getCurrentListSubscription(
            @Url url: String = "${App.getThirdPaymentUrl()}/subscriptions"
        ): Observable<List<SubscriptionId>>

        /**
         * The license duration is a Long and must be given, while cloudbox defaults to false.
         */
        @GET
        fun getAllCameraNoSubscription(
            @Url url: String = "${App.getCoreApiVersionUrl(1)}/cameras/no-rec",
            @Query("license_res") licenseRes: String,
            @Query("cloudbox") cloudbox: Boolean = false,
            @Query("license_duration") licenseDuration: Long
        ): Observable<List<CameraLive>>

        /**
         * Fetches up to 1000 entries from offset 0 by default, with countMapped on. The query
         * string narrows the results, as built in addSubscription.
         */
        @GET
        fun getAllSubscription(
            @Url url: String = "${App.getRecordUrl(1)}/subscribe/summary",
            @Query("limit") limit: Int = 1000,
            @Query("offset") offset: Int = 0,
            @Query("query") query: String = "",
            @Query("countMapped") countMapped: Boolean = true
        ): Observable<List<Subscription>>


        /**
         * Posts the UserInformation object as the body to the core API customer-contact path.
         */
        @POST
        fun submitUserInformation(
            @Url url: String = "${App.getCoreApiUrl()}/accounts/customer-contact",
            @Body information: UserInformation
        ): Observable<Any>
    }

    interface LocalStorage {

    }
}
