/*
 * Runs the password change for the activity. It shows a loading dialog, waits 3000 ms, then calls
 * passportRepository.login2 with the old and new passwords on an IO thread and handles the outcome
 * on the main thread. Both outcomes dismiss the current dialog, then call onPasswordChangeSuccess
 * or showOldPasswordError, but only while a view is attached. The subscription is added to the
 * presenter's disposables.
 */
package vn.com.quadeno.vcloudcam.ui.changepass

import android.os.Handler

import com.hb.lib.ui.HBMvpPresenter

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import vn.com.quadeno.vcloudcam.data.repository.PassportRepository
import vn.com.quadeno.vcloudcam.ui.basic.DialogUtils

class ChangePasswordPresenter(
    private val passportRepository: PassportRepository,
) : HBMvpPresenter<ChangePasswordActivity>(), ChangePasswordContact.Presenter {

    fun changePassword(oldPass: String, newPass: String) {
        if (isViewAttached) {
            DialogUtils.showLoadingDialog(view)
        }
        // Handler() binds to the calling thread's looper, so this method has to be called from a
        // looper thread such as the UI thread that handles the toolbar click.
        Handler().postDelayed({
            disposables.add(passportRepository.login2(oldPass, newPass)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (isViewAttached) {
                        DialogUtils.dismissCurrentDialog()
                        view.onPasswordChangeSuccess()
                    }
                }) { error: Throwable ->
                    if (isViewAttached) {
                        DialogUtils.dismissCurrentDialog()
                        view.showOldPasswordError()
                    }
                })
        }, 3000)
    }
}
