/*
 * Implements the empty SubscriptionStore.LocalStorage and holds a DataManager reference.
 */
package vn.com.quadeno.vcloudcam.data.store.subscription

import vn.com.quadeno.vcloudcam.data.DataManager

class SubscriptionLocalStorage (private val dataManager: DataManager): SubscriptionStore.LocalStorage {
}
