/*
 * Sets item offsets so that sides on the list's outer edge get spacing and inner sides get
 * edgeSpacing. getItemOffsets resolves orientation and span count from the layout manager on first
 * use and caches them. It then finds the item's span size and span index and hands them to
 * applyOffsets. Four predicates decide which sides are outer, and their roles swap with
 * orientation: in a vertical list, top and bottom depend on the first and last row, while left and
 * right depend on the span index.
 */
package com.hb.uiwidget.recyclerview

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * A [RecyclerView.ItemDecoration] that allows defining the spacing of grid items in a
 * [RecyclerView]. Supports [LinearLayoutManager], [GridLayoutManager], and
 * [StaggeredGridLayoutManager] in both [LinearLayoutManager.HORIZONTAL] and
 * [LinearLayoutManager.VERTICAL] orientations.
 */
class ListSpacingDecoration(spacing: Int = 0, edgeSpacing: Int = 0) : RecyclerView.ItemDecoration() {

    // -1 until resolved from the layout manager
    private var orientation: Int = -1
    private var spanCount: Int = -1
    private var spacing: Int = spacing
    private var edgeSpacing: Int = edgeSpacing

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        // Resolved once and kept for the life of the decoration.
        if (orientation == -1) {
            orientation = getOrientation(parent)
        }

        if (spanCount == -1) {
            spanCount = getSpanCount(parent)
        }

        val totalCount = parent.layoutManager!!.getItemCount()
        val itemPosition = parent.getChildAdapterPosition(view)
        val itemSpanSize = getSpanSize(parent, itemPosition)
        // A staggered grid stores the real column in the view's layout params. Other managers fall
        // back to getSpanIndex.
        val itemSpanIndex = (view.layoutParams as? StaggeredGridLayoutManager.LayoutParams)?.spanIndex
            ?: getSpanIndex(parent, itemPosition)
        // With an unsupported manager the span count is -1, so the rect keeps the zero offsets set
        // by super.
        if (spanCount < 1) return

