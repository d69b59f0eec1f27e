/*
 * Carries out the welcome screen's network work with RxJava, on the io scheduler and observed on
 * the main thread. After a web login, getAccountInfo loads the profile and sets the app language.
 * getAllLanguage then stores the supported languages, and updateTokenFCM registers the FCM token
 * with the notification backend. Every failure falls through to the next step, and each path calls
 * view.onLoginSucceeded exactly once. verifyAccessCode runs the access-code request on its own.
 * Each step clears the shared disposables before subscribing, so a newer request cancels older
 * ones still tracked there.
 */
package vn.com.quadeno.vcloudcam.ui.login

import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.messaging.FirebaseMessaging
import com.hb.lib.ui.HBMvpPresenter

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import timber.log.Timber

import vn.com.quadeno.vcloudcam.app.App
import vn.com.quadeno.vcloudcam.data.api.request.DeviceSubscriptionRequest
import vn.com.quadeno.vcloudcam.data.entity.LanguageKey
import vn.com.quadeno.vcloudcam.data.entity.Profile
import vn.com.quadeno.vcloudcam.data.repository.NotificationRepository
import vn.com.quadeno.vcloudcam.data.repository.PassportRepository
import vn.com.quadeno.vcloudcam.data.repository.RepoAIRepository

class WelcomePresenter constructor(
    private val repoaiRepository: RepoAIRepository,
    private val remoteRepository: NotificationRepository,
    private val repository: PassportRepository
) : HBMvpPresenter<WelcomeActivity>(),
    WelcomeContract.Presenter {
    override fun getLoginMode(): Int {
        return dataManager.loginViewMode
    }

    private fun getAllLanguage(isNewLogin: Boolean) {
        // Disposes the finished profile subscription and anything still tracked from
        // verifyAccessCode.
        disposables.clear()
        val observable = repository.getSupportLanguage()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        disposables.add(
            observable.subscribe(
                { languageList ->
                    val languagesSupport: MutableList<LanguageKey> = ArrayList(languageList.size)
                    for (lang in languageList) {
                        // Marks only the language the profile just set. For example, with the
                        // language "vi" and the list [en, vi], en gets false and vi gets true.
                        val isCheck = App.instance.language == lang.code
                        lang.isCheck = isCheck
                        languagesSupport.add(lang)
                    }
                    dataManager.setLanguagesSupport(languagesSupport)

                    // Success and failure both go on to the FCM step, so a language error never
                    // blocks login.
                    updateTokenFCM(isNewLogin)
                }
            ) { updateTokenFCM(isNewLogin) }
        )
    }

    private fun updateTokenFCM(isNewLogin: Boolean) {
        // The Task listener runs on the main thread, so the view calls inside it are made there.
        FirebaseMessaging.getInstance().token
            .addOnCompleteListener(OnCompleteListener { task ->
                if (!task.isSuccessful) {
                    Timber.d("get FCM token failed" + task.exception)
                    view.onLoginSucceeded(isNewLogin)
                    return@OnCompleteListener
                }

                // task.result!! or building the request can throw. The catch still completes the
                // login.
                try {
                    // Get new FCM registration token
                    val token = task.result!!
                    Timber.d("passport Token firebase %s", token)
                    val os = "android"
                    val deviceName = App.instance.deviceName
                    val osVersion = App.instance.sdkVersion
                    val appVersion = App.instance.versionName
                    val request = DeviceSubscriptionRequest(
                        token,
                        os,
                        deviceName,
                        osVersion,
                        appVersion
                    )
                    val observable =
                        remoteRepository.subscribeDevice(request)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())

                    // This subscription is not added to disposables, so a later clear() does not
                    // cancel it.
                    observable.subscribe(
                        { result: Any? ->
                            view.onLoginSucceeded(isNewLogin)
                            // The token is saved only after the backend accepts the device, and
                            // after the view has been told.
                            dataManager.setFirebaseToken(token)
                        },
                        { error: Throwable? ->
                            Timber.e(error)
                            view.onLoginSucceeded(isNewLogin)
                        }
                    )
                } catch (e: Exception) {
                    Timber.e(e)
                    view.onLoginSucceeded(isNewLogin)
                }
            })
    }

    override fun verifyAccessCode(code: String) {
        // The loading overlay is shown before the request. Both outcomes hide it.
        view.showLoading()
        disposables.clear()
        // The entered code is passed as the only argument. Any non-error result counts as
        // accepted.
        val observable = repoaiRepository.deleteRepoAI(code)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        disposables.add(
            observable.subscribe(
                { result: Any? ->
                    view.hideLoading()
                    Timber.d("Success $result")
                    view.goToHome()
                    // The code is saved after goToHome has already closed the dialog and opened
                    // face registration.
                    dataManager.setOrgCode(code)
                },
                { error: Throwable ->
                    Timber.d("Failed $error")
                    // showError receives the throwable, so a network failure and a rejected code
                    // get different messages.
                    view.showError(error)
                    view.hideLoading()
                }
            )
        )
    }

    override fun getAccountInfo(isNewLogin: Boolean) {
        // Both mode flags are reset before the passport request so this login starts from a normal
        // user state.
        App.accessUserMode = false
        App.localAdminMode = false
        disposables.clear()
        val observable = repository.getPassportStatus()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        // On failure, the language step is skipped and the FCM step runs directly.
        disposables.add(
            observable.subscribe(
                { profile: Profile ->
                    App.instance.language = profile.langKey
                    Timber.d("getProfile $profile")
                    dataManager.profile = profile
                    // The language set just above from the profile is the one getAllLanguage marks
                    // as checked.
                    getAllLanguage(isNewLogin)
                },
                { updateTokenFCM(isNewLogin) }
            )
        )
    }
}
