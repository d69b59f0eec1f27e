/*
 * Fragment counterpart of the swipe-refresh list activity. Once the view exists, it builds the
 * RecyclerView with a subclass-supplied adapter, starts a plain load and enables swiping from both
 * ends. Top swipes become refreshes and bottom swipes become load-more calls to the presenter. All
 * setup happens in onViewCreated because initRecyclerView reads the fragment's view.
 */
package com.hb.lib.mvp.lce.sr

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hb.lib.mvp.R
import com.hb.lib.mvp.lce.MvpLceContract
import com.hb.lib.mvp.lce.MvpLceFragment
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection

abstract class MvpLceSRFragment<M, P : MvpLceContract.Presenter> : MvpLceFragment<SwipyRefreshLayout, M, P>(), MvpLceSRContract.View {
    override fun loadData(pullToRefresh: Boolean, loadMore: Boolean) {
        presenter.loadData(pullToRefresh, loadMore)
    }

    // recycler view
    private lateinit var mRecyclerView: RecyclerView
    private lateinit var mAdapter: RecyclerView.Adapter<*>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs after super.onViewCreated so requireView() returns the inflated view; called any
        // earlier, requireView throws IllegalStateException.
        initRecyclerView(true)

        loadData(false, false)

        // setup swipyRefreshLayout
        lceViewHolder.contentView.setDirection(SwipyRefreshLayoutDirection.BOTH)
        lceViewHolder.contentView.setOnRefreshListener(object : SwipyRefreshLayout.OnRefreshListener {
            override fun onRefresh(direction: SwipyRefreshLayoutDirection) {
                if (direction == SwipyRefreshLayoutDirection.TOP) {
                    loadData(true, false)
                } else {
                    loadData(false, true)
                }
            }
        })
    }

    open fun initRecyclerView(pullToRefresh: Boolean) {
        mRecyclerView = requireView().findViewById(R.id.recyclerview_list_items)
        // Throws a NullPointerException if the fragment is not attached to a context.
        val ctx: Context = context!!
        mAdapter = createAdapter(ctx, mRecyclerView)
        mRecyclerView.setAdapter(mAdapter)

        mRecyclerView.setLayoutManager(LinearLayoutManager(ctx))

        if (pullToRefresh) {
            val dividerItemDecoration = DividerItemDecoration(ctx, DividerItemDecoration.VERTICAL)
            mRecyclerView.addItemDecoration(dividerItemDecoration)
        }
    }

    /**
     * initRecyclerView always passes non-null arguments here, despite the nullable parameter
     * types.
     */
    abstract fun createAdapter(context: Context?, recyclerView: RecyclerView?): RecyclerView.Adapter<*>
}
