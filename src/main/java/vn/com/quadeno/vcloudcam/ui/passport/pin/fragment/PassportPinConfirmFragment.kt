/*
 * Shows the code entry screen and a countdown that must run out before a new code can be
 * requested. The remaining time is mirrored into the shared DataManager.currentTickOtp, in
 * milliseconds rounded down to whole seconds, so reopening the screen resumes the countdown
 * instead of sending a new code. onViewCreated either requests a code by email or, if time
 * remains, calls showOtpScreen after one second. That call comes back through show() to
 * startTimer. When the timer ends, the message is hidden and the resend button appears.
 */
package vn.com.quadeno.vcloudcam.ui.passport.pin.fragment

import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import butterknife.ButterKnife
import butterknife.OnClick
import com.hb.lib.ui.OnScreenShowedListener
import com.hb.lib.utils.KeyboardUtils
import com.hb.uiwidget.pin.PinEntryEditText
import vn.com.quadeno.vcloudcam.R
import vn.com.quadeno.vcloudcam.app.App
import vn.com.quadeno.vcloudcam.data.DataManager
import vn.com.quadeno.vcloudcam.ui.passport.pin.PassportPinActivity
import vn.com.quadeno.vcloudcam.ui.passport.pin.PassportPinPresenter

class PassportPinConfirmFragment : Fragment(), OnScreenShowedListener {

    companion object

    private var pinEntry: PinEntryEditText? = null
    private var timer: RequestTimer? = null
    private var resendButton: View? = null
    private var messageView: TextView? = null
    private var errorView: TextView? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_passport_pin_otp, container, false)
        // The view is at least as tall as its container.
        view.minimumHeight = container!!.height

        ButterKnife.bind(this, view)
        resendButton = view.findViewById(R.id.button_passport_pin_resend)
        messageView = view.findViewById(R.id.txt_message_otp)
        errorView = view.findViewById(R.id.txtMessageError)

        pinEntry = view.findViewById(R.id.passport_pin_otp)
        // Filling the pin entry triggers the same validation as the confirm button.
        pinEntry!!.setOnPinEnteredListener { validateAndSubmit() }

        return view
    }

    fun getErrorView(): TextView? {
        return errorView
    }

    @OnClick(R.id.button_passport_pin_resend)
    fun onResend() {
        val activity = activity
        if (activity is PassportPinActivity) {
            (activity as PassportPinActivity).resendOtp()
        }
        // A stale error is hidden when a new code is requested.
        if (errorView != null) {
            errorView!!.visibility = View.GONE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val activity = activity
        if (activity is PassportPinActivity) {
            // The stored value is in ms; for example, 45000 gives 45, so the countdown resumes,
            // while anything under 1000 gives 0 and a new code is sent.
            val currentTickOtp = (activity.presenter as PassportPinPresenter).dataManager.currentTickOtp / 1000
            if (currentTickOtp <= 0) {
                (activity as PassportPinActivity).requestOtp("email")
            } else {
                val handler = Handler()
                // The activity is looked up again after the delay, and nothing happens if the
                // fragment is no longer attached.
                handler.postDelayed({
                    (getActivity() as? PassportPinActivity)?.showOtpScreen()
                }, 1000)
            }
        }
    }

    fun getMessageView(): TextView? {
        return messageView
    }

    fun getResendButton(): View? {
        return resendButton
    }

    fun validateAndSubmit() {
        val strOtp = pinEntry?.getText().toString()
        // An empty entry shows the not-found message, 1 to 5 characters show the not-enough
        // message (for example "1234"), and only 6 or more characters are submitted.
        if (strOtp.length == 0) {
            if (errorView != null) {
                errorView!!.text = resources.getString(R.string.ui_error_opt_notfound)
            }
            if (errorView != null) {
                errorView!!.visibility = View.VISIBLE
            }
            return
        } else if (strOtp.length < 6) {
            if (errorView != null) {
                errorView!!.text = resources.getString(R.string.error_otp_not_enough)
            }
            if (errorView != null) {
                errorView!!.visibility = View.VISIBLE
            }
            return
        }

        KeyboardUtils.hideKeyboardFromView(pinEntry!!)
        val activity = activity
        if (activity is PassportPinActivity) {
            (activity as PassportPinActivity).submitOtp(strOtp)
        }
    }

    override fun show() {
        startTimer()
    }

    private fun startTimer() {
        // Cancelling first keeps two timers from running at once, and it also hides the resend
        // button until this countdown ends.
        cancelTimer()

        if (messageView != null) {
            messageView!!.visibility = View.VISIBLE
        }

        val app = App.instance
        // This must run while PassportPinActivity is the current activity, because the cast throws
        // otherwise.
        val activity = app.currentActivity as PassportPinActivity
        val dataManager = (activity.presenter as PassportPinPresenter).dataManager
        var currentTickOtp = dataManager.currentTickOtp
        // Remaining time under one second restarts the full 300000 ms; otherwise the countdown
        // resumes, so a stored 120000 counts down from 120 s.
        if (currentTickOtp / 1000 <= 0) {
            currentTickOtp = (5 * 60 * 1000).toLong() //5phut
        }

        // The timer ticks every 1000 ms, and messageView must already be inflated.
        timer = RequestTimer(dataManager, currentTickOtp, 1000, messageView!!,
            object: RequestTimer.OnFinishListener {
                override fun onTimerFinished() {
                    getResendButton()?.visibility = View.VISIBLE
                    getMessageView()?.visibility = View.GONE
                }
            })
        timer!!.start()
    }

    /**
     * Called from the activity's back press as well as before each new countdown.
     */
    fun cancelTimer() {
        if (timer != null) {
            timer!!.cancel()
            timer = null
        }
        if (resendButton != null) {
            resendButton!!.visibility = View.GONE
        }

    }

    /**
     * A countdown that writes the seconds left into the message and the remaining time into the
     * shared DataManager.
     */
    private class RequestTimer(private val dataManager: DataManager, millisInFuture: Long, countDownInterval: Long,
                               private val textView: TextView, private val listener: OnFinishListener?) : CountDownTimer(millisInFuture, countDownInterval) {

        override fun onTick(millisUntilFinished: Long) {
            val context = App.instance.currentActivity
            val res = context.resources
            val text = res.getString(R.string.button_send_format)
            val value = java.lang.Long.toString(millisUntilFinished / 1000)
            // For example, at 299640 ms the text shows "299" and 299000 is stored.
            textView.text = String.format(text, value)

            dataManager.currentTickOtp = millisUntilFinished / 1000 * 1000
        }

        override fun onFinish() {
            // Clearing the value makes the next onViewCreated request a new code.
            dataManager.currentTickOtp = 0

            listener?.onTimerFinished()
        }

        internal interface OnFinishListener {
            fun onTimerFinished()
        }
    }
}
