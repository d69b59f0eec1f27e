/*
 * Base activity for load-content-error screens that binds views and listens to the presenter's
 * event bus. onCreate subscribes so each bus event reaches busEvent on the main thread, onDestroy
 * disposes that subscription, and onResume stores the activity as the application's current one.
 */
package com.hb.lib.ui.lce

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View

import butterknife.ButterKnife

import com.hb.lib.mvp.lce.MvpLceActivity
import com.hb.lib.mvp.lce.MvpLceContract
import com.hb.lib.ui.HBMvpPresenter

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import timber.log.Timber

import vn.com.quadeno.vcloudcam.app.App

@SuppressLint("Registered")
abstract class HBMvpLceActivity<CV : View, M, P : MvpLceContract.Presenter> : MvpLceActivity<CV, M, P>() {

    override fun createPresenter(): P {
        return presenter
    }

    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ButterKnife.bind(this)
        // Clearing first avoids a second subscription, and the presenter must be an HBMvpPresenter
        // or the cast below throws.
        disposables.clear()
        // Forward every event posted on the presenter's bus to busEvent on the main thread
        disposables.addAll((presenter as HBMvpPresenter<*>).rxBus.observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::busEvent))
    }


    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }

    /**
     * The default handler only logs the event's class name, and subclasses override it to react to
     * events.
     */
    open fun busEvent(obj: Any) {
        Timber.d("%s", obj.javaClass.name)
    }

    override fun onResume() {
        super.onResume()
        App.instance.currentActivity = this
    }
}
