/*
 * Declares the application-wide Dagger graph as a singleton component. It is built from the
 * Android injection support module plus the app, network and activity-builder modules. It injects
 * the App and exposes the shared DataManager and RxBus to code that holds the component.
 */
package vn.com.quadeno.vcloudcam.di.component

import com.hb.lib.RxBus

import dagger.Component
import dagger.android.support.AndroidSupportInjectionModule

import javax.inject.Singleton

import vn.com.quadeno.vcloudcam.app.App
import vn.com.quadeno.vcloudcam.data.DataManager
import vn.com.quadeno.vcloudcam.di.module.AppModule
import vn.com.quadeno.vcloudcam.di.module.BuildersModule
import vn.com.quadeno.vcloudcam.di.module.NetModule

@Component(modules = arrayOf(AndroidSupportInjectionModule::class, AppModule::class, NetModule::class, BuildersModule::class))
@Singleton
interface AppComponent {
    fun inject(app: App)

    fun getDataManager(): DataManager

    fun getRxBus(): RxBus
}
