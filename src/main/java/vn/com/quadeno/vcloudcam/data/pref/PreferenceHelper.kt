/*
 * Declares the storage contract for app settings and session data, so callers never touch
 * SharedPreferences directly; AppPreferenceHelper implements it. Most entries pair a setter with a
 * getter or a property. The nullable object entries, such as profile, passport and user
 * information, accept null to clear the saved value.
 */
package vn.com.quadeno.vcloudcam.data.pref

import vn.com.quadeno.vcloudcam.data.entity.LanguageKey
import vn.com.quadeno.vcloudcam.data.entity.Passport
import vn.com.quadeno.vcloudcam.data.entity.Profile
import vn.com.quadeno.vcloudcam.data.entity.Subscription
import vn.com.quadeno.vcloudcam.data.entity.UserInformation

interface PreferenceHelper {
    fun setInformationSubmitted(subscribe: Boolean)
    fun setUnreadNotifyCount(count: Int)
    fun getUnreadNotifyCount(): Int
    fun setFirebaseToken(token: String)
    fun setPassPassport(pass: String)
    val passPassport: String

    fun getFirebaseToken(): String
    /**
     * Read-only because it is taken from the saved passport, so it changes only through
     * setPassport.
     */
    val token: String

    var currentTickOtp: Long

    var profile: Profile?

    fun getPassport(): Passport?
    fun setPassport(authResponse: Passport?)

    fun setOnBoardCompleted(isSkip: Boolean)
    val isSkipOnBoard: Boolean

    fun isFirstOpen(): Boolean
    fun markFirstOpenDone()

    fun setLanguageConfig(lang: String)
    fun getLanguageConfig(): String

    var viewMode: Int

    /**
     * Derived from token, and true when no passport is saved.
     */
    val isTokenEmpty: Boolean

    fun setRating(isRating: Boolean)
    val isRating: Boolean

    val nextReminderRating: Long
    fun setNextReminderRating(milliseconds: Long)

    fun setNextReminderAddCameraLocal(milliseconds: Long)
    val nextReminderAddCameraLocal: Long

    fun setNextReminderStorage(milliseconds: Long)

    fun setReminderNanoBox(isReminder: Boolean)
    fun isReminderNanoBox(): Boolean

    fun setAddCameraLocal(isReminder: Boolean)
    val isAddCameraLocal: Boolean

    fun setUserActive(active: Int)
    val userActive: Int

    fun setLoginViewMode(mode: Int)
    val loginViewMode: Int

    var focusedCameraId: Int

    /**
     * The default empty key makes the implementation use a key built from userPassport, so callers
     * can store the current user's key without naming it.
     */
    fun setEncryptKey(key: String = "", value: String)
    fun getEncryptKey(key: String = ""): String
    fun clearEncryptKeys()
    fun setUserPassport(userPassport: String)
    val userPassport: String

    fun saveUserInformation(information: UserInformation?)
    fun getUserInformation(): UserInformation?
    val subscription: Subscription?
    fun saveSubscription(information: Subscription)

    fun getLanguagesSupport(): List<LanguageKey>
    fun setLanguagesSupport(languagesKey: List<LanguageKey>)

    fun isPaymentSuccess(): Boolean
    fun setPaymentSuccess(bought: Boolean)

    fun setOrgCode(orgKey: String)
    val orgCode: String

    var isAdmin: Boolean

    companion object
}
