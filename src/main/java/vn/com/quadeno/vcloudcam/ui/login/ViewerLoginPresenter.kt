/*
 * Drives the viewer login and the access-code check, running requests on the io scheduler and
 * delivering results to ViewerLoginActivity on the main thread. The login path stores the profile
 * and its language, flags the matching supported language, registers the FCM token with the
 * server, then lets the view finish. getAccountInfo, getAllLanguage and verifyAccessCode clear the
 * shared disposables before adding their own request, so starting one drops what an earlier step
 * left there.
 */
package vn.com.quadeno.vcloudcam.ui.login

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

/**
 * Viewer login chain, as on the welcome screen: getAccountInfo → getAllLanguage → updateTokenFCM →
 * view.onLoginSucceeded. A failed step moves on to the next, so login still completes.
 */
class ViewerLoginPresenter constructor(
    private val repository: PassportRepository,
    private val repoaiRepository: RepoAIRepository,
    private val remoteRepository: NotificationRepository
) : HBMvpPresenter<ViewerLoginActivity>() {

    /**
     * Turns off the access-user and local-admin modes first; a passport failure skips the language
     * step and goes straight to the FCM step.
     */
    fun getAccountInfo(isNewLogin: Boolean) {
        App.accessUserMode = false
        App.localAdminMode = false
        disposables.clear()
        disposables.add(
            repository.getPassportStatus()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { profile: Profile ->
                        App.instance.language = profile.langKey
                        dataManager.profile = profile
                        getAllLanguage(isNewLogin)
                    },
                    { updateTokenFCM(isNewLogin) }
                )
        )
    }

    private fun getAllLanguage(isNewLogin: Boolean) {
        disposables.clear()
        disposables.add(
            repository.getSupportLanguage()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { languageList: List<LanguageKey> ->
                        for (lang in languageList) {
                            // Example: with the app language set to "vi" from the profile, a list
                            // of vi and en leaves vi checked and en unchecked.
                            lang.isCheck = App.instance.language == lang.code
                        }
                        dataManager.setLanguagesSupport(languageList)
                        updateTokenFCM(isNewLogin)
                    },
                    { updateTokenFCM(isNewLogin) }
                )
        )
    }

    /**
     * Every path ends in exactly one onLoginSucceeded call.
     */
    private fun updateTokenFCM(isNewLogin: Boolean) {
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful || task.result == null) {
                Timber.d("get FCM token failed %s", task.exception)
                if (isViewAttached) view.onLoginSucceeded(isNewLogin)
                return@addOnCompleteListener
            }
            val token = task.result!!
            // The subscription carries the token, the platform name "android", and the device
            // name, SDK version and app version.
            val request = DeviceSubscriptionRequest(
                token, "android", App.instance.deviceName, App.instance.sdkVersion, App.instance.versionName
            )
            disposables.add(
                remoteRepository.subscribeDevice(request)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        // The token is stored only once the server accepts it; an error is logged
                        // and the login still completes.
                        dataManager.setFirebaseToken(token)
                        if (isViewAttached) view.onLoginSucceeded(isNewLogin)
                    }, {
                        Timber.e(it)
                        if (isViewAttached) view.onLoginSucceeded(isNewLogin)
                    })
            )
        }
    }

    /**
     * Checks an access code; on success it is kept as the organisation code and face registration
     * opens.
     */
    fun verifyAccessCode(code: String) {
        // The loading overlay goes up before the request and comes down on both outcomes.
        view.showLoading()
        disposables.clear()
        disposables.add(
            repoaiRepository.deleteRepoAI(code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Success of deleteRepoAI with this code is what leads to storing it as the
                    // org code and calling goToHome; an error shows the mapped message in the
                    // dialog.
                    dataManager.setOrgCode(code)
                    view.hideLoading()
                    view.goToHome()
                }, {
                    Timber.d("Failed $it")
                    view.showError(it)
                    view.hideLoading()
                })
        )
    }
}
