/*
 * Persists the app's settings and session state in one private SharedPreferences file named after
 * the app_name string resource, implementing PreferenceHelper. Simple flags, counters and
 * timestamps are stored under fixed keys. Objects such as Passport, Profile, Subscription and
 * UserInformation are stored as Gson JSON, where an empty string means no object. The language
 * list is stored as a hand-built delimited string. Encryption keys and the pass passport build
 * their keys from userPassport, so setUserPassport must run first for their values to be stored
 * under the right user. Every write here is committed with apply().
 */
package vn.com.quadeno.vcloudcam.data.pref

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import timber.log.Timber
import vn.com.quadeno.vcloudcam.R
import vn.com.quadeno.vcloudcam.data.entity.LanguageKey
import vn.com.quadeno.vcloudcam.data.entity.Passport
import vn.com.quadeno.vcloudcam.data.entity.Profile
import vn.com.quadeno.vcloudcam.data.entity.Subscription
import vn.com.quadeno.vcloudcam.data.entity.UserInformation

class AppPreferenceHelper(private val context: Context,
                          private val gson: Gson) : PreferenceHelper {

    /**
     * Opened once at construction, and every read and write below goes through this instance.
     * apply() updates the in-memory copy at once and writes to disk in the background, so a read
     * right after a write already sees the new value.
     */
    private var preferences: SharedPreferences = context.getSharedPreferences(context.getString(R.string.app_name), Context.MODE_PRIVATE)

    /**
     * These are the preference key names. Renaming one leaves any value already saved under the
     * old name unreachable.
     */
    companion object {
        private const val FIRST_OPEN = "FIRST_OPEN"
        private const val LANGUAGE_CODE = "LANGUAGE_CODE"
        private const val MODE_VIEW_TAG = "MODE_VIEW_TAG"
        private const val FIREBASE_TOKEN_TAG = "FIREBASE_TOKEN_TAG"
        private const val PASSPORT_TAG = "PASSPORT_TAG"
        private const val PASS_PASSPORT_TAG = "PASS_PASSPORT_TAG"
        private const val NEXT_REMINDER_RATING = "NEXT_REMINDER_RATING"
        private const val SKIP_ON_BOARD = "SKIP_ON_BOARD"
        private const val IS_RATING = "IS_RATING"
        private const val IS_REMINDER_NANO_BOX = "IS_REMINDER_NANO_BOX"
        private const val IS_ADD_CAMERA_LOCAL = "IS_ADD_CAMERA_LOCAL"
        private const val USER_ACTIVE = "USER_ACTIVE"
        private const val CURRENT_TICK_OTP = "CURRENT_TICK_OTP"
        private const val PROFILE = "PROFILE"
        private const val LOGIN_VIEW_MODE = "LOGIN_VIEW_MODE"
        private const val CAMERA_FOCUS = "CAMERA_FOCUS"
        private const val LANGUAGE_SUPPORT = "LANGUAGE_SUPPORT"
        private const val USER_PASSPORT_TAG = "USER_PASSPORT_TAG"
        private const val USER_SUBSCRIPTION_INFORMATION = "USER_SUBSCRIPTION_INFORMATION"
        private const val SUBSCRIPTION = "SUBSCRIPTION"
        private const val ADMIN_TAG = "ADMIN_TAG"
        private const val BUY_ORDER_SUCCESS = "BUY_ORDER_SUCCESS"
        private const val NEXT_REMINDER_ADD_CAMERA_LOCAL = "NEXT_REMINDER_ADD_CAMERA_LOCAL"
        private const val NEXT_REMINDER_STORAGE = "NEXT_REMINDER_STORAGE"
        private const val REGISTER_SUBSCRIPTION = "REGISTER_SUBSCRIPTION"
        private const val ENCRYPT_KEY_TAG = "ENCRYPT_KEY_TAG"
        private const val ORG_CODE_TAG = "ORG_CODE_TAG"
        private const val UNREAD_NOTIFY_COUNT_TAG = "UNREAD_NOTIFY_COUNT_TAG"
    }

    override val isRating: Boolean
        get() = preferences.getBoolean(IS_RATING, false)

    override val subscription: Subscription?
        get() {
            // Returns null when nothing was saved. Otherwise it parses the JSON written by
            // saveSubscription.
            val sub = preferences.getString(SUBSCRIPTION, "")
            return if (!TextUtils.isEmpty(sub)) {
                gson.fromJson<Subscription>(sub, Subscription::class.java)
            } else null
        }

    override val nextReminderAddCameraLocal: Long
        get() = preferences.getLong(NEXT_REMINDER_ADD_CAMERA_LOCAL, 0)

    override val isSkipOnBoard: Boolean
        get() = preferences.getBoolean(SKIP_ON_BOARD, false)

    /**
     * All entries live in one JSON map of key to value under ENCRYPT_KEY_TAG, and the whole map is
     * read, updated and written back. An empty key falls back to a per-user key: userPassport "u1"
     * gives "u1|ENCRYPT_KEY_TAG", and with no passport saved the key is "|ENCRYPT_KEY_TAG". Saving
     * the same key again overwrites the earlier value.
     */
    override fun setEncryptKey(key: String, value: String) {
        var keyLocalStorage = key
        val userPassport = userPassport
        if (keyLocalStorage.isEmpty()) keyLocalStorage = "$userPassport|$ENCRYPT_KEY_TAG"
        // lưu trữ encrypt key
        val string = preferences.getString(ENCRYPT_KEY_TAG, "{}")
        val type = object : TypeToken<HashMap<String, String>>() {}.type
        var encryptKeyHashMap = gson.fromJson<HashMap<String, String>>(string, type)
        // Gson returns null for an empty string, which is what clearEncryptKeys stores, so a fresh
        // map is started here.
        if (encryptKeyHashMap == null) {
            encryptKeyHashMap = HashMap()
        }
        encryptKeyHashMap[keyLocalStorage] = value
        Timber.d("encrypt key set >>> $keyLocalStorage")
        preferences.edit().putString(ENCRYPT_KEY_TAG, gson.toJson(encryptKeyHashMap)).apply()
    }

    /**
     * Uses the same empty-key fallback as setEncryptKey so both methods agree on the key. Returns
     * "" when the key is missing, or after clearEncryptKeys, because the empty stored string
     * parses to null.
     */
    override fun getEncryptKey(key: String): String {
        var keyLocalStorage = key
        val userPassport = userPassport
        if (keyLocalStorage.isEmpty()) keyLocalStorage = "$userPassport|$ENCRYPT_KEY_TAG"
        val string = preferences.getString(ENCRYPT_KEY_TAG, "{}")
        val type = object : TypeToken<HashMap<String, String>>() {}.type
        val encryptKeyHashMap = gson.fromJson<HashMap<String, String>>(string, type)
        Timber.d("encrypt key get >>> $keyLocalStorage")
        return encryptKeyHashMap?.get(keyLocalStorage) ?: ""
    }

    /**
     * Stores an empty string instead of removing the entry, and both encrypt-key methods treat
     * that as an empty map.
     */
    override fun clearEncryptKeys() {
        preferences.edit().putString(ENCRYPT_KEY_TAG, "").apply()
    }

    override fun setUserPassport(user: String) {
        preferences.edit().putString(USER_PASSPORT_TAG, user).apply()
    }

    /**
     * Returns "" when none was saved. This value is the prefix of the per-user encrypt-key and
     * pass-passport keys.
     */
    override val userPassport: String
        get() {
            val passport = preferences.getString(USER_PASSPORT_TAG, "")
            return passport ?: ""
        }

    override fun setOrgCode(orgKey: String) {
        preferences.edit().putString(ORG_CODE_TAG, orgKey).apply()
    }

    override val orgCode: String
        get() {
            val token = preferences.getString(ORG_CODE_TAG, "")
            return token ?: ""
        }

    /**
     * Null is saved as an empty string, which getUserInformation reads back as null.
     */
    override fun saveUserInformation(information: UserInformation?) {
        val authorization = if (information != null) gson.toJson(information) else ""
        preferences.edit().putString(USER_SUBSCRIPTION_INFORMATION, authorization).apply()
    }

    override fun getUserInformation(): UserInformation? {
            val userInfo = preferences.getString(USER_SUBSCRIPTION_INFORMATION, "")
            return if (!TextUtils.isEmpty(userInfo)) {
                gson.fromJson<UserInformation>(userInfo, UserInformation::class.java)
            } else null
        }

    /**
     * Writes each item as code:name:isCheck and joins items with ';' without a trailing separator.
     * For example, [(en, English, true), (vi, Vietnamese, false)] becomes
     * "en:English:true;vi:Vietnamese:false". An empty list stores "", which getLanguagesSupport
     * reads back as an empty list.
     */
    override fun setLanguagesSupport(languagesKey: List<LanguageKey>) {
        val buffer = StringBuffer()
        languagesKey.forEachIndexed { i, languageKey ->
            buffer.append(languageKey.code + ":" + languageKey.name + ":" + languageKey.isCheck)
            if (i != languagesKey.size - 1)
                buffer.append(";")
        }
        val result = buffer.toString()
        preferences.edit().putString(LANGUAGE_SUPPORT, result).apply()
    }

    /**
     * Reverses setLanguagesSupport by splitting on ';' and then on ':', taking the three parts by
     * position. isCheck is true only for the exact text "true".
     */
    override fun getLanguagesSupport(): List<LanguageKey> {
            val list = mutableListOf<LanguageKey>()
            val languageKeys = preferences.getString(LANGUAGE_SUPPORT, "")
            if (languageKeys != "" && languageKeys != null) {
                languageKeys.split(";").forEach {
                    val keys = it.split(":")
                    list.add(LanguageKey(keys[0], keys[1], keys[2] == "true"))
                }
            }
            return list
        }

    override fun isPaymentSuccess(): Boolean = preferences.getBoolean(BUY_ORDER_SUCCESS, false)

    override fun setInformationSubmitted(subscribe: Boolean) {
        preferences.edit().putBoolean(REGISTER_SUBSCRIPTION, subscribe).apply()
    }

    override fun setFirebaseToken(token: String) {
        preferences.edit().putString(FIREBASE_TOKEN_TAG, token).apply()
    }

    override fun getFirebaseToken(): String {
            val token = preferences.getString(FIREBASE_TOKEN_TAG, "")
            return token ?: ""
        }

    override val nextReminderRating: Long
        get() = preferences.getLong(NEXT_REMINDER_RATING, 0)

    /**
     * Defaults to true, unlike most flags here, so the reminder stays on until
     * setReminderNanoBox(false) is saved.
     */
    override fun isReminderNanoBox(): Boolean = preferences.getBoolean(IS_REMINDER_NANO_BOX, true)

    override fun setOnBoardCompleted(isSkip: Boolean) {
        preferences.edit().putBoolean(SKIP_ON_BOARD, isSkip).apply()
    }

    override fun setNextReminderAddCameraLocal(milliseconds: Long) {
        preferences.edit().putLong(NEXT_REMINDER_ADD_CAMERA_LOCAL, milliseconds).apply()
    }

    override fun setAddCameraLocal(isReminder: Boolean) {
        preferences.edit().putBoolean(IS_ADD_CAMERA_LOCAL, isReminder).apply()
    }

    override val isAddCameraLocal: Boolean
        get() = preferences.getBoolean(IS_ADD_CAMERA_LOCAL, false)

    override fun setNextReminderStorage(milliseconds: Long) {
        preferences.edit().putLong(NEXT_REMINDER_STORAGE, milliseconds).apply()
    }

    override fun setRating(isRating: Boolean) {
        preferences.edit().putBoolean(IS_RATING, isRating).apply()
    }

    override fun setNextReminderRating(milliseconds: Long) {
        preferences.edit().putLong(NEXT_REMINDER_RATING, milliseconds).apply()
    }

    override fun setReminderNanoBox(isReminder: Boolean) {
        preferences.edit().putBoolean(IS_REMINDER_NANO_BOX, isReminder).apply()
    }

    override fun saveSubscription(subscription: Subscription) {
        val userInfo = gson.toJson(subscription)
        preferences.edit().putString(SUBSCRIPTION, userInfo).apply()

    }

    override fun setPaymentSuccess(bought: Boolean) {
        preferences.edit().putBoolean(BUY_ORDER_SUCCESS, bought).apply()
    }

    /**
     * The key is the user passport followed directly by the tag with no separator, so "u1" gives
     * "u1PASS_PASSPORT_TAG" and each user keeps a separate value. passPassport builds the same key
     * to read it back.
     */
    override fun setPassPassport(pass: String) {
        val user = userPassport
        preferences.edit().putString("$user$PASS_PASSPORT_TAG", pass).apply()
    }

    override fun setUnreadNotifyCount(count: Int) {
        preferences.edit().putInt(UNREAD_NOTIFY_COUNT_TAG, count).apply()
    }

    /**
     * Returns 0 both when no count was ever saved and when 0 was saved.
     */
    override fun getUnreadNotifyCount(): Int {
        return if (!preferences.contains(UNREAD_NOTIFY_COUNT_TAG)) {
            0
        } else preferences.getInt(UNREAD_NOTIFY_COUNT_TAG, 0)
    }

    /**
     * Null is saved as an empty string, which getPassport reads back as null.
     */
    override fun setPassport(passport: Passport?) {
        val authorization = if (passport != null) gson.toJson(passport) else ""
        preferences.edit().putString(PASSPORT_TAG, authorization).apply()
    }

    override fun getPassport(): Passport? {
        val user = preferences.getString(PASSPORT_TAG, "")
        return if (!TextUtils.isEmpty(user)) {
            gson.fromJson<Passport>(user, Passport::class.java)
        } else null
    }

    /**
     * True when no passport is saved or its token is empty, because token falls back to "" in that
     * case.
     */
    override val isTokenEmpty: Boolean get() {
        return TextUtils.isEmpty(token)
    }

    /**
     * Stays true until markFirstOpenDone writes false.
     */
    override fun isFirstOpen(): Boolean {
        return preferences.getBoolean(FIRST_OPEN, true)
    }

    override fun markFirstOpenDone() {
        preferences.edit().putBoolean(FIRST_OPEN, false).apply()
    }

    /**
     * Computed from the saved Passport on every read, since there is no separate token key.
     */
    override val token: String
        get() {
            val passport = getPassport() ?: return ""
            return passport.token
        }

    /**
     * Uses the userPassport current at read time, so after the user passport changes, the value
     * saved under the previous user is no longer returned.
     */
    override val passPassport: String get() {
        val user = userPassport
        val passport = preferences.getString("$user$PASS_PASSPORT_TAG", "")
        return passport ?: ""
    }

    override fun setLanguageConfig(lang: String) {
        preferences.edit().putString(LANGUAGE_CODE, lang).apply()
    }

    override fun getLanguageConfig(): String {
        val language = preferences.getString(LANGUAGE_CODE, "")
        return language ?: ""
    }

    /**
     * Reads 1 when never set.
     */
    override var viewMode: Int get() {
        return preferences.getInt(MODE_VIEW_TAG, 1)
    }

    set(mode) {
        preferences.edit().putInt(MODE_VIEW_TAG, mode).apply()
    }

    /**
     * Null is saved as "", and the getter maps that back to null.
     */
    override var profile: Profile? set(profile) {
        val profileJson = if (profile != null) gson.toJson(profile) else ""
        preferences.edit().putString(PROFILE, profileJson).apply()
    }

    get() {
        val user = preferences.getString(PROFILE, "")
        return if (!TextUtils.isEmpty(user)) {
            gson.fromJson<Profile>(user, Profile::class.java)
        } else null
    }

    override var currentTickOtp: Long get() {
        return preferences.getLong(CURRENT_TICK_OTP, 0)
    }

    set(time) {
        preferences.edit().putLong(CURRENT_TICK_OTP, time).apply()
    }

    override fun setUserActive(active: Int) {
        preferences.edit().putInt(USER_ACTIVE, active).apply()
    }

    /**
     * Reads 1 when never set.
     */
    override val userActive: Int get() {
        return preferences.getInt(USER_ACTIVE, 1)
    }

    override fun setLoginViewMode(mode: Int) {
        preferences.edit().putInt(LOGIN_VIEW_MODE, mode).apply()
    }

    override val loginViewMode: Int get() {
        return preferences.getInt(LOGIN_VIEW_MODE, 0)
    }

    /**
     * Reads -1 when never set.
     */
    override var focusedCameraId: Int set(focus) {
        preferences.edit().putInt(CAMERA_FOCUS, focus).apply()
    }

    get() {
        return preferences.getInt(CAMERA_FOCUS, -1)
    }

    /**
     * Reads true when never set.
     */
    override var isAdmin: Boolean get() {
        return preferences.getBoolean(ADMIN_TAG, true)
    }

    set(admin) {
        preferences.edit().putBoolean(ADMIN_TAG, admin).apply()
    }
}
