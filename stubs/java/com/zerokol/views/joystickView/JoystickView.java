/*
 * Stand-in for JoystickView (com.zerokol.views.joystickView.JoystickView), not served by any
 * registry: a round pad with a knob that follows the finger. While held it reports, at once and
 * then every repeat interval, the angle (degrees, 0 up, clockwise to 180, anticlockwise to -180),
 * the power (0 to 100) and the direction: 1 left, 2 up-left, 3 up, 4 up-right, 5 right,
 * 6 down-right, 7 down, 8 down-left, 0 centre. On release the knob returns and 0, 0, 0 is reported.
 */
package com.zerokol.views.joystickView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class JoystickView extends View {

    public interface OnJoystickMoveListener {
        void onValueChanged(int angle, int power, int direction);
    }

    private final Paint padPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint knobPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnJoystickMoveListener listener;
    private long repeatInterval = 100;
    // knob offset from the centre, in pixels
    private float knobX;
    private float knobY;

    private final Runnable repeat = new Runnable() {
        @Override
        public void run() {
            report();
            postDelayed(this, repeatInterval);
        }
    };

    public JoystickView(Context context) {
        this(context, null);
    }

    public JoystickView(Context context, AttributeSet attrs) {
        super(context, attrs);
        padPaint.setColor(0x33000000);
        knobPaint.setColor(0xFF1565C0);
    }

    public void setOnJoystickMoveListener(OnJoystickMoveListener listener, long repeatInterval) {
        this.listener = listener;
        this.repeatInterval = repeatInterval;
    }

    private float radius() {
        return Math.min(getWidth(), getHeight()) / 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = radius();
        canvas.drawCircle(cx, cy, r, padPaint);
        canvas.drawCircle(cx + knobX, cy + knobY, r / 3f, knobPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float r = radius() * 2f / 3f;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                knobX = event.getX() - getWidth() / 2f;
                knobY = event.getY() - getHeight() / 2f;
                float distance = (float) Math.hypot(knobX, knobY);
                if (distance > r && distance > 0) {
                    knobX = knobX * r / distance;
                    knobY = knobY * r / distance;
                }
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    removeCallbacks(repeat);
                    post(repeat);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                removeCallbacks(repeat);
                knobX = 0;
                knobY = 0;
                invalidate();
                if (listener != null) listener.onValueChanged(0, 0, 0);
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void report() {
        if (listener == null) return;
        float r = radius() * 2f / 3f;
        int power = r > 0 ? Math.round(100 * (float) Math.hypot(knobX, knobY) / r) : 0;
        int angle = (int) Math.round(Math.toDegrees(Math.atan2(knobX, -knobY)));
        int direction = 0;
        if (power > 0) {
            // eight 45-degree sectors, starting with "up" centred on 0
            int sector = (int) Math.floor(((angle + 360 + 22.5) % 360) / 45);
            direction = new int[]{3, 4, 5, 6, 7, 8, 1, 2}[sector];
        }
        listener.onValueChanged(angle, power, direction);
    }
}
