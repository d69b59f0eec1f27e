/*
 * MVP base fragment that binds views to the view returned by the base onCreateView. It keeps one
 * presenter RxBus subscription per view lifecycle, created in onViewCreated and cleared in
 * onDestroyView.
 */
package com.hb.lib.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import butterknife.ButterKnife
import com.hb.lib.mvp.base.MvpContract
import com.hb.lib.mvp.base.MvpFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

abstract class HBMvpFragment<P : MvpContract.Presenter> : MvpFragment<P>() {
    private val disposables = CompositeDisposable()
    override fun createPresenter(): P {
        return presenter
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // ButterKnife binding is skipped when the base returns no view.
        if (view != null) {
            ButterKnife.bind(this, view)
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bus
        disposables.clear()
        // Requires the presenter to be an HBMvpPresenter. Events are observed on the main thread
        // and passed to busEvent, which by default only logs the event's class name.
        disposables.addAll((presenter as HBMvpPresenter<*>).rxBus
                .observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { event -> busEvent(event) })
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    open fun busEvent(obj: Any) {
        Timber.d("%s", obj.javaClass.name)
    }
}
