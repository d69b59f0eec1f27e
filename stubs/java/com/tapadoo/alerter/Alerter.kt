/*
 * Stand-in for Tapadoo's Alerter (com.tapadoo.alerter), not served by any registry: a banner
 * shown over the top of an activity with a title, a text, a background colour and buttons. It
 * hides itself after the duration, on a sideways swipe when enabled, or on Alerter.hide(). One
 * banner shows at a time.
 */
package com.tapadoo.alerter

import android.app.Activity
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat

class Alerter private constructor(private val activity: Activity) {
    private val handler = Handler(Looper.getMainLooper())
    private val banner = LinearLayout(activity)
    private val title = TextView(activity)
    private val text = TextView(activity)
    private val buttons = LinearLayout(activity)
    private var duration = 3000L
    private var swipeToDismiss = false

    init {
        val pad = (16 * activity.resources.displayMetrics.density).toInt()
        banner.orientation = LinearLayout.VERTICAL
        banner.setPadding(pad, pad, pad, pad)
        banner.isClickable = true
        title.setTextColor(0xFFFFFFFF.toInt())
        title.textSize = 16f
        text.setTextColor(0xFFFFFFFF.toInt())
        buttons.gravity = Gravity.END
        banner.addView(title)
        banner.addView(text)
        banner.addView(buttons)
    }

    fun setDuration(milliseconds: Long): Alerter = apply { duration = milliseconds }

    fun setTitle(title: String): Alerter = apply { this.title.text = title }

    fun setTitleTypeface(typeface: Typeface): Alerter = apply { title.typeface = typeface }

    fun setText(text: String): Alerter = apply { this.text.text = text }

    fun setTextTypeface(typeface: Typeface): Alerter = apply { text.typeface = typeface }

    fun setBackgroundColorRes(colorResId: Int): Alerter =
        apply { banner.setBackgroundColor(ContextCompat.getColor(activity, colorResId)) }

    fun enableSwipeToDismiss(): Alerter = apply { swipeToDismiss = true }

    fun addButton(text: String, style: Int, onClick: View.OnClickListener): Alerter = apply {
        val button = Button(activity, null, 0, style)
        button.text = text
        button.setOnClickListener(onClick)
        buttons.addView(button)
    }

    /**
     * This stub adds the banner to the decor view and removes it again at once, with no slide-in
     * or slide-out animation. Tapadoo's Alerter animates the banner in and out.
     */
    fun show(): Alerter = apply {
        hide()
        val root = activity.window.decorView as ViewGroup
        root.addView(banner, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP))
        if (swipeToDismiss) {
            var downX = 0f
            banner.setOnTouchListener { v, event ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> downX = event.rawX
                    MotionEvent.ACTION_MOVE -> v.translationX = event.rawX - downX
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL ->
                        if (Math.abs(v.translationX) > v.width / 3) remove() else v.translationX = 0f
                }
                false
            }
        }
        current = this
        handler.postDelayed({ remove() }, duration)
    }

    private fun remove() {
        handler.removeCallbacksAndMessages(null)
        (banner.parent as? ViewGroup)?.removeView(banner)
        if (current === this) current = null
    }

    companion object {
        private var current: Alerter? = null

        @JvmStatic
        fun create(activity: Activity): Alerter = Alerter(activity)

        @JvmStatic
        val isShowing: Boolean
            get() = current != null

        @JvmStatic
        fun hide() {
            current?.remove()
        }
    }
}
