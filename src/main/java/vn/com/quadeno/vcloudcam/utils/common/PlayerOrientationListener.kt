/*
 * Turns device tilt readings into the activity's requested screen orientation, acting only near
 * the four right angles. lockLandscape and lockPortrait force a sensor-driven orientation and set
 * flags that make onOrientationChanged ignore the opposite family of angles. The device reaching a
 * matching angle clears the lock. Readings arrive only after the inherited enable() is called.
 */
package vn.com.quadeno.vcloudcam.utils.common

import android.app.Activity
import android.content.pm.ActivityInfo
import android.view.OrientationEventListener
import kotlin.math.abs

/**
 * With a null activity every orientation request is skipped, but the lock flags still change.
 */
class PlayerOrientationListener(private val activity: Activity?) : OrientationEventListener(activity) {

    /**
     * At most one flag is true, because each lock method sets its own flag and clears the other.
     */
    private var portraitLocked = false
    private var landscapeLocked = false

    fun lockLandscape() {
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        landscapeLocked = true
        portraitLocked = false
    }

    fun lockPortrait() {
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
        portraitLocked = true
        landscapeLocked = false
    }

    override fun onOrientationChanged(orientation: Int) {
        // The listener reports ORIENTATION_UNKNOWN when it cannot tell the tilt, typically when
        // the device lies nearly flat.
        if (orientation == ORIENTATION_UNKNOWN) return
        // Only readings within 5 degrees of a right angle count: 357 gives |357-360|=3 and so
        // rotation 0, while 10 gives -1 and changes nothing.
        val rotation = when {
            abs(orientation - 0) < 5 || abs(orientation - 360) < 5 -> 0
            abs(orientation - 90) < 5 -> 90
            abs(orientation - 180) < 5 -> 180
            abs(orientation - 270) < 5 -> 270
            else -> -1
        }
        when (rotation) {
            0 -> {
                // Portrait angles apply unless landscape is locked, and applying one releases a
                // portrait lock.
                if (!landscapeLocked) {
                    activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    portraitLocked = false
                }
            }

            90 -> {
                if (!portraitLocked) {
                    // A reading of 90 maps to reverse landscape and 270 to plain landscape; either
                    // one releases a landscape lock.
                    activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                    landscapeLocked = false
                }
            }

            180 -> {
                if (!landscapeLocked) {
                    activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT
                    portraitLocked = false
                }
            }

            270 -> {
                if (!portraitLocked) {
                    activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    landscapeLocked = false
                }
            }
        }
    }

    companion object
}
