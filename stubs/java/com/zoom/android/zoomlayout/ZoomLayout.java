/*
 * Stand-in for ZoomLayout (com.zoom.android.zoomlayout.ZoomLayout), not served by any registry: a
 * FrameLayout whose content can be pinch-zoomed (1x to 4x) and dragged while zoomed, reset with
 * setScale and moveTo, and that reports each tap to its OnTapListeners twice, with its down and
 * its up event, so that a listener feeding them to a GestureDetector sees taps and double taps.
 */
package com.zoom.android.zoomlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class ZoomLayout extends FrameLayout {
    private static final float MAX_SCALE = 4f;

    /** Gets the down and the up event of each tap; tapCount is 1. */
    public interface OnTapListener {
        boolean onTap(ZoomLayout view, int tapCount, TapInfo info);
    }

    /** The tap's down or up touch event. */
    public static class TapInfo {
        private final MotionEvent motionEvent;

        TapInfo(MotionEvent motionEvent) {
            this.motionEvent = motionEvent;
        }

        public MotionEvent getMotionEvent() {
            return motionEvent;
        }
    }

    private final List<OnTapListener> tapListeners = new ArrayList<>();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    private float scale = 1f;
    private float panX;
    private float panY;
    private MotionEvent down;

    public ZoomLayout(Context context) {
        this(context, null);
    }

    public ZoomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                setScale(scale * detector.getScaleFactor());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                down = MotionEvent.obtain(e);
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                tap(down);
                tap(e);
                return true;
            }

            /** The second tap of a double tap: its down and up events. */
            @Override
            public boolean onDoubleTapEvent(MotionEvent e) {
                if (e.getActionMasked() != MotionEvent.ACTION_MOVE) tap(e);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                if (scale > 1f) moveTo(panX - dx, panY - dy);
                return scale > 1f;
            }
        });
    }

    private void tap(MotionEvent e) {
        TapInfo info = new TapInfo(e);
        for (OnTapListener listener : new ArrayList<>(tapListeners)) {
            listener.onTap(this, 1, info);
        }
    }

    public void addOnTapListener(OnTapListener listener) {
        tapListeners.add(listener);
    }

    /** Zooms the content about its centre, kept within 1x to 4x. */
    public void setScale(float scale) {
        this.scale = Math.max(1f, Math.min(MAX_SCALE, scale));
        moveTo(panX, panY);
    }

    /** Shifts the content by x, y pixels, kept so that it still covers the layout. */
    public void moveTo(float x, float y) {
        float maxX = getWidth() * (scale - 1f) / 2f;
        float maxY = getHeight() * (scale - 1f) / 2f;
        panX = Math.max(-maxX, Math.min(maxX, x));
        panY = Math.max(-maxY, Math.min(maxY, y));
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setScaleX(scale);
            child.setScaleY(scale);
            child.setTranslationX(panX);
            child.setTranslationY(panY);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        scaleDetector.onTouchEvent(ev);
        gestureDetector.onTouchEvent(ev);
        super.dispatchTouchEvent(ev);
        // Kept to the end of every gesture, so taps and drags are seen whole.
        return true;
    }
}
