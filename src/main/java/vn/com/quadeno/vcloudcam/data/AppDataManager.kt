/*
 * Implements DataManager by passing most settings to PreferenceHelper, keeping a few values in
 * memory and storing camera data in ICache. The added-camera list and the two group selections use
 * keys from buildScopedKey, so each entry belongs to the token that was current when it was
 * written, while the selected camera uses one fixed key. Player views sit in a SparseArrayCompat
 * keyed by the hash of each camera's uuid.
 */
package vn.com.quadeno.vcloudcam.data

import android.content.Context
import android.view.View
import androidx.collection.SparseArrayCompat
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import java.util.Date
import vn.com.quadeno.vcloudcam.data.cache.ICache
import vn.com.quadeno.vcloudcam.data.entity.CameraGroup
import vn.com.quadeno.vcloudcam.data.entity.CameraLive
import vn.com.quadeno.vcloudcam.data.entity.Hub
import vn.com.quadeno.vcloudcam.data.entity.LanguageKey
import vn.com.quadeno.vcloudcam.data.entity.NotifyInfo
import vn.com.quadeno.vcloudcam.data.entity.Passport
import vn.com.quadeno.vcloudcam.data.entity.Profile
import vn.com.quadeno.vcloudcam.data.entity.Subscription
import vn.com.quadeno.vcloudcam.data.entity.UserInformation
import vn.com.quadeno.vcloudcam.data.pref.PreferenceHelper
import vn.com.quadeno.vcloudcam.utils.AppUtils

