/*
 * Runs login, OTP and account calls through PassportStore.RequestService, turning raw string
 * replies into Passport objects with LoginByGoogle1. Login and OTP confirmation save the resulting
 * passport locally. The OTP calls therefore need an earlier login to have stored a passport
 * carrying its otpSecret and credentials.
 */
package vn.com.quadeno.vcloudcam.data.store.passport

import com.google.gson.Gson
import io.reactivex.Observable
import vn.com.quadeno.vcloudcam.app.App
import vn.com.quadeno.vcloudcam.data.api.request.PassportParams
import vn.com.quadeno.vcloudcam.data.entity.ChangePasswordBody
import vn.com.quadeno.vcloudcam.data.entity.LanguageKey
import vn.com.quadeno.vcloudcam.data.entity.Passport
import vn.com.quadeno.vcloudcam.data.entity.Profile
import vn.com.quadeno.vcloudcam.data.repository.PassportRepository

class PassportRepositoryImpl(
    private val localStorage: PassportStore.LocalStorage,
    private val requestService: PassportStore.RequestService
) : PassportRepository {

    override fun loginWithRemember(
        user: String,
        pass: String,
        rememberMe: Boolean

    ): Observable<Passport> {
        // Saving happens in doOnNext, so the passport is stored only once the Observable is
        // subscribed and parsing succeeds. A Gson parse error reaches onError, and nothing is
        // saved.
        return requestService
            .login(
                params = PassportParams(user, pass, rememberMe)
            )
            .map(LoginByGoogle1)
            .doOnNext {
                it.user = user
                it.pass = pass
                localStorage.savePassport(it)
            }
    }

    override fun requestPasswordReset(type: String): Observable<String> {
        // The stored passport is read when this method is called. With PassportLocalStorage, a
        // missing passport therefore throws here, not through the Observable.
        val myPassport = localStorage.getPassport()!!
        return requestService.requestOTP(secret = myPassport.otpSecret, method = type)
    }

    override fun verifyAccount(otp: String): Observable<Passport> {
        val myPassport = localStorage.getPassport()!!
        return requestService
            .confirmOTP(secret = myPassport.otpSecret, otp = otp)
            .map(LoginByGoogle1)
            .doOnNext {
                // The new passport takes user and pass from the previously stored one and is then
                // saved over it.
                val oldPass = localStorage.getPassport()!!
                it.user = oldPass.user
                it.pass = oldPass.pass
                localStorage.savePassport(it)
            }
    }

    override fun register(langKey: String): Observable<Any> {
        return requestService.updateAccount(url = App.getCoreApiUrl() + "/accounts/language/$langKey")
    }

    override fun getUserInfo(): Observable<String> {
        return requestService.logoutGoogle()
    }

    override fun login2(
        oldPass: String,
        newPass: String
    ): Observable<Any> {
        return requestService.changePassword(
            url = App.getCoreApiUrl() + "/accounts/changepwd",
            body = ChangePasswordBody(oldPass, newPass)
        )
    }

    private object LoginByGoogle1 : Function1<String, Passport> {

        override fun invoke(json: String): Passport {
            // The server sends single-quoted JSON with nested objects wrapped in quotes
            val content =
                json.replace("'", "\"").replace("\"{", "{").replace("}\"", "}")
            // Example: {'a':'{'b':1}'} becomes {"a":"{"b":1}"}, then {"a":{"b":1}"}, then
            // {"a":{"b":1}}, which Gson then parses.
            return Gson().fromJson(content, Passport::class.java)
        }
    }

    override fun logout(): Observable<String> {
        return requestService.logout()
    }

    override  fun getSupportLanguage(): Observable<List<LanguageKey>> {
        return requestService.getSupportLanguage()
    }

    override fun getPassportStatus(): Observable<Profile> {
        return requestService.getAccountInfo()
    }

}
