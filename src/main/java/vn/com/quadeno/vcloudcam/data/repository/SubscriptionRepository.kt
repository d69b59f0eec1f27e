/*
 * Declares the plan and subscription operations, each as an Observable: listing plans, reading and
 * cancelling the current subscription, paging payment history and assigning a subscription to a
 * camera.
 */
package vn.com.quadeno.vcloudcam.data.repository

import io.reactivex.Observable
import vn.com.quadeno.vcloudcam.data.entity.CameraLive
import vn.com.quadeno.vcloudcam.data.entity.PaymentHistory
import vn.com.quadeno.vcloudcam.data.entity.Subscription
import vn.com.quadeno.vcloudcam.data.entity.SubscriptionId
import vn.com.quadeno.vcloudcam.data.entity.UserInformation

interface SubscriptionRepository {
    fun getSubscriptionPlans() : Observable<List<Subscription>>
    /**
     * The current-subscription read and the cancel call both emit a list of SubscriptionId.
     */
    fun getCurrentSubscription(): Observable<List<SubscriptionId>>
    fun cancelSubscription(): Observable<List<SubscriptionId>>
    fun subscribeUser(subscriptionInfo: UserInformation): Observable<Any>
    /**
     * Paging is explicit, because limit and offset have no defaults here.
     */
    fun getSubscriptions(userUuid: String, limit: Int, offset: Int): Observable<List<PaymentHistory>>
    fun updateSubscription(subUuid: String, cancel: Boolean, relatedUuid: Long): Observable<List<CameraLive>>
    fun addSubscription(subscription: Subscription): Observable<List<Subscription>>
    fun assignSubscription(camera: CameraLive, subscription: Subscription): Observable<Any>
}
