package com.hb.uiwidget.recyclerview

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * Calls onLoadMore once when the threshold is crossed, then waits for the item count to grow
 * before it allows the next call.
 */
abstract class EndlessRecyclerViewListener : RecyclerView.OnScrollListener() {
    private var visibleThreshold = 0 // The minimum amount of items to have below your current scroll position before loading more.
    private var currentPage = 0 // The current offset index of data you have loaded
    private var previousTotalItemCount = 0 // The total number of items in the dataset after the last load
    private var loading = false // True if we are still waiting for the last set of data to load.
    // Sets the starting page index
    private var startingPageIndex = 0

    // item count limit
    private var itemCountLimit = 0

    // the layout manager type used to determine the right way to calculate last position
    private var layoutManagerType: LAYOUT_MANAGER_TYPE? = null

    // lastPositions will be used on StaggeredGridLayoutManager to store
    // last positions of elements
    private var lastPositions: IntArray? = null

    // if finished, don't load anymore
    private var finished = false

    // Define the supported LayoutManagers
    enum class LAYOUT_MANAGER_TYPE {
        LINEAR, GRID, STAGGERED_GRID
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        checkLoadMore(recyclerView)
    }

    protected fun getLastVisiblePosition(lastPositions: IntArray): Int {
        // An empty array returns Integer.MIN_VALUE.
        var max = Integer.MIN_VALUE
        for (pos in lastPositions) {
            if (pos > max) {
                max = pos
            }
        }
        return max
    }

    protected fun checkLoadMore(recyclerView: RecyclerView) {
        val layoutManager = recyclerView.layoutManager!!

        val visibleItemCount = layoutManager.getChildCount()
        val totalItemCount = layoutManager.getItemCount()


        // Returns before any state change while the total does not exceed itemCountLimit. With the
        // limit at 0, this skips an empty list.
        if (itemCountLimit >= totalItemCount)
            return

        // Resolved once from the first layout manager seen. GridLayoutManager is tested before
        // LinearLayoutManager because it is a subclass of it.
        if (layoutManagerType == null) {
            when (layoutManager) {
                is GridLayoutManager -> layoutManagerType = LAYOUT_MANAGER_TYPE.GRID
                is LinearLayoutManager -> layoutManagerType = LAYOUT_MANAGER_TYPE.LINEAR
                is StaggeredGridLayoutManager -> layoutManagerType = LAYOUT_MANAGER_TYPE.STAGGERED_GRID
                else -> throw RuntimeException("Unsupported LayoutManager used. Valid ones are LinearLayoutManager, GridLayoutManager and StaggeredGridLayoutManager")
            }
        }

        var lastVisibleItemPosition = 0
        when (layoutManagerType) {
            EndlessRecyclerViewListener.LAYOUT_MANAGER_TYPE.LINEAR -> lastVisibleItemPosition = (layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
            EndlessRecyclerViewListener.LAYOUT_MANAGER_TYPE.GRID -> {
                val gridLayoutManager = layoutManager as GridLayoutManager
                lastVisibleItemPosition = gridLayoutManager.findLastVisibleItemPosition()
                if (gridLayoutManager.findFirstVisibleItemPosition() == 0)
                    return
            }
            EndlessRecyclerViewListener.LAYOUT_MANAGER_TYPE.STAGGERED_GRID -> {
                val staggeredGridLayoutManager = layoutManager as StaggeredGridLayoutManager

                // Allocated on first use and reused on later scroll events.
                if (lastPositions == null)
                    lastPositions = IntArray(staggeredGridLayoutManager.getSpanCount())

                staggeredGridLayoutManager.findLastVisibleItemPositions(lastPositions!!)
                lastVisibleItemPosition = getLastVisiblePosition(lastPositions!!)
            }
            else -> throw NotImplementedError()
        }

        // While finished is true, no state changes and onLoadMore is never called.
        if (finished)
            return

        // If the total item count is zero and the previous isn't, assume the
        // list is invalidated and should be reset back to initial state
        if (totalItemCount < previousTotalItemCount) {
            currentPage = startingPageIndex
            previousTotalItemCount = totalItemCount
            if (totalItemCount == 0) {
                loading = true
            } else {
                loading = false
            }

            return
        }
        // If it’s still loading, we check to see if the dataset count has
        // changed, if so we conclude it has finished loading and update the current page
        // number and total item count.
        if (loading && totalItemCount > previousTotalItemCount) {
            loading = false
            previousTotalItemCount = totalItemCount
            currentPage++
        }

        // For example, a total of 40 with last visible position 37 gives 2.
        val itemsAfterLast = totalItemCount - lastVisibleItemPosition - 1

        // If it isn’t currently loading, we check to see if we have breached
        // the visibleThreshold and need to reload more data.
        // If we do need to reload some more data, we execute onLoadMore to fetch the data.
        if ((itemsAfterLast <= visibleThreshold || itemsAfterLast == 0 && totalItemCount > visibleItemCount) && !loading) {
            loading = true
            onLoadMore(currentPage + 1, totalItemCount)
        }
    }

    /**
     * Defines the process for actually loading more data based on page
     *
     * @param page the current page to load
     * @param totalItemsCount the total items loaded
     */
    abstract fun onLoadMore(page: Int, totalItemsCount: Int)

}
