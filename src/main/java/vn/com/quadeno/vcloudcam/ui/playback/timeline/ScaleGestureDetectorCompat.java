/*
 * Exposes a ScaleGestureDetector's current horizontal and vertical finger spans as static helpers,
 * each returning the detector's value unchanged.
 */
package vn.com.quadeno.vcloudcam.ui.playback.timeline;

import android.view.ScaleGestureDetector;

public class ScaleGestureDetectorCompat {

    public static float getSpanX(ScaleGestureDetector detector) {
        return detector.getCurrentSpanX();
    }

    public static float getSpanY(ScaleGestureDetector detector) {
        return detector.getCurrentSpanY();
    }
}
