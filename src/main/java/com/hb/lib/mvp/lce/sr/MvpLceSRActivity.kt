/*
 * Base activity that shows a list inside a SwipyRefreshLayout content view and forwards initial
 * loads, top pulls and bottom pulls to the presenter's loadData with different flag pairs.
 * onCreate sets up the RecyclerView first, using initRecyclerView and the subclass's
 * createAdapter. It then starts a plain load and installs the refresh listener. The loading and
 * error overrides turn off the swipe spinner after the base class has switched state.
 */
package com.hb.lib.mvp.lce.sr

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hb.lib.mvp.R
import com.hb.lib.mvp.lce.MvpLceActivity
import com.hb.lib.mvp.lce.MvpLceContract
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection

abstract class MvpLceSRActivity<M, P : MvpLceContract.Presenter> : MvpLceActivity<SwipyRefreshLayout, M, P>(), MvpLceSRContract.View {
    override fun loadData(pullToRefresh: Boolean, loadMore: Boolean) {
        presenter.loadData(pullToRefresh, loadMore)
    }

    /**
     * TextUtils.isEmpty treats a null message and an empty one alike, so an exception with no
     * message yields the default error string, while one with message "timeout" yields "timeout".
     */
    override fun getErrorMessage(e: Throwable, pullToRefresh: Boolean): String {
        return if (!TextUtils.isEmpty(e.message)) {
            e.message.toString()
        } else {
            getString(R.string.error_default)
        }
    }

    override fun showLoading() {
        super.showLoading()
        // Cleared after the base call so the swipe spinner does not keep spinning while the base
        // loading state is shown.
        lceViewHolder.contentView.isRefreshing = false
    }

    override fun showError(e: Throwable, pullToRefresh: Boolean) {
        super.showError(e, pullToRefresh)
        lceViewHolder.contentView.isRefreshing = false
    }

    open val refreshLayout: SwipyRefreshLayout
        get() = lceViewHolder.contentView

    // recycler view
    private lateinit var mRecyclerView: RecyclerView
    private lateinit var mAdapter: RecyclerView.Adapter<*>

    open val adapter: RecyclerView.Adapter<*>
        get() = mAdapter

    open val recyclerView: RecyclerView
        get() = mRecyclerView

    /**
     * Must run after the base onCreate has set the content view, because findViewById needs
     * recyclerview_list_items to exist. Until this runs, the lateinit fields are unset and the
     * adapter and recyclerView getters throw. The divider is added only when pullToRefresh is
     * true, which onCreate always passes.
     */
    open fun initRecyclerView(pullToRefresh: Boolean) {
        mRecyclerView = findViewById(R.id.recyclerview_list_items)
        mAdapter = createAdapter(this, mRecyclerView)
        mRecyclerView.setAdapter(mAdapter)

        mRecyclerView.setLayoutManager(LinearLayoutManager(this))

        if (pullToRefresh) {
            val dividerItemDecoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
            mRecyclerView.addItemDecoration(dividerItemDecoration)
        }
    }

    abstract fun createAdapter(context: Context, recyclerView: RecyclerView): RecyclerView.Adapter<*>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initRecyclerView(true)

        loadData(false, false)

        // setup swipyRefreshLayout
        val swipy = lceViewHolder.contentView
        swipy.setOnRefreshListener(object : SwipyRefreshLayout.OnRefreshListener {
            override fun onRefresh(direction: SwipyRefreshLayoutDirection) {
                // TOP means a pull from the top and is loaded as a refresh (true, false). Any
                // other direction is treated as load more (false, true). The swipe direction
                // itself is not configured in this class.
                if (direction == SwipyRefreshLayoutDirection.TOP) {
                    loadData(true, false)
                } else {
                    loadData(false, true)
                }
            }
        })
    }
}
