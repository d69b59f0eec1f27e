/*
 * Declares the callbacks a hub screen view must provide: the result of adding a hub, errors and
 * messages, empty and loading states, and lists of wrapped hub data, scanned hub data or cameras.
 */
package vn.com.quadeno.vcloudcam.ui.box

import vn.com.quadeno.vcloudcam.data.entity.CameraLive
import vn.com.quadeno.vcloudcam.data.entity.Hub

/**
 * Contract for the hubs screen; the Presenter declares no members.
 */
interface HubsContract {
    interface View {
        fun onHubAddSuccess(hub: Hub)
        fun showError(error: Throwable)
        fun showMessage(msg: String)
        fun showEmptyLayout()
        fun hideEmptyLayout()
        fun showLoading2()
        fun hideLoading()
        fun showHubData(data: List<HubDataWrapper>)
        fun showScannedHubData(data: List<HubDataWrapper>)
        fun showAddCameraToBox(data: List<CameraLive>)
    }

    interface Presenter {
    }
}
