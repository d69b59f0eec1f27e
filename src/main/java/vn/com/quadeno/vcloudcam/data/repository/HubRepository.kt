package vn.com.quadeno.vcloudcam.data.repository

import io.reactivex.Observable
import vn.com.quadeno.vcloudcam.data.entity.Hub

/**
 * Each call returns an untyped Observable, so subscribers cast emitted items themselves.
 */
interface HubRepository {
    fun getHubs() : Observable<*>
    fun addHub(hub: Hub) : Observable<*>
    fun updateHub(id: String, hub: Hub) : Observable<*>
    fun deleteHub(hub: Hub) : Observable<*>
}
