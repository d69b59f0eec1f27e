/*
 * Implements the empty RepoAIStore.LocalStorage and holds a DataManager reference.
 */
package vn.com.quadeno.vcloudcam.data.store.repoai

import vn.com.quadeno.vcloudcam.data.DataManager

class RepoAILocalStorage(private val dataManager: DataManager): RepoAIStore.LocalStorage {
}
