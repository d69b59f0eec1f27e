/*
 * Marker interfaces pairing the hub-list view with its presenter.
 */
package vn.com.quadeno.vcloudcam.ui.camera

interface ListHubContract {
    interface View {

    }

    interface Presenter {

    }
}
