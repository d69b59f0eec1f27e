/*
 * Declares the account and session operations, each as an Observable: login, registration,
 * password reset, language lookup, OTP verification and logout.
 */
package vn.com.quadeno.vcloudcam.data.repository

import io.reactivex.Observable
import vn.com.quadeno.vcloudcam.data.entity.LanguageKey
import vn.com.quadeno.vcloudcam.data.entity.Passport
import vn.com.quadeno.vcloudcam.data.entity.Profile

/**
 * Every call returns an Observable of what the implementation produces.
 */
interface PassportRepository {
    fun login2(account: String, password: String): Observable<Any>
    /**
     * Unlike login2, which emits Any, this login also takes the rememberme flag and emits a typed
     * Passport.
     */
    fun loginWithRemember(account: String, password: String, rememberme: Boolean): Observable<Passport>
    fun getPassportStatus(): Observable<Profile>
    fun getUserInfo(): Observable<String>
    fun register(account: String): Observable<Any>
    fun requestPasswordReset(keyword: String): Observable<String>
    fun getSupportLanguage(): Observable<List<LanguageKey>>
    fun verifyAccount(otpKey: String): Observable<Passport>
    fun logout(): Observable<String>
}
