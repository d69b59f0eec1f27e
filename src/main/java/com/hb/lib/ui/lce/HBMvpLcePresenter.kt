/*
 * Presenter base joining HBMvpPresenter's event bus with the load-content-error presenter
 * contract.
 */
package com.hb.lib.ui.lce

import com.hb.lib.mvp.lce.MvpLceContract
import com.hb.lib.ui.HBMvpPresenter

abstract class HBMvpLcePresenter<V : MvpLceContract.View<*>> : HBMvpPresenter<V>(), MvpLceContract.Presenter
