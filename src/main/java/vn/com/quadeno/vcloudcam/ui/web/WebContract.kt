/*
 * Defines the view callback that loads a URL string, plus an empty presenter interface.
 */
package vn.com.quadeno.vcloudcam.ui.web

interface WebContract {
    interface View {
        fun loadUrl2(data: String)
    }

    interface Presenter

    companion object {
    }
}
