/*
 * Hosts one OTP confirmation fragment and passes its actions (request, resend, submit) to the
 * presenter, which reports back through finishWithSuccess, showError and showOtpScreen. The
 * fragment is added in onCreate, and every later callback except finishWithSuccess reaches it
 * through the one-element array. The remaining countdown is kept in the presenter's
 * dataManager.currentTickOtp. Back press cancels the fragment's timer and sets that value to 0, so
 * the next time the screen opens a fresh code is requested.
 */
package vn.com.quadeno.vcloudcam.ui.passport.pin

import android.app.Activity
import android.os.Bundle
import android.view.View
import butterknife.OnClick
import com.hb.lib.ui.HBMvpActivity
import com.hb.lib.ui.OnScreenShowedListener
import com.hb.lib.utils.KeyboardUtils
import vn.com.quadeno.vcloudcam.R
import vn.com.quadeno.vcloudcam.app.App
import vn.com.quadeno.vcloudcam.ui.passport.pin.fragment.PassportPinConfirmFragment
import vn.com.quadeno.vcloudcam.utils.http.ErrorMessage

class PassportPinActivity : HBMvpActivity<PassportPinPresenter>(), PassportPinContract.View {

    /**
     * The same instance is added in onCreate and used by showError, showOtpScreen, onBackPressed
     * and onConfirm, so they all act on the fragment that is on screen.
     */
    private val confirmFragment: Array<PassportPinConfirmFragment> =
        arrayOf<PassportPinConfirmFragment>(PassportPinConfirmFragment())


    override fun getLayoutId(): Int {
        return R.layout.activity_passport_pin
    }

    override fun finishWithSuccess() {
        // The caller sees RESULT_OK only after the code was verified; onBackPressed reports
        // RESULT_CANCELED instead.
        setResult(Activity.RESULT_OK)
        finish()
    }

    fun requestOtp(requestType: String) {
        KeyboardUtils.hideKeyboardFromActivity(this)
        presenter.requestOtp(requestType)
    }

    fun resendOtp() {
        presenter.resendOtp()
    }

    fun submitOtp(otp: String) {
        presenter.sendOtp(otp)
    }


    override fun showError(error: Throwable) {
        error.printStackTrace()
        // The text and visibility are set only once the fragment has inflated its error view;
        // before that the error is only printed.
        val msg = ErrorMessage.getHttpErrorMessage(this, error)
        if (confirmFragment[0] is PassportPinConfirmFragment) {
            val flow = confirmFragment[0] as PassportPinConfirmFragment
            if (flow.getErrorView() != null) {
                flow.getErrorView()!!.text = msg
            }
            if (confirmFragment[0].getErrorView() != null) {
                confirmFragment[0].getErrorView()!!.visibility = View.VISIBLE
            }
        }
    }

    override fun showOtpScreen() {
        val flow = confirmFragment[0]
        // show() starts the fragment's resend countdown.
        if (flow is OnScreenShowedListener) {
            (flow as OnScreenShowedListener).show()
        }
    }

    override fun onBackPressed() {
        setResult(RESULT_CANCELED)
        // The timer is cancelled before the stored tick is cleared, because a running timer's
        // onTick would write the remaining time back after the reset.
        confirmFragment[0].cancelTimer()

        presenter.dataManager.currentTickOtp = 0
        super.onBackPressed()
    }

    @OnClick(R.id.button_passport_pin_otp)
    fun onConfirm() {
        // Runs the same length checks as completing the pin entry.
        val fragment = confirmFragment[0] as? PassportPinConfirmFragment ?: return
        fragment.validateAndSubmit()
    }


    @OnClick(R.id.button_back)
    fun onGoBack() {
        onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        App.instance.applyLanguageToActivity(this, true)
        // The fragment is added on every onCreate into contentView and made the primary navigation
        // fragment.
        val transaction = supportFragmentManager.beginTransaction()
            .add(R.id.contentView, confirmFragment[0])
            .show(confirmFragment[0])
            .setPrimaryNavigationFragment(confirmFragment[0])
        transaction.commit()
    }
}
