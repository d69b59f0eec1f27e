package vn.com.quadeno.vcloudcam.ui.main

interface MainContract {

    interface View

    interface Presenter {
        /**
         * Callers that omit the argument load with isSelected = true.
         */
        fun loadCamerasIsSelected(isSelected: Boolean = true)
    }

    companion object

}
