/*
 * Fragment counterpart of the base activity: the presenter is created and attached in onCreateView
 * and released in onDestroyView rather than onDestroy. It receives pause and resume before the
 * framework calls.
 */
package com.hb.lib.mvp.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import dagger.android.support.DaggerFragment

abstract class MvpFragment<P : MvpContract.Presenter> : DaggerFragment(), MvpContract.View {

    lateinit var presenter: P

    abstract fun getLayoutId(): Int

    abstract fun createPresenter(): P

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(getLayoutId(), container, false)
        // The presenter is rebuilt each time the view is recreated, replacing the earlier one.
        presenter = createPresenter()
        presenter.attachView(this)
        return view
    }

    override fun onDestroyView() {
        presenter.onDestroy()
        super.onDestroyView()
    }

    override fun onPause() {
        presenter.pause()
        super.onPause()
    }

    override fun onResume() {
        presenter.onResume()
        super.onResume()
    }

}
