/*
 * Retrofit implementation of ILogger: each call posts the action and uuids as a LogParams body,
 * with the time as a query parameter, on an io thread without waiting for the reply.
 */
package vn.com.quadeno.vcloudcam.utils.logger

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url
import timber.log.Timber
import vn.com.quadeno.vcloudcam.app.App
import vn.com.quadeno.vcloudcam.data.api.request.LogParams

/**
 * Sends each log to the core logging endpoint in the background; a failure is only logged.
 */
class AppLogger(retrofit: Retrofit) : ILogger {
    interface RequestService {
        @POST
        fun log(@Url url: String = App.getCoreApiUrl() + "/logging", @Query("time") time: Long, @Body body: LogParams): Observable<Any>
    }

    private val service = retrofit.create(RequestService::class.java)

    /**
     * A null uuids is sent as an empty string; the subscription is not kept, so it cannot be
     * cancelled.
     */
    override fun log(action: String, uuids: String?, time: Long) {
        service.log(time = time, body = LogParams(action, uuids ?: ""))
            .subscribeOn(Schedulers.io())
            .subscribe({ }, { Timber.e(it) })
    }
}
