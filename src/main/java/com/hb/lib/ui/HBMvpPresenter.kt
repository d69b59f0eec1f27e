/*
 * Base presenter whose data manager, RxBus and disposable container are filled by Dagger field
 * injection.
 */
package com.hb.lib.ui

import com.hb.lib.RxBus
import com.hb.lib.mvp.base.MvpBasePresenter
import com.hb.lib.mvp.base.MvpContract
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import vn.com.quadeno.vcloudcam.data.DataManager

abstract class HBMvpPresenter<V : MvpContract.View> : MvpBasePresenter<V>() {
    @Inject
    lateinit var dataManager: DataManager

    /**
     * The MVP activity and fragment bases read this bus to subscribe their views, so it must be
     * injected first; as lateinit, an early read throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var rxBus: RxBus

    @Inject
    lateinit var disposables: CompositeDisposable
}
