package vn.com.quadeno.vcloudcam.ui.basic.blur

import android.graphics.Bitmap

/**
 * Forwards each Bitmap it receives to a BlurActivity's background. activity must be set before the
 * first invoke, or the lateinit access throws.
 */
internal class BlurActivityBackgroundUpdater : (Bitmap) -> Unit {
    lateinit var activity: BlurActivity

    fun applyBitmap(bitmap: Bitmap) {
        activity.setBackgroundBitmap(bitmap)
    }

    override fun invoke(p1: Bitmap) {
        applyBitmap(p1)
    }
}
