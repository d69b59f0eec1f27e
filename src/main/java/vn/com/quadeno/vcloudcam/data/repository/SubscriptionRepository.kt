package vn.com.quadeno.vcloudcam.data.repository

import io.reactivex.Observable
import vn.com.quadeno.vcloudcam.data.entity.CameraLive
import vn.com.quadeno.vcloudcam.data.entity.Subscription
import vn.com.quadeno.vcloudcam.data.entity.UserInformation

interface SubscriptionRepository {
    fun getSubscriptionPlans() : Observable<*>
    fun getCurrentSubscription(): Observable<*>
    fun cancelSubscription(): Observable<*>
    fun subscribeUser(subscriptionInfo: UserInformation): Observable<*>
    /**
     * page size and offset have no defaults here and must always be passed.
     */
    fun getSubscriptions(userUuid: String, limit: Int, offset: Int): Observable<*>
    /**
     * relatedUuid is a Long while subUuid is a String, so the two cannot be swapped.
     */
    fun updateSubscription(subUuid: String, cancel: Boolean, relatedUuid: Long): Observable<*>
    fun addSubscription(subscription: Subscription): Observable<*>
    fun assignSubscription(camera: CameraLive, subscription: Subscription): Observable<*>
}
