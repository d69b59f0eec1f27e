package vn.com.quadeno.vcloudcam.ui.basic.blur

import timber.log.Timber

/**
 * Logs any Throwable it receives through Timber at error level; invoke just forwards to logError.
 */
internal object ColorBackgroundErrorLogger : (Throwable) -> Unit {

    override fun invoke(p1: Throwable) {
        logError(p1)
    }

    fun logError(e: Throwable) {
        Timber.e("Error: $e")
    }
}
