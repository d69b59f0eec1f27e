/*
 * Callback that receives the body of an SMS accepted by the receiver.
 */
package com.hb.lib.utils.otp

interface OTPListener {
    fun onOtpReceived(otp: String)
}
