/*
 * Gives a touched view press feedback: on touch down it shrinks and fades the view to the
 * configured scale and alpha. When the finger lifts, leaves the view or the gesture is cancelled,
 * it animates the view back to full size and opacity. Only a lift inside the view's visible
 * rectangle attaches a listener, so that onClick receives the view after the release animation
 * ends. The view is taken from the first onTouch call and held weakly, and the animators are built
 * from it on the first animation.
 */
package vn.com.quadeno.vcloudcam.ui.basic;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import java.lang.ref.WeakReference;

public abstract class ScaleTouchListener implements View.OnTouchListener, View.OnClickListener {
    /**
     * Press settings, with every value clamped as it is set: duration to zero or more, and scale
     * and alpha to 0 through 1. For example, a scale of 1.5 is stored as 1.0 and an alpha of -0.2
     * as 0.
     */
    public static class Config {

        private int duration;

        private float scale;

        private float alpha;

        public Config(int duration, float scale, float alpha) {
            setDuration2(duration);
            setScale(scale);
            setAlpha(alpha);
        }

        public float getAlpha() {
            return alpha;
        }

        public int getDuration() {
            return duration;
        }

        public float getScale() {
            return scale;
        }

        public void setAlpha(float alpha) {
            if (alpha < 0.0F) {
                alpha = 0.0F;
            }
            this.alpha = alpha > 1.0F ? 1.0F : alpha;
        }

        public void setDuration2(int duration) {
            this.duration = duration < 0 ? 0 : duration;
        }

        public void setScale(float scale) {
            if (scale < 0.0F) {
                scale = 0.0F;
            }
            this.scale = scale > 1.0F ? 1.0F : scale;
        }
    }
    /**
     * By default a 100 ms press shrinks the view to 90 percent of its size and fades it to 40
     * percent opacity.
     */
    private final int defaultDuration = 100;
    private final float defaultScale = 0.9F;
    private final float defaultAlpha = 0.4F;
    private Config config;
    ObjectAnimator pressScaleXAnimator;
    ObjectAnimator releaseScaleXAnimator;
    ObjectAnimator pressScaleYAnimator;
    ObjectAnimator releaseScaleYAnimator;
    ObjectAnimator pressAlphaAnimator;
    ObjectAnimator releaseAlphaAnimator;
    AnimatorSet pressAnimatorSet;
    AnimatorSet releaseAnimatorSet;
    AnimatorListenerAdapter releaseListener;
    /**
     * Set from the first view passed to onTouch and never replaced afterwards.
     */
    private WeakReference viewRef;
    private boolean animatorsInitialized;
    private long touchDownTime;
    private long elapsedTime;
    /**
     * pressed and released always hold opposite values; released starts true, so moves and lifts
     * before any touch down do nothing.
     */
    private boolean pressed;
    private boolean released;
    private Rect visibleRect;

    public ScaleTouchListener() {
        animatorsInitialized = false;
        pressed = false;
        released = true;
        config = new ScaleTouchListener.Config(defaultDuration, defaultScale, defaultAlpha);
    }

    static WeakReference getViewRef(ScaleTouchListener listener) {
        return listener.viewRef;
    }

