/*
 * Base Dagger activity that inflates layoutId, binds views and listens to the app-wide RxBus on
 * the main thread. On first creation only, it places the fragment from createInitialFragment in
 * fragment_container. Subclasses react to bus events by overriding busEvent, and the subscription
 * lasts from onCreate until onDestroy clears it. Lifting a finger outside the focused EditText
 * hides the keyboard, and each resume registers the activity as the app's current one.
 */
package com.hb.lib.ui

import android.os.Bundle
import android.view.MotionEvent
import android.widget.EditText
import androidx.fragment.app.Fragment
import butterknife.ButterKnife
import com.hb.lib.RxBus
import com.hb.lib.utils.KeyboardUtils
import dagger.android.support.DaggerAppCompatActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import vn.com.quadeno.vcloudcam.app.App
import vn.com.quadeno.vcloudcam.R

abstract class HBActivity : DaggerAppCompatActivity() {
    /**
     * Assigned in onCreate from the application component; because it is lateinit, reading it
     * earlier throws.
     */
    lateinit var rxBus: RxBus
    private val disposables = CompositeDisposable()

    open fun busEvent(obj: Any) {
        Timber.d("%s", obj.javaClass.name)
    }

    protected abstract val layoutId: Int

    open fun createInitialFragment(): Fragment? {
        return null
    }

    fun addFragment(fragment: Fragment?) {
        addFragmentToContainer(fragment, R.id.fragment_container)
    }

    fun addFragmentToContainer(fragment: Fragment?, containerId: Int) {
        // The fragment's class name is its tag, so at most one fragment of a given class is added
        // this way. A second call with the same class is skipped even for another container, and a
        // null fragment does nothing.
        if (fragment != null && null == supportFragmentManager.findFragmentByTag(fragment.javaClass.name)) {
            val fragmentManager = supportFragmentManager
            val transaction = fragmentManager.beginTransaction()
            transaction.replace(containerId, fragment, fragment.javaClass.name)
            transaction.commit()
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // The base dispatch runs first, so currentFocus below reflects any focus change caused by
        // the touch itself.
        val ret = super.dispatchTouchEvent(ev)
        if (currentFocus is EditText) {
            val view = currentFocus
            val loc = IntArray(2)
            view!!.getLocationOnScreen(loc)
            // Converts the raw screen position into the view's parent coordinates so it can be
            // compared with left, right, top and bottom. For a view with left 20 drawn at screen x
            // 120, a touch at rawX 150 gives x = 50.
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
        // The layout must be set before the findViewById and ButterKnife calls below can find
        // views.
        setContentView(layoutId)

        KeyboardUtils.setupHideKeyboardOnTouch(findViewById(android.R.id.content))
        rxBus = App.instance.appComponent.getRxBus()
        ButterKnife.bind(this)

        // Bus
        disposables.clear()
        disposables.addAll(rxBus.observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { event ->
                    busEvent(event)
                })
        // On recreation the fragment manager restores earlier fragments, so only a fresh start
        // adds the initial one; a null from createInitialFragment adds nothing.
        if (null == savedInstanceState) {
            addFragment(createInitialFragment())
        }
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
