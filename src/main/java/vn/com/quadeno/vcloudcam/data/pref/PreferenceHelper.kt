package vn.com.quadeno.vcloudcam.data.pref

import vn.com.quadeno.vcloudcam.data.entity.LanguageKey
import vn.com.quadeno.vcloudcam.data.entity.Passport
import vn.com.quadeno.vcloudcam.data.entity.Profile
import vn.com.quadeno.vcloudcam.data.entity.Subscription
import vn.com.quadeno.vcloudcam.data.entity.UserInformation

/**
 * Key-value app settings. Object values are stored as JSON, and empty text stands for "not set".
 */
interface PreferenceHelper {
    fun setRegisterSubscription(subscribe: Boolean)
    fun setUnreadNotifyCount(count: Int)
    fun getUnreadNotifyCount(): Int
    fun setFirebaseToken(token: String)
    /**
     * Scoped to the current userPassport, so that must be set first.
     */
    fun setPassPassport(pass: String)
    fun getPassPassport(): String

    val firebaseToken: String
    /**
     * Derived from the stored Passport. Empty when none is stored.
     */
    val token: String

    fun getCurrentTickOtp(): Long
    fun setCurrentTickOtp(time: Long)

    /**
     * Null when nothing is stored. Setting null clears the stored value.
     */
    fun getProfile(): Profile?
    fun setProfile(profile: Profile?)

    fun getPassport(): Passport?
    fun setPassport(authResponse: Passport?)

    fun setSkipOnBoard(isSkip: Boolean)
    val isSkipOnBoard: Boolean

    /**
     * True until markFirstOpenDone has been called.
     */
    fun isFirstOpen(): Boolean
    fun markFirstOpenDone()

    fun setLanguageCode(lang: String)
    fun getLanguageCode(): String

    fun setModeView(mode: Int)
    fun getModeView(): Int

    fun isTokenEmpty(): Boolean

    fun setRating(isRating: Boolean)
    val isRating: Boolean

    val nextReminderRating: Long
    fun setNextReminderRating(milliseconds: Long)

    fun setNextReminderAddCameraLocal(milliseconds: Long)
    val nextReminderAddCameraLocal: Long

    fun setNextReminderStorage(milliseconds: Long)

    fun setReminderNanoBox(isReminder: Boolean)
    val isReminderNanoBox: Boolean

    fun setAddCameraLocal(isReminder: Boolean)
    val isAddCameraLocal: Boolean

    fun setUserActive(active: Int)
    fun getUserActive(): Int

    fun setLoginViewMode(mode: Int)
    fun getLoginViewMode(): Int

    fun setCameraFocus(focus: Int)
    fun getCameraFocus(): Int

    /**
     * An empty key selects the slot belonging to the current userPassport. Get and set must use
     * the same key.
     */
    fun setEncryptKey(key: String = "", value: String)
    fun getEncryptKey(key: String = ""): String
    /**
     * After this call, every getEncryptKey returns "" until a new key is set.
     */
    fun clearEncryptKeys()
    fun setUserPassport(userPassport: String)
    val userPassport: String

    fun setUserInformation(information: UserInformation?)
    val userInformation: UserInformation?
    val subscription: Subscription?
    fun setSubscription(information: Subscription)

    val languagesSupport: List<LanguageKey>
    fun setLanguagesSupport(languagesKey: List<LanguageKey>)

    val isBuyOrderSuccess: Boolean
    fun setBuyOrderSuccess(bought: Boolean)

    fun setOrgCode(orgKey: String)
    val orgCode: String

    fun isAdmin(): Boolean
    fun setAdmin(admin: Boolean)

    companion object
}
