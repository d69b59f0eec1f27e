package vn.com.quadeno.vcloudcam.ui.main

import timber.log.Timber

/**
 * Function object that passes each message to Timber.d, usable wherever a (String) -> Unit is
 * expected.
 */
internal object PanTiltZoomFitLogger : (String) -> Unit {
    override operator fun invoke(message: String) {
        Timber.d(message.toString())
    }
}
