/*
 * Declares the Retrofit contracts for account calls against the core API, plus a local contract
 * for saving and reading the Passport. Each default URL is a Kotlin default argument, so it is
 * built from App.getCoreApiUrl() at call time, only when the caller leaves the url argument out.
 * Login, OTP and logout calls return the response body as an Observable of String. No call here
 * touches LocalStorage.
 */
package vn.com.quadeno.vcloudcam.data.store.passport

import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import retrofit2.http.Url
import vn.com.quadeno.vcloudcam.app.App
import vn.com.quadeno.vcloudcam.data.api.request.PassportParams
import vn.com.quadeno.vcloudcam.data.entity.ChangePasswordBody
import vn.com.quadeno.vcloudcam.data.entity.LanguageKey
import vn.com.quadeno.vcloudcam.data.entity.Passport
import vn.com.quadeno.vcloudcam.data.entity.Profile
import vn.com.quadeno.vcloudcam.di.scope.SpecificTimeout

interface PassportStore {
    /**
     * Retrofit turns these methods into HTTP calls, each resolved against the url argument. A
     * request starts only when the returned Observable is subscribed.
     */
    interface RequestService {
        @GET
        fun getAccountInfo(
            @Url url: String =
            "${App.getCoreApiUrl()}/accounts"
        ): Observable<Profile>

        /**
         * Sends the PassportParams as the request body.
         */
        @POST
        fun login(
            @Url url: String =
            "${App.getCoreApiUrl()}/accounts/authenticate",
            @Body params: PassportParams
        ): Observable<String>

        /**
         * Passes secret and method as query parameters, so they appear in the request URL.
         */
        @GET
        fun requestOTP(
            @Url url: String =
            "${App.getCoreApiUrl()}/accounts/request-otp",
            @Query("secret") secret: String,
            @Query("method") method: String
        ): Observable<String>

        /**
         * The otp goes with the same secret used for requestOTP.
         */
        @GET
        fun confirmOTP(
            @Url url: String =
            "${App.getCoreApiUrl()}/accounts/confirm-otp",
            @Query("secret") secret: String,
            @Query("otp") otp: String
        ): Observable<String>

        /**
         * Has no default URL, so the caller must supply the full address and any query string.
         */
        @PUT
        fun updateAccount(
            @Url url: String
        ): Observable<Any>

        @PUT
        fun changePassword(
            @Url url: String,
            @Body body: ChangePasswordBody
        ): Observable<Any>

        /**
         * Carries a 5000 ms SpecificTimeout, as does logout below.
         */
        @SpecificTimeout(duration = 5000, unit = TimeUnit.MILLISECONDS)
        @POST
        fun logoutGoogle(
            @Url url: String =
            "${App.getCoreApiUrl()}/accounts/signout/google"
        ): Observable<String>

        @SpecificTimeout(duration = 5000, unit = TimeUnit.MILLISECONDS)
        @POST
        fun logout(
            @Url url: String =
            "${App.getCoreApiUrl()}/accounts/logout"
        ): Observable<String>

        /**
         * Has the shortest SpecificTimeout in this contract, at 3000 ms.
         */
        @SpecificTimeout(duration = 3000, unit = TimeUnit.MILLISECONDS)
        @GET
        fun getSupportLanguage(
            @Url url: String =
            "${App.getCoreApiUrl()}/accounts/language"
        ): Observable<List<LanguageKey>>
    }


    /**
     * Keeps the Passport locally. A null return means no Passport is stored.
     */
    interface LocalStorage {
        fun savePassport(passport: Passport)

        fun getPassport(): Passport?
    }
}
