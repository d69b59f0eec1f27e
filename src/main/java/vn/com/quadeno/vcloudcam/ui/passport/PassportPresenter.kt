/*
 * Drives the login screen. getAccountInfo runs a fixed chain: passport status, then supported
 * languages, then FCM device registration, ending in view.onPassportLoaded with the caller's flag.
 * An earlier step that fails still moves on to the FCM step. login picks an admin or user path
 * from the login type and username and sets the App mode flags. If the server login fails, it
 * retries the same credentials as a local admin. A 429 or a rejection for mobile or IP ends the
 * attempt.
 */
package vn.com.quadeno.vcloudcam.ui.passport

import com.google.firebase.messaging.FirebaseMessaging
import com.hb.lib.ui.HBMvpPresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.jsoup.helper.StringUtil
import retrofit2.HttpException
import timber.log.Timber
import vn.com.quadeno.vcloudcam.app.App
import vn.com.quadeno.vcloudcam.data.api.request.DeviceSubscriptionRequest
import vn.com.quadeno.vcloudcam.data.entity.LanguageKey
import vn.com.quadeno.vcloudcam.data.repository.NotificationRepository
import vn.com.quadeno.vcloudcam.data.repository.PassportRepository
import vn.com.quadeno.vcloudcam.data.repository.RepoAIRepository
import vn.com.quadeno.vcloudcam.data.repository.SystemRepository
import vn.com.quadeno.vcloudcam.utils.http.ErrorMessage

class PassportPresenter(
        private val repository: PassportRepository,
        private val systemRepository: SystemRepository,
        private val remoteRepository: NotificationRepository,
        private val repoaiRepository: RepoAIRepository
) : HBMvpPresenter<PassportXActivity>(), PassportContract.Presenter {

    /**
     * Marks which supported language is selected and stores the list. Either outcome continues to
     * updateTokenFCM.
     */
    private fun getAllLanguage(loaded: Boolean) {
        disposables.clear()
        disposables.add(repository.getSupportLanguage()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ languageKeys ->
                    val data = ArrayList<LanguageKey>()
                    // Example: language "vi" checks only the "vi" key. A blank language checks
                    // only "en".
                    for (key in languageKeys) {
                        // Reads as A || (B && C). A key is checked if it matches the current
                        // language, or if it is "en" and StringUtil.isBlank holds for the current
                        // language.
                        if (App.instance.language == key.code || StringUtil.isBlank(App.instance.language)
                                        && key.code == "en") {
                            key.isCheck = true
                        } else {
                            key.isCheck = false
                        }
                        data.add(key)
                    }
                    dataManager.setLanguagesSupport(data)
                    updateTokenFCM(loaded)
                }
                ) { updateTokenFCM(loaded) })
    }

    /**
     * Registers this device's FCM token with the notification service. Every branch shown calls
     * onPassportLoaded(loaded), so the screen moves on even when the token or the subscription
     * fails.
     */
    private fun updateTokenFCM(loaded: Boolean){
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful()) {
                Timber.d("getInstanceId failed" + task.exception)
                view.onPassportLoaded(loaded)
                return@addOnCompleteListener
            }

            // Get new Instance token
            val token = task.result!!

            Timber.d("passport Token firebase %s", token)

            val deviceName = App.instance.deviceName
            val sdkVersion = App.instance.sdkVersion
            val appVersion = App.instance.versionName
            // The request sends the token, the platform name "android", and the device, SDK and
            // app version details.
            val request = DeviceSubscriptionRequest(token, "android", deviceName, sdkVersion, appVersion)
            remoteRepository.subscribeDevice(request)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        view.onPassportLoaded(loaded)
                        // The token is stored only after the subscription succeeds.
                        dataManager.setFirebaseToken(token)
                    },
                            {
                                Timber.e(it)
                                view.onPassportLoaded(loaded)
                            })
        }
    }

    override fun getAccountInfo(loaded: Boolean) {
        // Both mode flags are reset before the profile is read, so earlier login modes do not
        // carry over.
        App.accessUserMode = false
        App.localAdminMode = false
        disposables.clear()
        disposables.add(repository.getPassportStatus()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ passport ->
                    App.instance.language = passport.langKey
                    Timber.d("getProfile " + passport.toString())
                    dataManager.profile = passport
                    getAllLanguage(loaded)  // Load languages after
                }, { throwable -> updateTokenFCM(loaded) }))
    }

    /**
     * loginType 0 is the admin path and 1 is the user path, as enforced below.
     */
    override fun login(loginType: Int, user: String, pass: String, remember: Boolean) {
        dataManager.isAdmin = false
        if (App.isOnPremise() && loginType == 0 || user.contains("@")) {
            dataManager.isAdmin = true
        }
        if (dataManager.isAdmin) {
            if (loginType != 0) {
                if (isViewAttached) {
                    view.loginError(Exception())
                }
                return
            }
        } else {
            if (loginType != 1) {
                if (isViewAttached) {
                    view.loginError(Exception())
                }
                return
            }
        }
        // User mode is set before the request. The error path clears it before falling back to
        // local admin.
        App.localAdminMode = false
        App.accessUserMode = true
        disposables.clear()
        view.showLoadingView()
        disposables.add(repository.loginWithRemember(user, pass, remember)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    dataManager.setUserPassport(user)
                    // When remember is off, an empty password is saved over any stored one.
                    if (remember) {
                        dataManager.setPassPassport(pass)
                    } else {
                        dataManager.setPassPassport("")
                    }
                    if (isViewAttached) {
                        if (isViewAttached) view.continueAfterLogin()
                    }
                }) {
                    Timber.e(it)
                    if (it is HttpException) {
                        // HTTP 429 is reported directly, with no local-admin retry.
                        if (it.code() == 429) {
                            if (isViewAttached) {
                                view.loginError(it)
                            }
                            return@subscribe
                        }
                        // The error body is matched in lowercase. A mobile or IP rejection is
                        // shown with its text and skips the fallback.
                        val errorMessage = ErrorMessage.readLowercaseErrorBody(it)
                        if (errorMessage.contains("error.not-allow-mobile") || errorMessage.contains("ip-not-allow")) {
                            if (isViewAttached) {
                                view.loginError(it, errorMessage)
                            }
                            return@subscribe
                        }
                    }
                    // Any other failure, including a non-HTTP error, retries the same credentials
                    // as a local admin.
                    App.accessUserMode = false
                    loginLocalAdmin(user, pass, remember)
                })
    }

    /**
     * Sets admin and local-admin mode before sending the same login request. On success it stores
     * the credentials as login does, and on failure it clears both flags and reports the error.
     */
    fun loginLocalAdmin(user: String, pass: String, remember: Boolean) {
        dataManager.isAdmin = true
        App.localAdminMode = true
        disposables.clear()
        disposables.add(repository.loginWithRemember(user, pass, remember)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    dataManager.setUserPassport(user)
                    if (remember) {
                        dataManager.setPassPassport(pass)
                    } else {
                        dataManager.setPassPassport("")
                    }
                    if (isViewAttached) view.continueAfterLogin()
                }) {
                    // The flags are reset so that a failed fallback does not leave the app in
                    // local-admin mode.
                    App.localAdminMode = false
                    dataManager.isAdmin = false
                    Timber.e(it)
                    if (isViewAttached) view.loginError(it)
                })
    }
}
