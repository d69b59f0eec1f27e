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
import vn.com.quadeno.vcloudcam.data.entity.NotifyInfo
import vn.com.quadeno.vcloudcam.data.entity.Passport
import vn.com.quadeno.vcloudcam.data.entity.Profile
import vn.com.quadeno.vcloudcam.data.entity.Subscription
import vn.com.quadeno.vcloudcam.data.entity.UserInformation
import vn.com.quadeno.vcloudcam.data.pref.PreferenceHelper
import vn.com.quadeno.vcloudcam.utils.AppUtils

/**
 * Most properties pass through to preferences; date, user, notifyInfo, hub and camera views live
 * only in memory, and camera data goes through cache.
 */
class AppDataManager(
        private val context: Context, private val preferences: PreferenceHelper, private val cache: ICache
) : DataManager {
    override var loginViewMode: Int
        get() = preferences.loginViewMode
        set(value) {preferences.loginViewMode = value}

    override var passport: Passport?
        get() = preferences.passport
        set(value) {preferences.passport = value}

    override var isRegisterSubscription: Boolean
        get() = preferences.isRegisterSubscription
        set(value) {preferences.isRegisterSubscription = value}

    override var languagesSupport: List<String>
        get() = preferences.languagesSupport
        set(value) {preferences.languagesSupport = value}

    override var languageCode: String
        get() = preferences.languageCode
        set(value) {preferences.languageCode = value}

    override var notifyInfo: NotifyInfo? = null

    override var modeView: Int
        get() = preferences.modeView
        set(value) {preferences.modeView = value}

    override var cameraFocus: Int
        get() = preferences.cameraFocus
        set(value) {preferences.cameraFocus = value}

    override var orgCode: String
        get() = preferences.orgCode
        set(value) {preferences.orgCode = value}

    override var passPassport: String
        get() = preferences.passPassport
        set(value) {preferences.passPassport = value}

    override var firebaseToken: String
        get() = preferences.firebaseToken
        set(value) {preferences.firebaseToken = value}

    override var user: String = ""

    override val isFirstOpen: Boolean
        get() = preferences.isFirstOpen

    override fun markFirstOpenDone() = preferences.markFirstOpenDone()

    override var isTokenReg: Boolean
        get() = preferences.isTokenReg
        set(value) {preferences.isTokenReg = value}

    override var profile: Profile?
        get() = preferences.profile
        set(value) {preferences.profile = value}

    override fun setHub(hub: Hub) {
        this.hub = hub
    }

    override var unreadNotifyCount: Int
        get() = preferences.unreadNotifyCount
        set(value) {preferences.unreadNotifyCount = value}

    override var isReminderNanoBox: Boolean
        get() = preferences.isReminderNanoBox
        set(value) {preferences.isReminderNanoBox = value}

    override fun getSubscription(): Subscription? = preferences.getSubscription()

    override var isRating: Boolean
        get() = preferences.isRating
        set(value) {preferences.isRating = value}

    override var nextReminderAddCameraLocal: Long
        get() = preferences.nextReminderAddCameraLocal
        set(value) {preferences.nextReminderAddCameraLocal = value}

    override var isAddCameraLocal: Boolean
        get() = preferences.isAddCameraLocal
        set(value) {preferences.isAddCameraLocal = value}

    override var nextReminderRating: Long
        get() = preferences.nextReminderRating
        set(value) {preferences.nextReminderRating = value}

    override var isAdmin: Boolean
        get() = preferences.isAdmin
        set(value) {preferences.isAdmin = value}

    override var userPassport: String
        get() = preferences.userPassport
        set(value) {preferences.userPassport = value}

    override var date: Date? = null

    override var userInformation: UserInformation?
        get() = preferences.userInformation
        set(value) {preferences.userInformation = value}

    override fun setNextReminderStorage(time: Long) = preferences.setNextReminderStorage(time = time)

    /**
     * Set only through setHub and kept in memory, so it is lost when the process ends.
     */
    private var hub: Hub? = null

    override fun getHub(): Hub? = hub

    override val token: String
        get() = preferences.token

    override fun isTokenEmpty(): Boolean = preferences.isTokenEmpty()

    override fun setSubscription(subscription: Subscription) = preferences.setSubscription(subscription)

    // Cache keys are bound to the current login token
    private fun buildScopedKey(key: String): String = AppUtils.encodeKey("${key}_${token}")

    /**
     * This key is not token-scoped, so the selection survives a token change and clear() leaves
     * it.
     */
    override val selectedCamera: CameraLive?
        get() = cache.getByClass("CAMERA_SELECTED_TAG", CameraLive::class.java)

    override fun getAddedCameras(): List<CameraLive> {
        // With token t1 the key is the encoded form of "LIST_CAMERA_ADDED_TAG_t1"; after the token
        // changes, the earlier list is no longer found.
        val key = buildScopedKey("LIST_CAMERA_ADDED_TAG")
        var objects: MutableList<CameraLive>? = cache.getByType(key, cameraListType)
        // On a miss an empty list is stored and returned, so this never returns null.
        if (objects == null) {
            objects = ArrayList()
            cache.put(key, objects)
        }
        return objects
    }

    /**
     * Views are held in memory by uuid hash code and never written to cache.
     */
    private val cameraViews = SparseArrayCompat<View>()


    companion object {
        // TypeToken keeps the generic List<CameraLive> type that the cache needs to rebuild typed
        // elements; a class literal would lose it.
        private val cameraListType: Type = object : TypeToken<List<CameraLive>>() {}.type
    }

    override fun setCameraView(cam: CameraLive, player: View): DataManager {
        // A null uuid throws NullPointerException; uuids with equal hash codes share one entry.
        cameraViews.put(cam.uuid?.hashCode()!!, player)
        return this
    }

    override fun getCameraView(cam: CameraLive): View? {
        return cameraViews.get(cam.uuid?.hashCode()!!)
    }

    override fun setGroupCameraSelected(group: CameraGroup?, type: Int): DataManager {
        // type 1 uses the playback group key; any other type uses the default group key.
        val key = buildScopedKey(if (type == 1) "CAM_GROUP_PLAYBACK_SELECTED_TAG" else "CAMERA_GROUP_SELECTED_TAG")
        // Removing first means a null group clears the selection instead of storing null.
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
        // A missing key returns null without calling getByClass.
        return if (!cache.contains(key)) null else cache.getByClass(key, CameraGroup::class.java)

    }

    override fun setSelectedCamera(live: CameraLive?): DataManager {
        cache.remove("CAMERA_SELECTED_TAG")
        cache.put("CAMERA_SELECTED_TAG", live)
        return this
    }

    override var isSkipOnBoard: Boolean
        get() = preferences.isSkipOnBoard
        set(value) {preferences.isSkipOnBoard = value}

    override fun setAddedCameras(data: MutableList<CameraLive>): DataManager {
        val key = buildScopedKey("LIST_CAMERA_ADDED_TAG")
        // Replaces the whole stored list for the current token.
        cache.remove(key)
        cache.put(key, data)
        return this
    }

    /**
     * Resets per-user preferences, both group selections and the encryption keys; the selected
     * camera, added-camera list, views, hub, user and date are left as they are.
     */
    override fun clear() {
        passport = null
        profile = null
        preferences.cameraFocus = 0
        unreadNotifyCount = 0
        // Group keys include the token, so this must run before the token changes to reach the
        // same entries.
        setGroupCameraSelected(null)
        setGroupCameraSelected(null, 1)
        userInformation = null
        isAddCameraLocal = false
        isRating = false
        nextReminderAddCameraLocal = 0
        nextReminderRating = 0
        setNextReminderStorage(0)
        userInformation = null
        clearEncryptKeys()
    }

    override var isBuyOrderSuccess: Boolean
        get() = preferences.isBuyOrderSuccess
        set(value) {preferences.isBuyOrderSuccess = value}

    override var currentTickOtp: Long
        get() = preferences.currentTickOtp
        set(value) {preferences.currentTickOtp = value}

    override fun clearEncryptKeys() = preferences.clearEncryptKeys()

    override fun getEncryptKey(key: String): String =  preferences.getEncryptKey(key)

    override fun setEncryptKey(key: String, value: String) = preferences.setEncryptKey(key, value)

    override var userActive: Int
        get() = preferences.userActive
        set(value) {preferences.userActive = value}
}
