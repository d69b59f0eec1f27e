/*
 * Forwards each HubRepository call to HubStore.RequestService. It adds only two steps: building a
 * URL that addresses the hub itself for partition formatting, and renaming the hub before an
 * update.
 */
package vn.com.quadeno.vcloudcam.data.store.hub

import io.reactivex.Observable
import vn.com.quadeno.vcloudcam.data.entity.Hub
import vn.com.quadeno.vcloudcam.data.repository.HubRepository

class HubRepositoryImpl(
    private val storage: HubStore.LocalStorage,
    private val requestService: HubStore.RequestService
) : HubRepository {

    override fun formatPartition(hub: Hub): Observable<String> {
        // Talks to the hub directly on its local address
        val url = "http://${hub.ip}:11004/format-partition"
        // The @Url value replaces Retrofit's base URL, so hub.ip must be a bare host with no
        // scheme or port.
        return requestService.formatPartition(url)
    }

    override fun addHub(hub: Hub): Observable<Hub> {
        return requestService.addHub(hub = hub)
    }

    override fun updateHub(name: String, hub: Hub): Observable<String> {
        // The caller's hub object is renamed in place before the request is made, so it keeps the
        // new name even if the update later fails.
        hub.name = name
        return requestService.updateHub(hub = hub)
    }

    override fun getHubs(): Observable<List<Hub>> {
        return requestService.getAllHubs()
    }
}
