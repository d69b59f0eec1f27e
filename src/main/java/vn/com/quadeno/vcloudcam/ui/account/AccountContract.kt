package vn.com.quadeno.vcloudcam.ui.account

import vn.com.quadeno.vcloudcam.data.entity.AccountInfo

/**
 * Contract of the account screen. View declares no members; Presenter loads and saves the account.
 */
interface AccountContract {
    interface View

    interface Presenter {
        fun getAccountInfo()

        fun updateAccountInfo(accountInfo: AccountInfo)
    }
}
