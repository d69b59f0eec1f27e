/*
 * Runs the two network steps of the OTP screen: asking the repository to send a code, and
 * verifying the code the user typed. Each call subscribes on the IO scheduler, observes on the
 * main thread and is added to the base class's disposables. Results reach the activity only while
 * it is attached. The last request type is kept so a resend repeats the same channel.
 */
package vn.com.quadeno.vcloudcam.ui.passport.pin

import com.hb.lib.ui.HBMvpPresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import vn.com.quadeno.vcloudcam.data.repository.PassportRepository

class PassportPinPresenter(private val repository: PassportRepository) :
    PassportPinContract.Presenter, HBMvpPresenter<PassportPinActivity>() {

    /**
     * Set by each requestOtp; for example, after requestOtp("email") a resend asks for "email"
     * again.
     */
    private var lastRequestType: String = ""

    override fun requestOtp(type: String) {
        lastRequestType = type
        disposables.add(repository.requestPasswordReset(type)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The view may have detached while the request was in flight, so results are
                // dropped in that case.
                if (isViewAttached) {
                    view.showOtpScreen()
                }
            }, { error ->
                if (isViewAttached) {
                    view.showError(error)
                }
            }))
    }

    override fun resendOtp() {
        requestOtp(lastRequestType)
    }

    override fun sendOtp(otp: String) {
        // On success the activity closes with RESULT_OK; on failure the error is shown in the
        // fragment.
        disposables.add(repository.verifyAccount(otp)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (isViewAttached) {
                    view.finishWithSuccess()
                }
            }, { error ->
                if (isViewAttached) {
                    view.showError(error)
                }
            }))
    }
}
