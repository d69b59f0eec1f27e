/*
 * Drives the splash screen's startup as a chain of RxJava calls, each run on the io scheduler,
 * delivered on the main thread and held in the shared disposables bag. start loads the supported
 * languages, then checkLogin pings the server. With a stored token it loads the account profile,
 * and without one it routes to the main screen. Super admins register their Firebase token before
 * onboarding, while other accounts go straight to onboarding. An UnknownHostException shows a
 * no-internet message, and routing still continues.
 */
package vn.com.quadeno.vcloudcam.ui.splash

import com.google.firebase.messaging.FirebaseMessaging
import com.hb.lib.ui.HBMvpPresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit
import org.jsoup.helper.StringUtil
import timber.log.Timber
import vn.com.quadeno.vcloudcam.R
import vn.com.quadeno.vcloudcam.app.App
import vn.com.quadeno.vcloudcam.data.api.request.DeviceSubscriptionRequest
import vn.com.quadeno.vcloudcam.data.repository.NotificationRepository
import vn.com.quadeno.vcloudcam.data.repository.PassportRepository
import vn.com.quadeno.vcloudcam.data.repository.SystemRepository

class SplashPresenter constructor(private val mRepository: SystemRepository,
                                  private val passportRepository: PassportRepository,
                                  private val remoteNotifyRepository: NotificationRepository)
    : HBMvpPresenter<SplashActivity>(), SplashContract.Presenter {
    override fun start() {
        getAllLanguage()
    }

    private fun checkLogin() {
        // The map emits true only when a token is stored, because isLoggedIn returns true for an
        // empty token. An empty token therefore maps to false and leads to goToMain. The result is
        // held for 900 ms before routing.
        disposables.add(mRepository.pingActive()
                .map {
                    !isLoggedIn()
                }
                .delay(900, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (isViewAttached) {
                        if (it == true) {
                            getAccountInfo()
                        } else {
                            view.goToMain()
                        }
                    }
                }, {
                    Timber.e(it)
                    if (isViewAttached) {
                        if (it is UnknownHostException) {
                            view.showMessage(view.resources.getString(R.string.error_no_internet))
                        }
                        // Any ping failure clears dataManager and goes to the main screen,
                        // whatever the error type. Only UnknownHostException also shows a message.
                        dataManager.clear()
                        view.goToMain()
                    }
                }))
    }

    // Returns true when no token is stored
    fun isLoggedIn(): Boolean {
        return dataManager.isTokenEmpty
    }

    private fun getAllLanguage() {
        // Clearing first disposes any subscriptions still held in the shared bag.
        disposables.clear()
        disposables.add(passportRepository.getSupportLanguage()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Marks the entry that matches the app's current language. When that language
                    // is blank, the entry with code "en" is marked instead. For example, a blank
                    // language with codes en and vi marks only en.
                    val langs = it.map { lang ->
                        lang.isCheck = App.instance.language == lang.code
                                || ((StringUtil.isBlank(App.instance.language) && lang.code == "en"))
                        lang
                    }
                    dataManager.setLanguagesSupport(langs)
                    checkLogin()
                }, {
                    if (it is UnknownHostException) {
                        view.showMessage(view.resources.getString(R.string.error_no_internet))
                    }
                    // checkLogin runs whether or not the languages loaded, so a failed fetch never
                    // stops routing.
                    checkLogin()
                }))
    }

    private fun getAccountInfo() {
        // Clearing here also disposes the checkLogin subscription, which has already delivered the
        // value that led to this call.
        disposables.clear()
        disposables.add(passportRepository.getPassportStatus()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // The app language and the cached profile are both set before branching on the
                    // super-admin check.
                    App.instance.setLanguage(it.langKey)
                    dataManager.profile = it
                    if (App.instance.isSuperAdmin) {
                        updateTokenFCM()
                    } else {
                        view.goToOnboarding()
                    }
                }, {
                    if (it is UnknownHostException) {
                        view.showMessage(view.resources.getString(R.string.error_no_internet))
                    }
                    // A failed profile fetch routes to the main screen, not to onboarding.
                    view.goToMain()
                }))
    }

    private fun updateTokenFCM() {
        // The token arrives on an asynchronous listener. A failed token fetch and a failed device
        // subscription both still end in goToOnboarding.
        FirebaseMessaging.getInstance().token
                .addOnCompleteListener { task ->
                    if (!task.isSuccessful) {
                        Timber.d(
                                "getInstanceId failed" + task.exception)
                        if (isViewAttached) {
                            view.goToOnboarding()
                        }
                        return@addOnCompleteListener
                    }
                    val token = task.result
                    Timber.d("Token firebase %s", token)

                    val versionName = App.instance.versionName
                    val id = App.androidId
                    val version = App.instance.sdkVersion
                    val request = DeviceSubscriptionRequest(token!!, "android",
                            id, version, versionName)

                    disposables.add(
                            remoteNotifyRepository.subscribeDevice(request)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe({
                                        // The token is saved only after the server accepts the
                                        // device subscription.
                                        dataManager.setFirebaseToken(token)
                                        view.goToOnboarding()
                                    }, { throwable ->
                                        Timber.e(throwable)
                                        if (isViewAttached) {
                                            view.goToOnboarding()
                                        }
                                    })
                    )
                }
    }

}
