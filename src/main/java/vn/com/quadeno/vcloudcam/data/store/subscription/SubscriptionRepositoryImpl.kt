/*
 * Implements SubscriptionRepository by forwarding each call to SubscriptionStore.RequestService
 * and returning its Observable. Most methods pass their arguments straight through.
 * assignSubscription chooses which stream quality to map, and addSubscription builds a filter
 * string. Some methods hit endpoints other than their names suggest. cancelSubscription fetches
 * the SKU list, updateSubscription lists cameras from cameras/no-rec, and addSubscription queries
 * the subscription summary. No method reads localStorage.
 */
package vn.com.quadeno.vcloudcam.data.store.subscription

import io.reactivex.Observable
import vn.com.quadeno.vcloudcam.data.api.request.MapSubscription
import vn.com.quadeno.vcloudcam.data.entity.CameraLive
import vn.com.quadeno.vcloudcam.data.entity.PaymentHistory
import vn.com.quadeno.vcloudcam.data.entity.Subscription
import vn.com.quadeno.vcloudcam.data.entity.SubscriptionId
import vn.com.quadeno.vcloudcam.data.entity.UserInformation
import vn.com.quadeno.vcloudcam.data.repository.SubscriptionRepository
import vn.com.quadeno.vcloudcam.utils.AppUtils

class SubscriptionRepositoryImpl(
    private val localStorage: SubscriptionStore.LocalStorage,
    private val requestService: SubscriptionStore.RequestService
) : SubscriptionRepository {
    /**
     * Only fetches the subscription SKU list. No cancel request is sent here.
     */
    override fun cancelSubscription(): Observable<List<SubscriptionId>> {
        return requestService.getListSubscriptionId()
    }

    override fun subscribeUser(userInformation: UserInformation): Observable<Any> {
        return requestService.submitUserInformation(information = userInformation)
    }

    /**
     * Passes every paging argument explicitly, so the service defaults (PAID, 0, 10) do not apply.
     */
    override fun getSubscriptions(status: String, offset: Int, limit: Int): Observable<List<PaymentHistory>> {
        return requestService.getListPaymentHistory(
            status = status,
            offset = offset,
            limit = limit
        )
    }

    override fun getSubscriptionPlans(): Observable<List<Subscription>> {
        return requestService.getAllSubscription()
    }

    override fun getCurrentSubscription(): Observable<List<SubscriptionId>> {
        return requestService.getCurrentListSubscription()
    }

    /**
     * Returns cameras from the cameras/no-rec endpoint, filtered by license resolution, cloudbox
     * flag and license duration.
     */
    override fun updateSubscription(
        licenseRes: String,
        cloudbox: Boolean,
        licenseDuration: Long
    ): Observable<List<CameraLive>> {
        return requestService.getAllCameraNoSubscription(
            licenseRes = licenseRes,
            cloudbox = cloudbox,
            licenseDuration = licenseDuration
        )
    }

    override fun assignSubscription(
        cameraLive: CameraLive,
        subscription: Subscription
    ): Observable<Any> {
        // The plan resolution, the camera height and the camera width must all be non-null. If any
        // is null, the !! throws NullPointerException at call time, before any Observable exists.
        // Height is passed before width.
        val isSub =
            subscription.resolution!! <
                    AppUtils.getResolutionForPixels(
                        cameraLive.sourceStreamInfo?.height!!,
                        cameraLive.sourceStreamInfo?.width!!
                    )
        // A plan value below the camera's value picks the sub stream, and an equal or higher value
        // picks main. For example, plan 2 against camera 3 gives sub.
        val quality = if (isSub) "sub" else "main"
        // Maps one camera to one invoice and license, with encryption off. licenseId, chargeTime
        // and expire must also be non-null.
        return requestService.mapSubscription(
            licenseId = subscription.licenseId!!,
            chargeTime = subscription.chargeTime!!,
            expireTime = subscription.expire!!,
            enableEncrypt = false,
            mapSubscriptions = listOf(
                MapSubscription(
                    cameraLive.uuid,
                    subscription.invoiceId,
                    subscription.licenseId,
                    quality
                )
            )
        )
    }

    /**
     * Joins the plan fields into a single query filter. For example, license A, charge time 100
     * and expire 200 give license_id:A,charge_time:100,expire:200.
     */
    override fun addSubscription(subscription: Subscription): Observable<List<Subscription>> {
        return requestService.getAllSubscription(
            query = "license_id:" + subscription.licenseId + ",charge_time:" + subscription.chargeTime +
                    ",expire:" + subscription.expire
        )
    }
}
