/*
 * Vertical list layout manager that shrinks, and optionally fades, each child according to its
 * distance from the vertical centre after every layout and scroll. When scrolling stops, it
 * reports the largest child to a listener. onScrollStateChanged picks that child from the scales
 * written by updateItemScales.
 */
package com.hb.lib.ui

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class PickerLayoutManager protected constructor() : LinearLayoutManager(null) {
    interface OnScrollStopListener {
        fun onItemCentered(view: View)
    }

    private var scaleFactor = 0f
    private var scaleRange = 0f
    private var alphaEnabled = false
    private var stopListener: OnScrollStopListener? = null
    /**
     * With half-height h, a child at distance d from the centre gets scale 1 - scaleFactor *
     * min(d, scaleRange*h) / (scaleRange*h). For height 1000, scaleRange 0.5 and scaleFactor 0.3,
     * the range is 250, so d = 125 gives 0.85 and any d of 250 or more gives 0.7. A range of 0, as
     * with the initial scaleRange, leaves every scale at 1.
     */
    private fun updateItemScales() {
        val centreY = getHeight() / 2.0f
        val range = scaleRange * centreY

        // Apply transformation to each view (don't need recycler here, since we already have all the views anyway)
        for (i in 0 until getChildCount()) {
            val child: View = getChildAt(i)!!
            val childCentreY = (getDecoratedTop(child) + getDecoratedBottom(child)) / 2.0f
            // Determine distance from the centre as fraction of max possible scale range (clamped at 1.0)
            val scale = if (range == 0f) 1.0f else -1 * scaleFactor * Math.min(range, Math.abs(centreY - childCentreY)) / range + 1.0f

            // Apply scale to view
            child.setScaleX(scale)
            child.setScaleY(scale)
            if (alphaEnabled) {
                child.setAlpha(scale)
            }
        }
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State) {
        super.onLayoutChildren(recycler, state)
        updateItemScales()
    }

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        // Only an idle state with a listener set triggers the search. Because the comparison is
        // strict, the first child wins when scales tie.
        if (state == RecyclerView.SCROLL_STATE_IDLE && stopListener != null) {
            var index: Int = 0
            var currentMax: Float = 0F
            for (i in 0 until getChildCount()) {
                if (currentMax < getChildAt(i)!!.getScaleY()) {
                    currentMax = getChildAt(i)!!.getScaleY()
                    index = i
                }
            }
            stopListener!!.onItemCentered(getChildAt(index)!!)
        }
    }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        // Horizontal orientation returns 0, so no vertical scrolling happens. Otherwise scales are
        // recomputed after the base scroll has moved the children.
        return if (getOrientation() == RecyclerView.VERTICAL) {
            var scrolled = dy
            scrolled = super.scrollVerticallyBy(scrolled, recycler, state)
            updateItemScales()
            scrolled
        } else 0
    }
}
