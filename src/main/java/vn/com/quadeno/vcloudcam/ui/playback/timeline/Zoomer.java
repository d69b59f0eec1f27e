/*
 * Animates a zoom value over the platform's short animation duration along a decelerating curve.
 * startZoom records the start time and target and marks the animation running. Each update call
 * then recomputes current from the elapsed time, and getCurrent reads the result.
 */
package vn.com.quadeno.vcloudcam.ui.playback.timeline;

import android.content.Context;
import android.os.SystemClock;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

public class Zoomer {
    private int duration;
    private Interpolator interpolator;
    private long startTime;

    private float target;
    private float current;
    private boolean finished = true;

    public Zoomer(Context context) {
        interpolator = new DecelerateInterpolator();
        duration = context.getResources().getInteger(android.R.integer.config_shortAnimTime);
    }

    /**
     * Returns true while the animation is still running. Once the duration has passed it sets
     * current to the target, marks itself finished and returns false.
     */
    public boolean update() {
        if (finished) {
            return false;
        }

        long systemClock = SystemClock.elapsedRealtime();
        long timePassed = systemClock - startTime;
        if (timePassed >= duration) {
            finished = true;
            current = target;
            return false;
        }

        // Fraction of the duration elapsed, from 0 up to just under 1; for example, 100 ms into
        // 200 ms gives 0.5.
        float x = timePassed * 1.0f / duration;
        float interpolatedResult = interpolator.getInterpolation(x);
        current = target * interpolatedResult;
        return true;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public float getCurrent() {
        return current;
    }

    public void startZoom(float target) {
        this.startTime = SystemClock.elapsedRealtime();
        this.target = target;
        this.finished = false;
        this.current = 1f;
    }
}
