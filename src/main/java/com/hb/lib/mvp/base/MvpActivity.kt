/*
 * Base activity that wires a presenter into the activity lifecycle: onCreate sets the layout from
 * getLayoutId, builds the presenter with createPresenter and attaches the activity. Pause, resume
 * and destroy are forwarded to the presenter before the framework call. It also shows indefinite
 * Snackbar errors with a close action and long toasts, and, as a touch listener, plays one scale
 * animator on press and another on release or cancel.
 */
package com.hb.lib.mvp.base

import android.animation.AnimatorInflater
import android.app.Activity
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.Toast
import com.google.android.material.snackbar.Snackbar
import com.hb.lib.mvp.R
import dagger.android.support.DaggerAppCompatActivity

abstract class MvpActivity<P : MvpContract.Presenter> : DaggerAppCompatActivity(),
    MvpContract.View, View.OnTouchListener {

    private var snackbar: Snackbar? = null

    lateinit var presenter: P

    protected abstract fun getLayoutId(): Int

    protected abstract fun createPresenter(): P

    fun asActivity(): Activity = this

    val rootView: View
        get() = findViewById(android.R.id.content)


    /**
     * Shows [msg] in an indefinite [Snackbar], dismissing the previous one.
     * Without a [listener], the action just closes the [Snackbar].
     */

    open fun showErrorDialog(msg: String, listener: View.OnClickListener? = null) {

        // Only one Snackbar is kept: the previous one is dismissed before the field is replaced.
        snackbar?.dismiss()

        val onClick = listener ?: View.OnClickListener {
            // The lambda reads the field when clicked, so it dismisses the Snackbar created below.
            snackbar!!.dismiss()
        }

        snackbar = Snackbar.make(rootView, msg, Snackbar.LENGTH_INDEFINITE)
            .setAction(resources.getString(R.string.close_button), onClick)

        snackbar?.show()
    }

    fun showToast(msg: String) {

        Toast.makeText(this, msg, Toast.LENGTH_LONG)
            .show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        // presenter is lateinit, so it must be built here before the lifecycle forwarding below
        // touches it.
        presenter = createPresenter()
        presenter.attachView(this)
    }

    override fun onDestroy() {
        presenter.onDestroy()
        super.onDestroy()
    }

    override fun onPause() {
        presenter.pause()
        super.onPause()
    }

    override fun onResume() {
        presenter.onResume()
        super.onResume()
    }

    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        event?.apply {
            when (action) {
                MotionEvent.ACTION_DOWN -> touchDownAnimator(view)
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> touchUpAnimator(view)
            }
        }

        // Returning false leaves the event unconsumed, so the view's own click handling still
        // runs.
        return false
    }

    /**
     * Animation to handle the Touch
     */

    open fun touchDownAnimator(view: View?) {

        val scaleDownX = AnimatorInflater.loadAnimator(this, R.animator.increase_size)
        scaleDownX.setTarget(view)
        scaleDownX.start()
    }

    /**
     * Animation to handle the Touch
     */

    open fun touchUpAnimator(view: View?) {

        val scaleDownX = AnimatorInflater.loadAnimator(this, R.animator.normalize_size)
        scaleDownX.setTarget(view)
        scaleDownX.start()
    }
}
