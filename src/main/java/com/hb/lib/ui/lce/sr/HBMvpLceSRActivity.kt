/*
 * Base activity for load-content-error screens that binds views and relays the presenter's event
 * bus to busEvent on the main thread from onCreate until onDestroy. It also overrides touch
 * dispatch for keyboard handling, and onResume records the activity as the application's current
 * one.
 */
package com.hb.lib.ui.lce.sr

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.MotionEvent
import android.widget.EditText

import butterknife.ButterKnife

import com.hb.lib.mvp.lce.MvpLceContract
import com.hb.lib.mvp.lce.sr.MvpLceSRActivity
import com.hb.lib.ui.HBMvpPresenter
import com.hb.lib.utils.KeyboardUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import timber.log.Timber

import vn.com.quadeno.vcloudcam.app.App

@SuppressLint("Registered")
abstract class HBMvpLceSRActivity<M, P : MvpLceContract.Presenter> : MvpLceSRActivity<M, P>() {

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

    open fun busEvent(obj: Any) {
        Timber.d("%s", obj.javaClass.name)
    }

    // Hides the keyboard when a touch ends outside the focused EditText
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // The event is dispatched first so views handle it as usual, and the check below never
        // changes the returned result.
        val ret = super.dispatchTouchEvent(ev)
        if (currentFocus is EditText) {
            val view = currentFocus!!
            val scrcoords = IntArray(2)
            view.getLocationOnScreen(scrcoords)
            // Converts raw screen coordinates into the field's parent coordinates: with the field
            // at screen x 100 and left 20, rawX 150 gives x 70, which is then compared against
            // left and right.
            val x = ev.rawX + view.left - scrcoords[0]
            val y = ev.rawY + view.top - scrcoords[1]

            if (ev.action == MotionEvent.ACTION_UP && (x < view.left || x >= view.right || y < view.top || y > view.bottom)) {
                KeyboardUtils.hideKeyboardFromView(view)
            }
        }
        return ret
    }

    override fun onResume() {
        super.onResume()
        App.instance.currentActivity = this
    }
}
