/*
 * Supplies the process-wide singleton bindings for the root component. Most of them trace back to
 * the Application given to the constructor: that Application is the Context binding, and
 * preferences, cache, data manager and notification helper are built from that Context. Because
 * every method is @Singleton, each binding is created once and then shared by every injection
 * site.
 */
package vn.com.quadeno.vcloudcam.di.module

import android.app.Application
import android.content.Context

import com.google.gson.Gson
import com.hb.lib.RxBus

import dagger.Module
import dagger.Provides

import io.reactivex.disposables.CompositeDisposable

import java.io.File

import javax.inject.Singleton

import retrofit2.Retrofit

import vn.com.quadeno.vcloudcam.app.NotificationHelper
import vn.com.quadeno.vcloudcam.data.AppDataManager
import vn.com.quadeno.vcloudcam.data.DataManager
import vn.com.quadeno.vcloudcam.data.cache.AppCache
import vn.com.quadeno.vcloudcam.data.cache.ICache
import vn.com.quadeno.vcloudcam.data.pref.AppPreferenceHelper
import vn.com.quadeno.vcloudcam.data.pref.PreferenceHelper
import vn.com.quadeno.vcloudcam.utils.logger.AppLogger
import vn.com.quadeno.vcloudcam.utils.logger.ILogger

@Module
class AppModule(private val app: Application) {

    /**
     * Dagger resolves the PreferenceHelper and ICache bindings below before building this, so the
     * data manager shares the same singleton instances that any other consumer gets.
     */
    @Provides
    @Singleton
    fun providesDataManager(ctx: Context, prefs: PreferenceHelper, cache: ICache): DataManager = AppDataManager(ctx, prefs, cache)

    /**
     * A single container is shared by every holder. In RxJava, once it is disposed, anything added
     * later is disposed at once, for every holder.
     */
    @Provides
    @Singleton
    fun providesCompositeDisposable(): CompositeDisposable = CompositeDisposable()

    @Provides
    @Singleton
    fun providesContext(): Context = app

    @Provides
    @Singleton
    fun providesPreferences(context: Context, gson: Gson): PreferenceHelper = AppPreferenceHelper(context, gson)


    @Provides
    @Singleton
    fun providesCache(ctx: Context): ICache = AppCache(ctx)

    /**
     * No method in this module provides Retrofit, so another module on the component has to supply
     * it.
     */
    @Provides
    @Singleton
    fun providesLogger(retrofit: Retrofit): ILogger = AppLogger(retrofit)

    @Provides
    @Singleton
    fun providesRxBus(): RxBus = RxBus()

    /**
     * This is an unqualified File binding, so any File injected from this graph is the
     * application's cache directory.
     */
    @Provides
    @Singleton
    fun providesCacheDir(): File = app.cacheDir

    @Provides
    @Singleton
    fun providesNotificationHelper(context: Context): NotificationHelper = NotificationHelper(context)
}
