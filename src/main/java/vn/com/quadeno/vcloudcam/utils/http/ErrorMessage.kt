/*
 * Maps failures from network calls to localized, user-facing strings. Server error bodies are read
 * once, lowercased and matched against fixed error keys. Each of the three entry points falls back
 * to the generic error string for anything it does not recognise.
 */
package vn.com.quadeno.vcloudcam.utils.http

import android.content.Context
import android.text.TextUtils
import retrofit2.HttpException
import timber.log.Timber
import vn.com.quadeno.vcloudcam.R
import java.util.Locale

object ErrorMessage {

    /**
     * The !! assertions throw a NullPointerException when there is no response or no error body.
     * string() consumes the body, so it can be read only once per exception.
     */
    fun readLowercaseErrorBody(error: HttpException): String {
        return error.response()!!.errorBody()!!.string().lowercase(Locale.getDefault())
    }

    /**
     * Only status 400 bodies are examined; any other code, or a non-HTTP error, goes straight to
     * the generic message.
     */
    fun getHttpErrorMessage(context: Context, error: Throwable): String {
        if (error is HttpException) {
            // Nhận body lỗi từ response
            if (error.code() == 400) {
                // The prefix is stripped after lowercasing, so "RPC error: code = Unknown desc =
                // Hub.Add.Error.NotAvailable" becomes "hub.add.error.notavailable" and maps to
                // error_not_available.
                val errorBody = readLowercaseErrorBody(error).replace("rpc error: code = unknown desc = ", "").trim()
                // A blank body skips matching and ends at the generic message.
                if (!TextUtils.isEmpty(errorBody)) {
                    when (errorBody) {
                        "useraccess.confirmotp.error.verifyotperror", "localadmin.confirmotp.error.verifyotperror" -> {
                            return context.getString(R.string.error_otp_confirm_verify)
                        }
                        "useraccess.requestotp.error.secretnotfound", "localadmin.requestotp.error.secretnotfound" -> {
                            return context.getString(R.string.error_otp_secret_not_found)
                        }
                        "discovery.authenticated.error.unauthorized" -> {
                            return context.getString(R.string.error_authen_camera)
                        }
                        "discovery.authenticated.error.exceedcapacity" -> {
                            return context.getString(R.string.error_add_camera_exceed_capacity)
                        }
                        "hub.add.error.notavailable" -> {
                            return context.getString(R.string.error_not_available)
                        }
                        "live.requestlive.main.error.out-of-range-time", "live.requestlive.sub.error.out-of-range-time" -> {
                            return context.getString(R.string.error_time_exceed_capacity)
                        }
                        "encrypt.verify-key.failed" -> {
                            return context.getString(R.string.error_encrypt_verify_failed)
                        }
                        "record.playlist.error.no-segment-found" -> {
                            return context.getString(R.string.chose_time_playback)
                        }
                        else -> {
                            // Unrecognised keys are logged at debug level and then also end at the
                            // generic message.
                            Timber.d(errorBody)
                        }
                    }
                }
            }
        }
        return context.getString(R.string.error_general)
    }

    /**
     * Every HTTP status is checked here. The body is matched untrimmed and with no prefix removed,
     * so a key must equal the whole lowercased body.
     */
    fun getLocalCameraErrorMessage(context: Context, error: Throwable): String {
        if (error is HttpException) {
            // Nhận body lỗi từ response
            return when (readLowercaseErrorBody(error)) {
                "viewer.add-local-camera.transaction-failed" -> context.getString(R.string.error_general)
                "viewer.add-local-camera.wrong-request-format" -> context.getString(R.string.local_camera_invalid_request_data)
                "viewer.add-local-camera.viewer-cam-already-added" -> context.getString(R.string.local_camera_already_added)
                "viewer.delete-local-canera.not-found" -> context.getString(R.string.error_general)
                "viewer.delete-local-canera.update-delete-failed" -> context.getString(R.string.delete_local_camera_failed)
                else -> context.getString(R.string.error_general)
            }
        } else {
            return context.getString(R.string.error_general)
        }
    }

    /**
     * Matches the exception message exactly and case-sensitively; a null message or any other text
     * yields the generic message.
     */
    fun getOnvifErrorMessage(context: Context, error: Throwable): String {
        return when (error.message) {
            "res.error.getcapabilities" -> {
                context.getString(R.string.add_local_camera_onvif_timeout)
            }
            "res.error.getprofiles" -> {
                context.getString(R.string.local_camera_invalid_credential)
            }
            else -> {
                context.getString(R.string.error_general)
            }
        }
    }
}
