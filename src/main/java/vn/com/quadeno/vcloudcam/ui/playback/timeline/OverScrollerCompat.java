/*
 * Reads an OverScroller's current fling velocity through one static helper method.
 */
package vn.com.quadeno.vcloudcam.ui.playback.timeline;

import android.widget.OverScroller;

public class OverScrollerCompat {

    public static float getCurrentVelocity(OverScroller scroller) {
        return scroller.getCurrVelocity();
    }
}
