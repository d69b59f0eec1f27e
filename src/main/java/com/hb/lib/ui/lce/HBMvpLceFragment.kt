/*
 * Base fragment for load-content-error screens that ties ButterKnife binding and a presenter
 * event-bus subscription to the fragment's view. onCreateView binds the returned view, and
 * onViewCreated subscribes so each bus event reaches busEvent on the main thread. onDestroyView
 * disposes the subscription, so a recreated view gets one fresh subscription.
 */
package com.hb.lib.ui.lce

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import butterknife.ButterKnife

import com.hb.lib.mvp.lce.MvpLceContract
import com.hb.lib.mvp.lce.MvpLceFragment
import com.hb.lib.ui.HBMvpPresenter

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import timber.log.Timber

abstract class HBMvpLceFragment<CV : View, M, P : MvpLceContract.Presenter> : MvpLceFragment<CV, M, P>() {

    private val disposables = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = super.onCreateView(inflater, container, savedInstanceState)
        // Binding is skipped when the base returns no view.
        rootView?.let { ButterKnife.bind(this, it) }
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // clear, unlike dispose, leaves the composite usable for the next view, and the presenter
        // must be an HBMvpPresenter or the cast below throws.
        disposables.clear()
        // Forward every event posted on the presenter's bus to busEvent on the main thread
        disposables.addAll((presenter as HBMvpPresenter<*>).rxBus.observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::busEvent))
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    open fun busEvent(obj: Any) {
        Timber.d("%s", obj.javaClass.name)
    }


    override fun createPresenter(): P {
        return presenter
    }
}
