package vn.com.quadeno.vcloudcam.ui.web

interface WebContract {
    interface View

    interface Presenter

    companion object {
    }
}
