/*
 * Declares the presenter and view contracts for order confirmation, makes the view a billing
 * purchases listener, and provides the codes used with the account screen.
 */
package vn.com.quadeno.vcloudcam.ui.order_confirmation

import com.android.billingclient.api.PurchasesUpdatedListener

interface OrderConfirmationContact {
    interface Presenter {
        fun getAccountInfo()
    }

    interface View : PurchasesUpdatedListener {

    }

    companion object {
        private const val REQUEST_CODE = 0
        private const val RESULT_CODE = 0

        fun requestCode(): Int {
            return REQUEST_CODE
        }

        fun resultCode(): Int {
            return RESULT_CODE
        }
    }
}
