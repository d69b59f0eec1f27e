/*
 * Activity base for loading, content and error screens. After the base onCreate sets the layout,
 * it builds an MvpLceViewHolder over the root view, and a click on that holder's error view
 * reloads through loadData(false, false). Error handling formats a subclass-supplied message into
 * either a toast or the error view.
 */
package com.hb.lib.mvp.lce

import android.os.Bundle
import android.view.View
import com.hb.lib.mvp.R
import com.hb.lib.mvp.base.MvpActivity

abstract class MvpLceActivity<CV : View, M, P : MvpLceContract.Presenter>
	: MvpActivity<P>(), MvpLceContract.View<M> {

    protected lateinit var lceViewHolder: MvpLceViewHolder<CV>

    private fun reload() {
        loadData(false, false)
    }

    open fun showLoading() {
        lceViewHolder.let {
            it.showContent()
        }
    }

    open fun showError(error: Throwable, pullToRefresh: Boolean) {

        val errorMsg = getErrorMessage(error, pullToRefresh)

        // A pull-to-refresh failure only shows a toast; otherwise the message goes into the error
        // text and the error view is shown.
        if (pullToRefresh) {
            lceViewHolder.showToast(errorMsg)
        } else {
            lceViewHolder.showErrorMessage(
                getString(R.string.error_message, errorMsg)
            )
            lceViewHolder.showError()
        }
    }

    abstract fun getErrorMessage(error: Throwable, pullToRefresh: Boolean): String

    open fun showErrorIfNoData(pullToRefresh: Boolean) {

        if (!pullToRefresh) {
            lceViewHolder.let {
                it.showLoading()
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must follow super.onCreate, since the holder looks up its views in the layout set
        // there.
        lceViewHolder = MvpLceViewHolder(rootView, View.OnClickListener { reload() })
    }
}
