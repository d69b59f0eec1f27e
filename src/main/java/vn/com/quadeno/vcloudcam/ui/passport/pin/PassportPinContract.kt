package vn.com.quadeno.vcloudcam.ui.passport.pin

/**
 * What the OTP screen and its presenter call on each other.
 */
interface PassportPinContract {

    companion object

    interface View {
        fun finishWithSuccess()

        fun showError(error: Throwable)

        fun showOtpScreen()
    }

    interface Presenter {
        fun requestOtp(type: String)

        fun resendOtp()

        fun sendOtp(otp: String)
    }

}
