/*
 * Draws a drawable divider after each child of a RecyclerView and reserves room for it.
 * getItemOffsets adds the drawable's intrinsic height below each item in vertical mode, or its
 * intrinsic width to the right otherwise. onDraw paints the bars into that space: horizontal bars
 * for a vertical list and vertical bars otherwise. The last attached child gets no drawn bar
 * unless setIncludeLastDivider(true) is called.
 */
package com.hb.uiwidget.recyclerview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView

class DividerItemDecoration : RecyclerView.ItemDecoration {

    private var divider: Drawable? = null
    private var orientation: Int = 0
    private val bounds = Rect()
    private var includeLastDivider = false

    constructor(context: Context, orientation: Int, drawableRes: Int) {
        divider = ContextCompat.getDrawable(context, drawableRes)
        setOrientation(orientation)
    }

    /**
     * Each bar's bottom edge is the child's decorated bottom, margins included, shifted by
     * translationY so the bar follows move animations. For example, a child ending at 300 with a
     * 2px drawable gets a bar from 298 to 300.
     */
    private fun drawHorizontal(canvas: Canvas, parent: RecyclerView) {
        canvas.save()
        val left: Int
        val right: Int
        // With clipToPadding, the bars span only the padded area and are clipped to it. Otherwise
        // they span the full width.
        if (parent.clipToPadding) {
            left = parent.paddingLeft
            right = parent.width - parent.paddingRight
            canvas.clipRect(
                left,
                parent.paddingTop,
                right,
                parent.height - parent.paddingBottom
            )
        } else {
            left = 0
            right = parent.width
        }

        // Leaves out the last attached child unless includeLastDivider is set. With no children
        // the count is -1, and the loop does not run.
        val childCount = parent.childCount -
                if (includeLastDivider) 0 else 1
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            parent.getDecoratedBoundsWithMargins(child, bounds)
            val bottom = bounds.bottom +
                    Math.round(ViewCompat.getTranslationY(child))
            val top = bottom - divider!!.intrinsicHeight
            divider!!.setBounds(left, top, right, bottom)
            divider!!.draw(canvas)
        }
        canvas.restore()
    }

    /**
     * Mirror of drawHorizontal for horizontal lists: a vertical bar ends at each child's right
     * edge, shifted by translationX.
     */
    private fun drawVertical(canvas: Canvas, parent: RecyclerView) {
        canvas.save()
        val top: Int
        val bottom: Int
        if (parent.clipToPadding) {
            top = parent.paddingTop
            bottom = parent.height - parent.paddingBottom
            canvas.clipRect(
                parent.paddingLeft, top,
                parent.width - parent.paddingRight, bottom
            )
        } else {
            top = 0
            bottom = parent.height
        }

        val childCount = parent.childCount -
                if (includeLastDivider) 0 else 1
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            parent.layoutManager!!
                .getDecoratedBoundsWithMargins(child, bounds)
            val right = bounds.right +
                    Math.round(ViewCompat.getTranslationX(child))
            val left = right - divider!!.intrinsicWidth
            divider!!.setBounds(left, top, right, bottom)
            divider!!.draw(canvas)
        }
        canvas.restore()
    }

    override fun getItemOffsets(
        outRect: Rect, view: View,
        parent: RecyclerView, state: RecyclerView.State
    ) {
        if (orientation == VERTICAL) {
            outRect.set(0, 0, 0, divider!!.intrinsicHeight)
        } else {
            outRect.set(0, 0, divider!!.intrinsicWidth, 0)
        }
    }

    // Draws the dividers for the current orientation
    override fun onDraw(
        canvas: Canvas, parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // drawVertical dereferences the layout manager, so drawing stops without one.
        if (parent.layoutManager == null) {
            return
        }
        if (orientation == VERTICAL) {
            drawHorizontal(canvas, parent)
        } else {
            drawVertical(canvas, parent)
        }
    }

    /**
     * Accepts only 0 or 1, the values of RecyclerView's HORIZONTAL and VERTICAL. Anything else
     * makes require throw IllegalArgumentException.
     */
    fun setOrientation(orientation: Int) {
        require(orientation == HORIZONTAL || orientation == VERTICAL) { "Invalid orientation. It should be either HORIZONTAL or VERTICAL" }
        this.orientation = orientation
    }

    fun setIncludeLastDivider(includeLastDivider: Boolean) {
        this.includeLastDivider = includeLastDivider
    }

    companion object {

        private val ATTRS = intArrayOf(android.R.attr.listDivider)

        private val HORIZONTAL = 0

        private val VERTICAL = 1
    }
}