class AppDataManager(
        private val context: Context, private val preferences: PreferenceHelper, private val cache: ICache
) : DataManager {
    /**
     * Members like this one read or write preferences on every call; nothing is cached in this
     * class.
     */
    override val loginViewMode: Int
        get() = preferences.loginViewMode
    override fun setLoginViewMode(mode: Int) = preferences.setLoginViewMode(mode)

    override fun getPassport(): Passport? = preferences.getPassport()
    override fun setPassport(authResponse: Passport?) = preferences.setPassport(authResponse)

    override fun setInformationSubmitted(subscribe: Boolean) = preferences.setInformationSubmitted(subscribe)

    override fun getLanguagesSupport(): List<LanguageKey> = preferences.getLanguagesSupport()
    override fun setLanguagesSupport(languagesKey: List<LanguageKey>) = preferences.setLanguagesSupport(languagesKey)

    override fun getLanguageConfig(): String = preferences.getLanguageConfig()
    override fun setLanguageConfig(lang: String) = preferences.setLanguageConfig(lang)

    /**
     * Held only in this instance and lost when it is recreated, as are user, date and hub; clear
     * does not reset them.
     */
    override var notifyInfo: NotifyInfo? = null

    override var viewMode: Int
        get() = preferences.viewMode
        set(value) {preferences.viewMode = value}

    override var focusedCameraId: Int
        get() = preferences.focusedCameraId
        set(value) {preferences.focusedCameraId = value}

    override val orgCode: String
        get() = preferences.orgCode
    override fun setOrgCode(orgKey: String) = preferences.setOrgCode(orgKey)

    override val passPassport: String
        get() = preferences.passPassport
    override fun setPassPassport(pass: String) = preferences.setPassPassport(pass)

    override fun getFirebaseToken(): String = preferences.getFirebaseToken()
    override fun setFirebaseToken(token: String) = preferences.setFirebaseToken(token)

    override var user: String = ""

    override fun isFirstOpen(): Boolean = preferences.isFirstOpen()

    override fun markFirstOpenDone() = preferences.markFirstOpenDone()

    override var profile: Profile?
        get() = preferences.profile
        set(value) {preferences.profile = value}

    override fun setHub(hub: Hub) {
        this.hub = hub
    }

    override fun getUnreadNotifyCount(): Int = preferences.getUnreadNotifyCount()
    override fun setUnreadNotifyCount(count: Int) = preferences.setUnreadNotifyCount(count)

    override fun isReminderNanoBox(): Boolean = preferences.isReminderNanoBox()
    override fun setReminderNanoBox(isReminder: Boolean) = preferences.setReminderNanoBox(isReminder)

    override val subscription: Subscription? get() = preferences.subscription

    override val isRating: Boolean
        get() = preferences.isRating
    override fun setRating(isRating: Boolean) = preferences.setRating(isRating)

    override val nextReminderAddCameraLocal: Long
        get() = preferences.nextReminderAddCameraLocal
    override fun setNextReminderAddCameraLocal(milliseconds: Long) = preferences.setNextReminderAddCameraLocal(milliseconds)

    override val isAddCameraLocal: Boolean
        get() = preferences.isAddCameraLocal
    override fun setAddCameraLocal(isReminder: Boolean) = preferences.setAddCameraLocal(isReminder)

    override val nextReminderRating: Long
        get() = preferences.nextReminderRating
    override fun setNextReminderRating(milliseconds: Long) = preferences.setNextReminderRating(milliseconds)

    override var isAdmin: Boolean
        get() = preferences.isAdmin
        set(value) {preferences.isAdmin = value}

    override val userPassport: String
        get() = preferences.userPassport
    override fun setUserPassport(userPassport: String) = preferences.setUserPassport(userPassport)

    override var date: Date? = null

    override fun getUserInformation(): UserInformation? = preferences.getUserInformation()
    override fun saveUserInformation(information: UserInformation?) = preferences.saveUserInformation(information)

    override fun setNextReminderStorage(time: Long) = preferences.setNextReminderStorage(time)

    private var hub: Hub? = null

    override fun getHub(): Hub? = hub

    override val token: String
        get() = preferences.token

    override val isTokenEmpty: Boolean get() = preferences.isTokenEmpty

    override fun saveSubscription(subscription: Subscription) = preferences.saveSubscription(subscription)

    // Cache keys are bound to the current login token
    private fun buildScopedKey(key: String): String = AppUtils.md5Hash("${key}_${token}")

    /**
     * Reads the fixed, unscoped key, so the selected camera is shared across tokens, unlike the
     * group selections and the camera list.
     */
    override val selectedCamera: CameraLive?
        get() = cache.getByClass("CAMERA_SELECTED_TAG", CameraLive::class.java) as CameraLive?

    override fun getAddedCameras(): List<CameraLive> {
        // With token "t1" the key is the MD5 of "LIST_CAMERA_ADDED_TAG_t1"; once the token becomes
        // "t2" the hash differs, the old list is not found and a new empty one is made.
        val key = buildScopedKey("LIST_CAMERA_ADDED_TAG")
        // The TypeToken type lets the cache rebuild a List of CameraLive despite generic erasure;
        // a null result counts as no list.
        var objects: MutableList<CameraLive>? = cache.getByType(key, cameraListType) as MutableList<CameraLive>?
        if (objects == null) {
            // Putting the empty list back means later calls for this token find an entry instead
            // of creating another.
            objects = ArrayList()
            cache.put(key, objects)
        }
        return objects
    }

    /**
     * Player views are kept in memory only; clear leaves them, and only removeCameraView deletes
     * an entry.
     */
    private val cameraViews = SparseArrayCompat<View>()


    companion object {
        // The anonymous TypeToken subclass keeps List<CameraLive> as a runtime Type, built once
        // and shared by all instances.
        private val cameraListType: Type = object : TypeToken<List<CameraLive>>() {}.type
    }

    override fun setCameraView(cam: CameraLive, player: View): DataManager {
        // A null uuid makes the !! throw NullPointerException; two uuids with equal hash codes
        // share one slot, so the later put replaces the earlier view.
        cameraViews.put(cam.uuid?.hashCode()!!, player)
        return this
    }

    override fun getCameraView(cam: CameraLive): View? {
        return cameraViews.get(cam.uuid?.hashCode()!!)
    }

    override fun setGroupCameraSelected(group: CameraGroup?, type: Int): DataManager {
        // Type 1 picks the playback slot and any other value picks the normal one; for example, 0
        // and 2 both map to CAMERA_GROUP_SELECTED_TAG.
        val key = buildScopedKey(if (type == 1) "CAM_GROUP_PLAYBACK_SELECTED_TAG" else "CAMERA_GROUP_SELECTED_TAG")
        // The remove happens every time and the put only for a non-null group, so passing null
        // empties the slot, which clear relies on.
        cache.remove(key)
        if (group != null) {
            cache.put(key, group)
        }
        return this
    }

    override fun removeCameraView(cam: CameraLive) {
        cameraViews.remove(cam.uuid?.hashCode()!!)
    }

    override fun getGroupCameraSelected(type: Int): CameraGroup? {
        val key = buildScopedKey(if (type == 1) "CAM_GROUP_PLAYBACK_SELECTED_TAG" else "CAMERA_GROUP_SELECTED_TAG")
        // When the key is absent the contains check returns null without reading the cache.
        return if (!cache.contains(key)) null else cache.getByClass(key, CameraGroup::class.java) as CameraGroup?

    }

    override fun setSelectedCamera(live: CameraLive?): DataManager {
        // The old entry is removed, then live is stored as given, null included, under the
        // unscoped key.
        cache.remove("CAMERA_SELECTED_TAG")
        cache.put("CAMERA_SELECTED_TAG", live)
        return this
    }

    override val isSkipOnBoard: Boolean
        get() = preferences.isSkipOnBoard
    override fun setOnBoardCompleted(isSkip: Boolean) = preferences.setOnBoardCompleted(isSkip)

    override fun setAddedCameras(data: List<CameraLive>): DataManager {
        val key = buildScopedKey("LIST_CAMERA_ADDED_TAG")
        // Replaces the whole list for the current token; lists stored under other tokens stay in
        // the cache under their own keys.
        cache.remove(key)
        cache.put(key, data)
        return this
    }

    /**
     * Resets the stored session values and both group selections for the current token; the
     * selected camera, added-camera list, player views and in-memory fields stay as they are.
     */
    override fun clear() {
        setPassport(null)
        profile = null
        preferences.focusedCameraId = 0
        setUnreadNotifyCount(0)
        // type defaults to 0, so this call clears the normal selection and the next one clears the
        // playback selection.
        setGroupCameraSelected(null)
        setGroupCameraSelected(null, 1)
        saveUserInformation(null)
        setAddCameraLocal(false)
        setRating(false)
        setNextReminderAddCameraLocal(0)
        setNextReminderRating(0)
        setNextReminderStorage(0)
        saveUserInformation(null)
        clearEncryptKeys()
    }

    override fun isPaymentSuccess(): Boolean = preferences.isPaymentSuccess()
    override fun setPaymentSuccess(bought: Boolean) = preferences.setPaymentSuccess(bought)

    override var currentTickOtp: Long
        get() = preferences.currentTickOtp
        set(value) {preferences.currentTickOtp = value}

    override fun clearEncryptKeys() = preferences.clearEncryptKeys()

    override fun getEncryptKey(key: String): String =  preferences.getEncryptKey(key)

    override fun setEncryptKey(key: String, value: String) = preferences.setEncryptKey(key, value)

    override val userActive: Int
        get() = preferences.userActive
    override fun setUserActive(active: Int) = preferences.setUserActive(active)
}
