/*
 * Loads the account profile on an IO thread and handles the result on the main thread. The first
 * profile in the returned list is shown. If the list is null or empty, or the request fails, the
 * view is asked for user details instead.
 */
package vn.com.quadeno.vcloudcam.ui.order_confirmation

import com.hb.lib.ui.HBMvpPresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import vn.com.quadeno.vcloudcam.data.repository.SystemRepository

class OrderConfirmationPresenter (private val systemRepository: SystemRepository):
        HBMvpPresenter<OrderConfirmationActivity>(),
        OrderConfirmationContact.Presenter {

    override fun getAccountInfo() {
        // Clearing first means a repeated call replaces the pending profile request instead of
        // adding a second one.
        disposables.clear()
        disposables.add(systemRepository.accountProfileInfo.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ accountProfileInfos ->
                if (!accountProfileInfos.isNullOrEmpty()) {
                    view.showAccountInfo(accountProfileInfos[0])
                } else {
                    view.showAddUserInfo()
                }
            }, { throwable -> view.showAddUserInfo() })
        )
    }
}
