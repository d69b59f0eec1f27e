/*
 * Logs each throwable it receives through Timber at error level.
 */
package vn.com.quadeno.vcloudcam.ui.playback

import timber.log.Timber

object FetchLinkErrorLogger : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Timber.e(error)
    }

}
