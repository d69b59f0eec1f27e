/*
 * Binds a DataManager to HubStore.LocalStorage, which declares no members.
 */
package vn.com.quadeno.vcloudcam.data.store.hub

import vn.com.quadeno.vcloudcam.data.DataManager

class HubLocalStorage(private val dataManager: DataManager) : HubStore.LocalStorage {
}
