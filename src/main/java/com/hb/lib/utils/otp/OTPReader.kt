/*
 * Broadcast receiver that decodes SMS PDUs from an incoming intent and passes each message body to
 * a shared listener. The listener and sender filter live in the companion object and must be set
 * beforehand; with no filter, nothing is delivered.
 */
package com.hb.lib.utils.otp

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.BaseBundle
import android.telephony.SmsMessage
import android.text.TextUtils

import timber.log.Timber

class OTPReader : BroadcastReceiver() {

    companion object{
        var listener: OTPListener? = null
        var senderFilter: String? = null
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        val extras: BaseBundle? = intent!!.extras
        var pdus = arrayOf<Any>()
        if (extras != null) {
            // Each entry is raw PDU bytes, decoded below into one message.
            pdus = extras.get("pdus") as Array<Any>
        }

        for (smsMessage in pdus) {
            val currentMessage = SmsMessage.createFromPdu(smsMessage as ByteArray)
            try {
                val senderNum = currentMessage.displayOriginatingAddress
                val body = currentMessage.displayMessageBody
                // only messages from the configured sender are passed on
                if(!TextUtils.isEmpty(senderFilter))
                    // Substring match: any sender address containing the filter passes.
                    if (senderNum.contains(senderFilter!!)){
                        listener?.onOtpReceived(body)
                    }
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }
}
