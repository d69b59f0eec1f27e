package vn.com.quadeno.vcloudcam.data.repository

import io.reactivex.Observable

/**
 * Every call returns an untyped Observable. Subscribers cast the emitted item to whatever the
 * implementation produces.
 */
interface PassportRepository {
    fun login2(account: String, password: String): Observable<*>
    fun loginWithRemember(account: String, password: String, rememberme: Boolean): Observable<*>
    fun getPassportStatus(): Observable<*>
    fun getUserInfo(): Observable<*>
    fun register(account: String): Observable<*>
    fun requestPasswordReset(keyword: String): Observable<*>
    fun refreshToken(): Observable<*>
    fun verifyAccount(otpKey: String): Observable<*>
    fun logout(): Observable<*>
}
