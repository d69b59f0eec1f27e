/*
 * MVP base activity that binds views, subscribes to the RxBus held by its presenter and routes
 * every event to busEvent on the main thread. The subscription is cleared in onDestroy. Like the
 * plain base activity, it hides the keyboard on touches outside the focused EditText and registers
 * itself as the current activity on resume.
 */
package com.hb.lib.ui

import android.os.Bundle
import android.view.MotionEvent
import android.widget.EditText
import butterknife.ButterKnife
import com.hb.lib.mvp.base.MvpActivity
import com.hb.lib.mvp.base.MvpContract
import com.hb.lib.utils.KeyboardUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import vn.com.quadeno.vcloudcam.app.App

abstract class HBMvpActivity<P : MvpContract.Presenter> : MvpActivity<P>() {
    private val disposables = CompositeDisposable()
    override fun createPresenter(): P {
        return presenter
    }

    open fun busEvent(obj: Any) {}

    // Actions
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val ret = super.dispatchTouchEvent(ev)
        if (currentFocus is EditText) {
            val view = currentFocus
            val loc = IntArray(2)
            view!!.getLocationOnScreen(loc)
            // Raw screen position plus the view's left and top, minus its on-screen origin, gives
            // a point in the parent's coordinates for the bounds check below.
            val x = ev.rawX + view.left - loc[0]
            val y = ev.rawY + view.top - loc[1]

            // hide the keyboard when the touch ends outside the focused EditText
            if (ev.action == MotionEvent.ACTION_UP && (x < view.left || x >= view.right || y < view.top || y > view.bottom)) {
                KeyboardUtils.hideKeyboardFromView(view)
            }
        }
        return ret
    }

    /* Lifecycle Method */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ButterKnife.bind(this)

        // Bus
        disposables.clear()
        // The presenter must be an HBMvpPresenter whose rxBus is already injected when
        // super.onCreate returns. Otherwise the cast or the lateinit read throws.
        disposables.addAll((presenter as HBMvpPresenter<*>).rxBus
                .observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { event -> busEvent(event) })
    }

    override fun onDestroy() {
        disposables.clear() // RxBus

        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        App.instance.setCurrentActivity(this)
    }
}
