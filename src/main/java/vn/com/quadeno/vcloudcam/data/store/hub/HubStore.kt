/*
 * Declares the Retrofit hub endpoints. HubRepositoryImpl calls them with named arguments, so the
 * URL defaults apply, and App.getCoreApiUrl() is evaluated on each call.
 */
package vn.com.quadeno.vcloudcam.data.store.hub

import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import retrofit2.http.Url
import vn.com.quadeno.vcloudcam.app.App
import vn.com.quadeno.vcloudcam.data.entity.Hub

interface HubStore {
    interface LocalStorage {
    }

    interface RequestService {

        /**
         * The defaults ask for one page of at most 1000 hubs from offset 0. getHubs passes neither
         * value, so it never fetches past that page.
         */
        @GET
        fun getAllHubs(
            @Url url: String = App.getCoreApiUrl() + "/hubs",
            @Query("limit") limit: Int = 1_000,
            @Query("offset") offset: Int = 0
        ): Observable<List<Hub>>

        @POST
        fun addHub(@Url url: String = App.getCoreApiUrl() + "/hubs/setup", @Body hub: Hub): Observable<Hub>

        @PUT
        fun updateHub(@Url url: String = App.getCoreApiUrl() + "/hubs", @Body hub: Hub): Observable<String>

        /**
         * This endpoint has no default URL, so the caller must build the full address, as
         * HubRepositoryImpl does from the hub's ip.
         */
        @GET
        fun formatPartition(@Url url: String): Observable<String>

    }}
