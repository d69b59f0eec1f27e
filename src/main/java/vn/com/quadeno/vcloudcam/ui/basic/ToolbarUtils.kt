/*
 * Sets up a shared toolbar layout: a title text view, two left image buttons and three right image
 * buttons, all found inside the toolbar view that is passed in. Each setup method first hides the
 * right buttons, then shows, tints and wires only as many as icons were given, so a later call on
 * the same toolbar undoes what an earlier call showed. setupToolbar is a one-button front end to
 * setupToolbarButtons. setupSimpleToolbar finds the left buttons by fixed id and has no disabled
 * state.
 */
package vn.com.quadeno.vcloudcam.ui.basic

import android.graphics.PorterDuff
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import vn.com.quadeno.vcloudcam.R
import vn.com.quadeno.vcloudcam.utils.AppUtils

internal object ToolbarUtils {
    /**
     * Exposes the singleton to Java callers as a plain static field named instance.
     */
    @JvmField val instance = this
    /**
     * Shows a single left button only when onClick is given. With a null onClick both left buttons
     * stay hidden and iconRes is ignored. No right icons are passed, so all three right buttons
     * end up hidden.
     */
    fun setupToolbar(
        toolbar: View,
        title: String = "",
        visible: Boolean = true,
        iconRes: Int = R.drawable.ic_button_back,
        onClick: View.OnClickListener? = null,
        onTouch: View.OnTouchListener? = null
    ) {
        if (onClick!=null)
            setupToolbarButtons(
                toolbar,
                title,
                visible,
                listOf(iconRes),
                listOf(onClick),
                true,
                false,
                null,
                null,
                onTouch
            )
        else
            setupToolbarButtons(
                toolbar,
                title,
                visible,
                null,
                null,
                true,
                false,
                null,
                null,
                onTouch
            )
    }

    /**
     * leftIcons may hold at most two entries and rightIcons at most three. Each listener list must
     * be at least as long as its icon list, because both are read with the icon index. Buttons on
     * a side are configured only when both its icon list and its listener list are non-null.
     */
    fun setupToolbarButtons(
        toolbar: View,
        title: String = "",
        visible: Boolean,
        leftIcons: List<Int>? = null,
        leftListeners: List<View.OnClickListener>? = null,
        rightVisible: Boolean = true,
        rightDisabled: Boolean = false,
        rightIcons: List<Int>? = null,
        rightListeners: List<View.OnClickListener>? = null,
        onTouch: View.OnTouchListener? = null
    ) {
        val titleTv = toolbar.findViewById<TextView>(R.id.text_view_toolbar_title)
        titleTv.text = title

        // Left buttons are looked up by name and hidden until configured
        val leftBtns = Array(2) {
            // it runs over 0 and 1, so the names resolve to button_toolbar_left_01 and
            // button_toolbar_left_02. with returns the view itself, so the array holds the
            // buttons.
            with(toolbar.findViewById<ImageView>(AppUtils.getResourceId(toolbar.context,"button_toolbar_left_0${it + 1}", "id"))) {
                visibility = View.GONE
                this
            }
        }
        if (leftIcons!=null && leftListeners!=null) {
            for (i in leftIcons.indices) {
                with(leftBtns[i]) {
                    // With visible false the buttons still get their icon and listeners but stay
                    // GONE.
                    visibility = if (visible) View.VISIBLE else View.GONE
                    setImageResource(leftIcons[i])
                    setOnClickListener(leftListeners[i])
                    setOnTouchListener(onTouch)
                }
            }
        }

        // The three right slots get the same reset. For example, two right icons show _01 and _02
        // and leave _03 hidden.
        val rightBtns = Array(3) {
            with(toolbar.findViewById<ImageView>(AppUtils.getResourceId(toolbar.context,"button_toolbar_right_icon_0${it + 1}", "id"))) {
                visibility = View.GONE
                this
            }
        }

        if (rightIcons!=null && rightListeners!=null) {
            for (i in rightIcons.indices) {
                with(rightBtns[i]) {
                    visibility = if (rightVisible) View.VISIBLE else View.GONE
                    setImageResource(rightIcons[i])
                    // A disabled button is tinted with button_disable, its click is replaced by a
                    // no-op, and it gets no touch listener.
                    if (rightDisabled) {
                        setColorFilter(toolbar.resources.getColor(R.color.button_disable), PorterDuff.Mode.SRC_IN)
                        setOnClickListener { doNothing(it) }
                    } else {
                        // Clears any tint that an earlier disabled setup left on this reused view.
                        setColorFilter(null)
                        setOnClickListener(rightListeners[i])
                        setOnTouchListener(onTouch)
                    }
                }
            }
        }
    }

    /**
     * Unlike the other methods, this one always configures the first left button, even when
     * onClick is null, and always hides the second.
     */
    fun setupSimpleToolbar(
        toolbar: View,
        title: String = "",
        visible: Boolean = true,
        iconRes: Int = R.drawable.ic_button_back,
        onClick: View.OnClickListener? = null,
        rightVisible: Boolean = true,
        rightIcons: List<Int>? = null,
        rightListeners: List<View.OnClickListener>? = null,
        onTouch: View.OnTouchListener? = null
    ) {
        val titleTv = toolbar.findViewById<TextView>(R.id.text_view_toolbar_title)
        val leftBtn1 = toolbar.findViewById<ImageView>(R.id.button_toolbar_left_01)
        val leftBtn2 = toolbar.findViewById<ImageView>(R.id.button_toolbar_left_02)

        titleTv.text = title

        with(leftBtn1) {
            visibility = if (visible) View.VISIBLE else View.GONE
            setOnClickListener(onClick)
            setOnTouchListener(onTouch)
            setImageResource(iconRes)
        }

        with(leftBtn2) {
            visibility = View.GONE
        }

        val rightBtns = Array(3) {
            with(toolbar.findViewById<ImageView>(AppUtils.getResourceId(toolbar.context,"button_toolbar_right_icon_0${it + 1}", "id"))) {
                visibility = View.GONE
                this
            }
        }

        if (rightIcons!=null && rightListeners!=null) {
            for (i in rightIcons.indices) {
                with(rightBtns[i]) {
                    visibility = if (rightVisible) View.VISIBLE else View.GONE
                    setImageResource(rightIcons[i])
                    setOnClickListener(rightListeners[i])
                    setOnTouchListener(onTouch)
                }
            }
        }
    }

    // Click handler for disabled buttons: swallows the click
    private fun doNothing(view: View) {
    }
}
