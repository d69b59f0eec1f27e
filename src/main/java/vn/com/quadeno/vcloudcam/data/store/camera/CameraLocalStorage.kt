/*
 * Empty LocalStorage implementation; holds a DataManager yet adds no members.
 */
package vn.com.quadeno.vcloudcam.data.store.camera

import vn.com.quadeno.vcloudcam.data.DataManager

class CameraLocalStorage(private val dm: DataManager) : CameraStore.LocalStorage {
}