    /**
     * Each ObjectAnimator gets only an end value, so it starts from the property's current value,
     * and a release that begins mid-press returns from wherever the press had reached. Duration,
     * scale and alpha are read from config only here, once.
     */
    private void initAnimators() {
        pressAlphaAnimator = ObjectAnimator.ofFloat(viewRef.get(), "alpha", config.getAlpha());
        releaseAlphaAnimator = ObjectAnimator.ofFloat(viewRef.get(), "alpha", 1.0F);
        pressScaleXAnimator = ObjectAnimator.ofFloat(viewRef.get(), "scaleX", config.getScale());
        releaseScaleXAnimator = ObjectAnimator.ofFloat(viewRef.get(), "scaleX", 1.0F);
        pressScaleYAnimator = ObjectAnimator.ofFloat(viewRef.get(), "scaleY", config.getScale());
        releaseScaleYAnimator = ObjectAnimator.ofFloat(viewRef.get(), "scaleY", 1.0F);
        pressAnimatorSet = new AnimatorSet();
        pressAnimatorSet.setDuration(config.getDuration());
        pressAnimatorSet.setInterpolator(new AccelerateInterpolator());
        pressAnimatorSet.playTogether(new Animator[]{pressAlphaAnimator, pressScaleXAnimator, pressScaleYAnimator});
        releaseAnimatorSet = new AnimatorSet();
        releaseAnimatorSet.setDuration(config.getDuration());
        releaseAnimatorSet.setInterpolator(new FastOutSlowInInterpolator());
        releaseAnimatorSet.playTogether(new Animator[]{releaseAlphaAnimator, releaseScaleXAnimator, releaseScaleYAnimator});
        // Fires onClick only while attached: it is added on a lift inside the view and removed
        // when the next press starts.
        releaseListener = new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                onClick((View) viewRef.get());
            }
        };
    }

    private void animate(boolean press) {
        if (!animatorsInitialized) {
            initAnimators();
            animatorsInitialized = true;
        }
        if (press) {
            // Dropping the release listeners means a release still running when this new press
            // begins no longer delivers a click when it ends.
            if (releaseAnimatorSet != null)
                releaseAnimatorSet.removeAllListeners();
            pressAnimatorSet.cancel();
            pressAnimatorSet.start();
        } else {
            // With the default 100 ms duration, a lift after 30 ms delays the release by 70 ms,
            // and a lift after 150 ms starts it at once.
            elapsedTime = System.currentTimeMillis() - touchDownTime;
            // let the press animation finish before releasing
            if (elapsedTime < (long) config.getDuration()) {
                releaseAnimatorSet.setStartDelay((long) config.getDuration() - elapsedTime);
            } else {
                releaseAnimatorSet.setStartDelay(0);
            }
            releaseAnimatorSet.cancel();
            releaseAnimatorSet.start();
        }
    }

    /**
     * Measured on each touch down and reused for the rest of that gesture.
     */
    private Rect getVisibleRect() {
        return visibleRect;
    }

    /**
     * Compares the event's raw screen coordinates with the rectangle measured at touch down and
     * counts the edges as inside.
     */
    private boolean isEventInside(MotionEvent event) {
        int x = (int) event.getRawX();
        int y = (int) event.getRawY();

        return x >= getVisibleRect().left && x <= getVisibleRect().right
                && y <= getVisibleRect().bottom && y >= getVisibleRect().top;
    }

    private void updateVisibleRect() {
        if (visibleRect == null) {
            visibleRect = new Rect();
            ((View) viewRef.get()).getGlobalVisibleRect(visibleRect);
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (viewRef == null)
            viewRef = new WeakReference<>(view);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                visibleRect = null;
                updateVisibleRect();
                touchDownTime = System.currentTimeMillis();
                if (!pressed) {
                    animate(true);
                    pressed = true;
                    released = false;
                }
                // Returning true for the down is what makes the view receive the later move, up
                // and cancel events; every other branch returns false.
                return true;
            }
            // Leaving the rectangle releases without a click, and released then makes later moves
            // and the lift do nothing for this gesture.
            case MotionEvent.ACTION_MOVE: {
                if (!released) {
                    updateVisibleRect();
                    if (!isEventInside(event)) {
                        animate(false);
                        released = true;
                        pressed = false;
                    }
                }
                return false;
            }
            case MotionEvent.ACTION_UP: {
                if (!released) {
                    updateVisibleRect();
                    if (isEventInside(event))
                        releaseAnimatorSet.addListener(releaseListener);
                    animate(false);
                    released = true;
                    pressed = false;
                }
                return false;
            }
            // Cancel releases even when no press is active and never attaches the click listener.
            case MotionEvent.ACTION_CANCEL: {
                animate(false);
                released = true;
                pressed = false;
                return false;
            }
            default:
                return false;
        }
    }
}
