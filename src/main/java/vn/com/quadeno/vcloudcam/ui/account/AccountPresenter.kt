/*
 * Loads and saves the user's account profile through SystemRepository. Each request runs on the io
 * scheduler and reports its result to AccountActivity on the main thread. Both calls share the
 * disposables container, and each clears it first, so only the newest request's subscription is
 * held there.
 */
package vn.com.quadeno.vcloudcam.ui.account

import com.hb.lib.ui.HBMvpPresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.net.UnknownHostException
import vn.com.quadeno.vcloudcam.data.entity.AccountInfo
import vn.com.quadeno.vcloudcam.data.repository.SystemRepository

class AccountPresenter(private val repository: SystemRepository) : HBMvpPresenter<AccountActivity>(), AccountContract.Presenter {

    override fun getAccountInfo() {
        // Clearing here drops whatever subscription the previous getAccountInfo or
        // updateAccountInfo call left in disposables.
        disposables.clear()

        disposables.add(
                repository.accountProfileInfo
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ listAccountInfo ->
                            if(listAccountInfo != null && listAccountInfo.isNotEmpty()){
                                // Only the first profile in the list is shown; a null or empty
                                // list leaves the view unchanged.
                                view.showAccountInfo(listAccountInfo[0])
                            }
                        }, { throwable ->
                            if(throwable is UnknownHostException){
                                // A missing host gets the network message; every other failure
                                // gets the generic error.
                                view.showNoInternetError()
                            }else {
                                view.showDefaultError()
                            }
                        }))
    }

    override fun updateAccountInfo(accountInfo: AccountInfo) {
        disposables.clear()

        // Any emitted value counts as success, and its content is never read; failures are split
        // the same way as in getAccountInfo.
        disposables.add(
                repository.updateCreateAccountProfileInfo(accountInfo)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ success ->
                            view.showUpdateSuccess()

                        }, { throwable ->
                            if(throwable is UnknownHostException){
                                view.showNoInternetError()
                            }else {
                                view.showDefaultError()
                            }
                        }))
    }

}
