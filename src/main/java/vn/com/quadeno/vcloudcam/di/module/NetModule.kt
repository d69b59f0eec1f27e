/*
 * Provides the app's HTTP stack to Dagger as singletons: Gson, a disk cache, a header interceptor
 * built from the Context and DataManager, an OkHttpClient combining cache and interceptor, and a
 * Retrofit with RxJava2 call adapters on top of that client. Each object is created at most once
 * per component and shared by its consumers.
 */
package vn.com.quadeno.vcloudcam.di.module

import android.content.Context

import com.google.gson.Gson

import dagger.Module
import dagger.Provides

import java.io.File

import javax.inject.Singleton

import okhttp3.Cache
import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

import vn.com.quadeno.vcloudcam.app.App
import vn.com.quadeno.vcloudcam.data.DataManager
import vn.com.quadeno.vcloudcam.utils.http.HttpHeaderInterceptor

/**
 * Every request names its whole address with @Url, so the base URL only has to be valid. The
 * scalars converter comes before Gson so that Observable<String> endpoints get the raw body.
 */
@Module
class NetModule {

    @Provides
    @Singleton
    fun provideGson(): Gson = Gson()

    /**
     * Cached responses live in an http folder under the app cache directory, capped at 10 × 1024 ×
     * 1024 = 10,485,760 bytes.
     */
    @Provides
    @Singleton
    fun provideHttpCache(context: Context): Cache = Cache(File(context.cacheDir, "http"), 10L * 1024 * 1024)

    @Provides
    @Singleton
    fun providesHttpHeaderInterceptor(context: Context, dataManager: DataManager): HttpHeaderInterceptor =
        HttpHeaderInterceptor(context, dataManager)

    @Provides
    @Singleton
    fun provideOkHttpClient(cache: Cache, interceptor: HttpHeaderInterceptor): OkHttpClient =
        OkHttpClient.Builder().cache(cache).addInterceptor(interceptor).build()

    /**
     * The host URL is read once, when the singleton is first built, and gets the trailing slash
     * Retrofit requires of a base URL.
     */
    @Provides
    @Singleton
    fun provideRetrofit(gson: Gson, okHttpClient: OkHttpClient): Retrofit = Retrofit.Builder()
        .baseUrl(App.getHostUrl() + "/")
        .client(okHttpClient)
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .addConverterFactory(ScalarsConverterFactory.create())
        .addConverterFactory(GsonConverterFactory.create(gson))
        .build()
}
