/*
 * Turns a joystick, zoom and pan buttons and a playback button into calls on an OnActionListener.
 * It maps each input to a numeric pan code or a zoom/touch-up callback. Press-and-release buttons
 * report only finger down and finger up. Playback clicks go through a 500 ms block flag that a
 * Handler clears.
 */
package vn.com.quadeno.vcloudcam.ui.main

import android.os.Handler
import android.view.MotionEvent
import android.view.View
import android.widget.ImageButton

import butterknife.BindView
import butterknife.OnClick
import butterknife.OnTouch

import com.hb.uiwidget.recyclerview.BaseViewHolder
import com.zerokol.views.joystickView.JoystickView

import vn.com.quadeno.vcloudcam.R
import vn.com.quadeno.vcloudcam.app.App

/**
 * The bind data is ignored, because bind only attaches the joystick listener.
 */
class GroupControlViewHolder(itemView: View,
                             private val listener: OnActionListener) : BaseViewHolder<Any>(itemView) {

    @BindView(R.id.joystickView)
    lateinit var joystick: JoystickView

    /**
     * While true, playback taps are dropped, so rapid repeated clicks produce one onPlayback per
     * 500 ms window.
     */
    private var clickBlocked = false
    private val handler = Handler()

    override fun bind(data: Any) {
        joystick.setOnJoystickMoveListener(
                { angle, strength, direction ->
                    when (direction) {
                        // Joystick directions 1 to 8 become pan codes 6, 7 and then 0 to 5, and
                        // any other direction sends 8. So direction 3 sends 0 like the top button,
                        // 5 sends 2 like the right button, 7 sends 4 like the bottom button, and 1
                        // sends 6 like the left button.
                        1 -> listener.onPanDirection(6, null, null)
                        2 -> listener.onPanDirection(7, null, null)
                        3 -> listener.onPanDirection(0, null, null)
                        4 -> listener.onPanDirection(1, null, null)
                        5 -> listener.onPanDirection(2, null, null)
                        6 -> listener.onPanDirection(3, null, null)
                        7 -> listener.onPanDirection(4, null, null)
                        8 -> listener.onPanDirection(5, null, null)
                        else -> listener.onPanDirection(8, null, null)
                    }
                },
                100)
    }

    /**
     * Returning true on ACTION_DOWN keeps the later events of the gesture coming, so the matching
     * ACTION_UP reaches onTouchUp. Other actions such as moves return false and are not consumed.
     */
    @OnTouch(R.id.button_zoom_out)
    fun zoomOut(v: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            listener.onZoomOutDown(v, event)
        } else if (event.action == MotionEvent.ACTION_UP){
            listener.onTouchUp(v, event)
        } else {
            return false
        }
        return true
    }

    @OnTouch(R.id.button_zoom_in)
    fun onZoomIn(v: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            listener.onZoomInDown(v, event)
            App.instance.getCurrentActivity()
        } else if (event.action == MotionEvent.ACTION_UP){
            listener.onTouchUp(v, event)
        } else {
            return false
        }
        return true
    }

    /**
     * One handler serves all four pan buttons and picks the code by view id: left 6, right 2, top
     * 0, bottom 4. On release it sends onTouchUp for any of them.
     */
    @OnTouch(R.id.button_pan_left, R.id.button_pan_right, R.id.button_pan_top, R.id.button_pan_bottom)
    fun pan(view: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            when (view.id) {
                R.id.button_pan_left -> listener.onPanDirection(6, view, event)
                R.id.button_pan_right -> listener.onPanDirection(2, view, event)
                R.id.button_pan_top -> listener.onPanDirection(0, view, event)
                R.id.button_pan_bottom -> listener.onPanDirection(4, view, event)
                else -> {
                }
            }
            if (view is ImageButton) {
            }
        } else if (event.action == MotionEvent.ACTION_UP) {
            listener.onTouchUp(view, event)
            if (view is ImageButton) {
            }
        } else {
            return false
        }
        return true
    }

    fun setClickBlocked(blocked: Boolean) {
        this.clickBlocked = blocked
    }

    /**
     * The block is set right after onPlayback and cleared by a delayed post, so a second click
     * inside 500 ms does nothing.
     */
    @OnClick(R.id.button_playback)
    fun playback() {
        if (!clickBlocked) {
            listener.onPlayback()
            clickBlocked = true
            handler.postDelayed(
                    object : Runnable {
                        override fun run() {
                            setClickBlocked(false)
                        }
                    },
                    500)
        }
    }

    /**
     * Joystick moves pass null view and event to onPanDirection, so implementers must accept nulls
     * there. Button presses pass the real ones.
     */
    interface OnActionListener {
        fun onPanDirection(panDirection: Int, v: View?, event: MotionEvent?)

        fun onZoomInDown(view: View, event: MotionEvent)

        fun onZoomOutDown(view: View, event: MotionEvent)

        fun onTouchUp(v: View, event: MotionEvent)

        fun onPlayback()
    }

    companion object
}