        applyOffsets(outRect, parent, totalCount, itemPosition, itemSpanSize, itemSpanIndex)
    }

    /**
     * GridLayoutManager is tested before LinearLayoutManager because it extends it. A staggered
     * grid is assumed to fill columns in order, so position 7 with 3 spans gives index 1.
     */
    protected fun getSpanIndex(parent: RecyclerView, position: Int): Int {
        val layoutManager = parent.layoutManager

        if (layoutManager is GridLayoutManager) {
            val spanSizeLookup = layoutManager.getSpanSizeLookup()
            return spanSizeLookup.getSpanIndex(position, spanCount)
        } else if (layoutManager is StaggeredGridLayoutManager) {
            // TODO: handle RTL
            return position % spanCount
        } else if (layoutManager is LinearLayoutManager) {
            return 0
        }

        return -1
    }

    /**
     * Only a grid's SpanSizeLookup can give sizes above 1. The value -1 marks an unsupported
     * manager.
     */
    protected fun getSpanSize(parent: RecyclerView, position: Int): Int {
        val layoutManager = parent.layoutManager

        if (layoutManager is GridLayoutManager) {
            val spanSizeLookup = layoutManager.getSpanSizeLookup()
            return spanSizeLookup.getSpanSize(position)
        } else if (layoutManager is StaggeredGridLayoutManager) {
            return 1
        } else if (layoutManager is LinearLayoutManager) {
            return 1
        }

        return -1
    }

    protected fun getOrientation(parent: RecyclerView): Int {
        val layoutManager = parent.layoutManager

        // A GridLayoutManager already matches the LinearLayoutManager branch, since it is a
        // subclass. Unknown managers count as vertical.
        return when (layoutManager) {
            is LinearLayoutManager -> layoutManager.getOrientation()
            is GridLayoutManager -> layoutManager.getOrientation()
            is StaggeredGridLayoutManager -> layoutManager.getOrientation()
            else -> VERTICAL
        }

    }

    protected fun getSpanCount(parent: RecyclerView): Int {
        val layoutManager = parent.layoutManager

        if (layoutManager is GridLayoutManager) {
            return layoutManager.getSpanCount()
        } else if (layoutManager is StaggeredGridLayoutManager) {
            return layoutManager.getSpanCount()
        } else if (layoutManager is LinearLayoutManager) {
            return 1
        }

        return -1
    }

    /**
     * In a horizontal list, the bottom is outer when the item's span reaches the last span; for
     * example, index 1 plus size 2 with 3 spans.
     */
    protected fun shouldOffsetBottom(parent: RecyclerView, totalCount: Int, position: Int, spanSize: Int, spanIndex: Int): Boolean {
        return if (orientation == VERTICAL) {
            val lastRow = position >= totalCount - spanCount
            isInLastRow(lastRow, parent, totalCount, position, spanIndex)
        } else {
            spanIndex + spanSize == spanCount
        }
    }

    /**
     * Sums span sizes from position back to 0, and the item is in the first row if they fit in one
     * row. With 3 spans of size 1, position 2 sums to 3 and qualifies.
     */
    protected fun isInFirstRow(candidate: Boolean, parent: RecyclerView, position: Int): Boolean {
        var first = 0
        if (candidate) {
            // Sum space needed to the first column
            var i = position
            while (i >= 0) {
                // Get span size for next item
                val span = getSpanSize(parent, i)
                // Increase by spanSize
                first += span
                --i
            }
        }

        return candidate && first <= spanCount
    }

    /**
     * Compares the span sizes from position to the end with the spans left in its row. For
     * example, with 10 items and 3 spans: position 9 at index 0 sums to 1 ≤ 3 and is in the last
     * row, while position 8 at index 2 sums to 2 > 1 and is not.
     */
    protected fun isInLastRow(candidate: Boolean, parent: RecyclerView, totalCount: Int, position: Int, spanIndex: Int): Boolean {
        var last = 0
        // If item in last row
        if (candidate) {
            // Sum space needed from position to end
            var i = position
            while (i < totalCount) {
                val span = getSpanSize(parent, i)
                last += span
                ++i
            }
        }

        return candidate && last <= spanCount - spanIndex
    }

    protected fun shouldOffsetLeft(parent: RecyclerView, totalCount: Int, position: Int, spanSize: Int, spanIndex: Int): Boolean {
        return if (orientation == VERTICAL) {
            spanIndex == 0 // TODO: handle RTL
        } else {
            position == 0 || isInFirstRow(position < spanCount, parent, position)
        }
    }

    protected fun shouldOffsetRight(parent: RecyclerView, totalCount: Int, position: Int, spanSize: Int, spanIndex: Int): Boolean {
        return if (orientation == VERTICAL) {
            spanIndex + spanSize == spanCount
        } else {
            val lastRow = position >= totalCount - spanCount
            isInLastRow(lastRow, parent, totalCount, position, spanIndex)
        }
    }

    protected fun shouldOffsetTop(parent: RecyclerView, totalCount: Int, position: Int, spanSize: Int, spanIndex: Int): Boolean {
        return if (orientation == VERTICAL) {
            position == 0 || isInFirstRow(position < spanCount, parent, position)
        } else {
            spanIndex == 0
        }
    }

    /**
     * Only outer sides are overwritten with spacing, so a single item in a one-span list gets
     * spacing on all four sides.
     */
    protected fun applyOffsets(outRect: Rect, parent: RecyclerView, totalCount: Int, position: Int, spanSize: Int, spanIndex: Int) {
        // Set a base spacing for every item
        outRect.top = edgeSpacing
        outRect.bottom = edgeSpacing
        outRect.left = edgeSpacing
        outRect.right = edgeSpacing

        // Add padding to RecyclerView if needed
        if (shouldOffsetTop(parent, totalCount, position, spanSize, spanIndex)) {
            outRect.top = spacing
        }
        if (shouldOffsetLeft(parent, totalCount, position, spanSize, spanIndex)) {
            outRect.left = spacing
        }
        if (shouldOffsetRight(parent, totalCount, position, spanSize, spanIndex)) {
            outRect.right = spacing
        }
        if (shouldOffsetBottom(parent, totalCount, position, spanSize, spanIndex)) {
            outRect.bottom = spacing
        }
    }

    companion object {

        private val VERTICAL = RecyclerView.VERTICAL
    }
}
