package com.hb.lib.mvp.base

import java.lang.ref.WeakReference

/**
 * Keeps only a weak reference to its view; the lifecycle hooks are empty and meant to be
 * overridden.
 */
open class MvpBasePresenter<V : MvpContract.View> : MvpContract.Presenter {

    /**
     * Weak reference to the attached view
     */
    private var viewRef: WeakReference<MvpContract.View>? = null
    /**
     * The [view] that is attached to this Presenter.
     *
     * @return The [view] that is attached to this Presenter; throws when no [view] is
     * attached.
     *
     * @see MvpContract.Presenter.attachView
     */
    open val view: V
        get() {
            return viewRef!!.get() as V
        }

    override fun attachView(view: MvpContract.View) {
        // Replaces any earlier view; the weak reference does not keep the view reachable.
        viewRef = WeakReference(view)
    }

    /**
     * Checks if view has been attached.
     */
    open val isViewAttached: Boolean
        get() = viewRef != null && viewRef!!.get() != null


    override fun onResume() {

    }

    override fun pause() {

    }

    override fun onDestroy() {

    }
}
