/*
 * A two-option switch: the view paints a rounded track and a half-width rounded thumb, and each
 * finger lift picks the half under the touch. A change of side records the choice, tells the
 * SlideListener at once, and animates the shared position from its current value toward 0 or 1.
 * Each animation frame moves both the painted thumb and the clip rectangle of the option row, so
 * the two stay in step. The clip is also recomputed when the view changes size.
 */
package com.hb.uiwidget.slidingswitch;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Bottom layer of SlidingSwitch: draws the track and a thumb over the selected half, slides the
 * thumb to the half that is tapped and tells the SlideListener. The option row handed in by
 * setOptionLayout is clipped to the thumb, so it shows only the selected label.
 */
public class SlidingSwitchBase extends View {
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused for both round rectangles in onDraw, so drawing allocates no new rect.
     */
    private final RectF rect = new RectF();

    private LinearLayout optionLayout;
    private SlideListener slideListener;
    // 0 with the first option selected, 1 with the second; in between while sliding
    private float position = 0f;
    /**
     * The target side, set before the animation starts; position can lag behind it while sliding.
     */
    private boolean secondSelected = false;

    public SlidingSwitchBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        trackPaint.setColor(0x33000000);
        thumbPaint.setColor(0x88FFFFFF);
        setClickable(true);
    }

    public void setOptionLayout(LinearLayout optionLayout) {
        this.optionLayout = optionLayout;
        updateOptionClip();
    }

    public void setSlideListener(SlideListener slideListener) {
        this.slideListener = slideListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // setClickable(true) makes the View default consume ACTION_DOWN, which is what lets this
        // ACTION_UP arrive here.
        if (event.getAction() == MotionEvent.ACTION_UP && isEnabled()) {
            // On a 200-pixel-wide view, a lift at x = 130 is past the middle at 100 and picks the
            // second option.
            boolean second = event.getX() > getWidth() / 2f;
            if (second != secondSelected) {
                select(second);
            }
            // Runs on every lift, even on the already selected half, so click listeners still see
            // the tap.
            performClick();
            return true;
        }
        return super.onTouchEvent(event);
    }

    private void select(boolean second) {
        secondSelected = second;
        // Starts from the current position rather than the old end, so a tap during a slide turns
        // the thumb around from where it is.
        ValueAnimator animator = ValueAnimator.ofFloat(position, second ? 1f : 0f);
        animator.setDuration(200);
        animator.addUpdateListener(a -> {
            position = (float) a.getAnimatedValue();
            updateOptionClip();
            invalidate();
        });
        animator.start();
        // The listener hears the choice when the slide begins, not when it ends.
        if (slideListener != null) {
            if (second) {
                slideListener.onSecondOptionSelected();
            } else {
                slideListener.onFirstOptionSelected();
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateOptionClip();
    }

    private int thumbLeft() {
        // Maps position 0..1 onto 0..half the width: on a 200-pixel view, position 0.5 puts the
        // thumb's left edge at 50.
        return Math.round(position * getWidth() / 2f);
    }

    private void updateOptionClip() {
        // Before the first layout the width is 0; onSizeChanged calls this again once a size
        // exists.
        if (optionLayout != null && getWidth() > 0) {
            // The clip is exactly the thumb's rectangle, so only the label under the thumb is
            // drawn.
            optionLayout.setClipBounds(new Rect(thumbLeft(), 0, thumbLeft() + getWidth() / 2, getHeight()));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A corner radius of half the height gives the track and the thumb fully rounded ends.
        float radius = getHeight() / 2f;
        rect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(rect, radius, radius, trackPaint);
        rect.set(thumbLeft(), 0, thumbLeft() + getWidth() / 2f, getHeight());
        canvas.drawRoundRect(rect, radius, radius, thumbPaint);
    }
}
