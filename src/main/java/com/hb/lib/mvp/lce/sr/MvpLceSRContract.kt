/*
 * Empty marker interfaces for the swipe-refresh list view and its presenter.
 */
package com.hb.lib.mvp.lce.sr

interface MvpLceSRContract {
    interface View {

    }

    interface Presenter {

    }
}
