package com.hb.lib.mvp.base

/**
 * Marker View and Presenter interfaces that link MVP lifecycle callbacks.
 */
interface MvpContract {

    interface View

    interface Presenter {

        /**
         * Attaches the passed view to this Presenter.
         *
         * @param view The View to attach to this Presenter.
         */
        fun attachView(view: View)

        fun pause()

        fun onResume()

        fun onDestroy()

    }

}
