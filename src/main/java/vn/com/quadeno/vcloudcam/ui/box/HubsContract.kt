package vn.com.quadeno.vcloudcam.ui.box

/**
 * Contract for the hubs screen; View and Presenter declare no members.
 */
interface HubsContract {
    interface View {
    }

    interface Presenter {
    }
}
