package com.hb.lib.mvp.lce

import com.hb.lib.mvp.base.MvpContract

interface MvpLceContract {

    /**
     * Views and presenters share one loadData signature, in which forceLoad defaults to false.
     */
    interface View<M> : MvpContract.View {

        /**
         * Load the data
         * @param pullToRefresh indicates if the data is currently loaded via ptr
         */
        fun loadData(pullToRefresh: Boolean, forceLoad: Boolean = false)

    }

    /**
     * The view-side counterpart lets the error view trigger a reload.
     */
    interface Presenter : MvpContract.Presenter {

        /**
         * Load the data
         * @param pullToRefresh indicates if the data is currently loaded via ptr
         */
        fun loadData(pullToRefresh: Boolean, forceLoad: Boolean = false)

    }

}
