/*
 * Declares the presenter contract and the request and result codes the banner screen matches on.
 */
package vn.com.quadeno.vcloudcam.ui.subscription

interface SubscriptionBannerContact {
    interface View
    interface Presenter {
        fun loadData()
    }

    companion object {
        val resultFailedCode = 1
        val resultSuccessCode = 2
        val requestCode = 1
    }

}
