/*
 * Binds a DataManager to NotificationStore.LocalStorage, which declares no members.
 */
package vn.com.quadeno.vcloudcam.data.store.notification

import vn.com.quadeno.vcloudcam.data.DataManager

class NotificationLocalStorage(private val dataManager: DataManager) : NotificationStore.LocalStorage {
}
