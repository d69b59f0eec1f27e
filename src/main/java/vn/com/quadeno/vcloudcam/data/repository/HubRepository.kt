package vn.com.quadeno.vcloudcam.data.repository

import io.reactivex.Observable
import vn.com.quadeno.vcloudcam.data.entity.Hub

/**
 * Each call returns an Observable of what its request answers.
 */
interface HubRepository {
    fun getHubs() : Observable<List<Hub>>
    fun formatPartition(hub: Hub) : Observable<String>
    fun updateHub(name: String, hub: Hub) : Observable<String>
    fun addHub(hub: Hub) : Observable<Hub>
}
