/*
 * Fragment base that builds an MvpLceViewHolder once the fragment view exists, with a click on the
 * error view calling loadData(false, false).
 */
package com.hb.lib.mvp.lce

import android.os.Bundle
import android.view.View
import com.hb.lib.mvp.base.MvpFragment

abstract class MvpLceFragment<CV : View, M, P : MvpLceContract.Presenter> : MvpFragment<P>(),
	MvpLceContract.View<M> {

    protected lateinit var lceViewHolder: MvpLceViewHolder<CV>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lceViewHolder = MvpLceViewHolder(view, View.OnClickListener { reload() })
    }

    private fun reload() {
        loadData(false, false)
    }

}
