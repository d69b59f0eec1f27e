/*
 * Marker interfaces that pair the history screen with its presenter.
 */
package vn.com.quadeno.vcloudcam.ui.subscription.subscription_history

interface SubscriptionHistoryContact {
    interface View

    interface Presenter
}
