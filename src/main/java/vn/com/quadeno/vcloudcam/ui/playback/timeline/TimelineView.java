/*
 * TimelineView is a horizontally scrollable and zoomable 24-hour timeline. A RectF viewport in
 * decimal hours (0 to 24) picks the visible window, and the value under the centre line is the
 * selected time. Drag, fling, pinch and double-tap gestures move or resize the viewport.
 * computeScroll advances fling and zoom animations, and onDraw maps hours to pixels to paint
 * coloured recording ranges, tick marks at a density chosen from the zoom level, and a
 * date-and-time label. OnChangeTimeListener reports touch-down, time changes after a drag or
 * fling, and commits after a drag.
 */
package vn.com.quadeno.vcloudcam.ui.playback.timeline;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.EdgeEffect;
import android.widget.OverScroller;

import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

import com.hb.lib.utils.ui.ThemeUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import vn.com.quadeno.vcloudcam.R;

public class TimelineView extends View {

    /**
     * Candidate tick spacings, tried from finest to coarsest; the first one whose on-screen gap is
     * wide enough is used.
     */
    private static final int[] HOUR_STEPS = new int[]{1, 3, 6, 12};
    private static final int[] MINUTE_STEPS = new int[]{1, 5, 15, 30};
    private static final int[] SECOND_STEPS = new int[]{1, 5, 15, 30};

    private int timeLabelWidth;
    private int textAscent;

    private Paint textPaint;
    private Paint tickPaint;
    private Paint backgroundPaint;
    private Paint idleRangePaint;
    private Paint dayRangePaint;
    private Paint motionRangePaint;
    private Paint alarmRangePaint;

    private Paint borderPaint;

    /**
     * Visible window in hours; only the x range drives drawing, and every setter writes the same
     * numbers into y as well. Its width sets the scale, 24 / width, which the code keeps between 1
     * and 600.
     */
    private RectF viewport = new RectF(0, 0, 24, 24);
    private Rect contentRect = new Rect();
    /**
     * Area the time axis may draw into: contentRect widened on both sides and extended down over
     * the label row, so labels near the edges are still drawn.
     */
    private Rect clipRect = new Rect();
    private PointF focusPoint = new PointF();
    /**
     * Snapshot of the viewport at touch-down or fling start; the zoom animation in computeScroll
     * scales from it.
     */
    private RectF downViewport = new RectF();
    /**
     * Candidate viewport built during pinch or double-tap; it is checked by isZoomInRange before
     * being applied.
     */
    RectF scaleViewport = new RectF();
    /**
     * Set while a fling started by flingBy is running; computeScroll clears it and notifies the
     * listener once the animation ends.
     */
    private boolean flinging = false;
    private List<RangeData> rangeData = new ArrayList<>();

    private int textColor;
    private int backgroundColor;
    private int centerLineColor = Color.WHITE;
    private Paint centerLinePaint;
    private float centerLineStrokeWidth;
    private float textSize;
    private float tickStrokeWidth = 1.0f;
    private int tickColor;
    private int tickLabelGap;

    /**
     * Reused buffer for per-character widths of the centre label, so onDraw allocates no array for
     * measuring.
     */
    private float[] charWidths = new float[100];
    private SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
    private Date date = new Date();
    private String dateText;

    private int idleRangeColor;
    private int alarmRangeColor;
    private int dayRangeColor;

    private int timeLinePadding = 0;
    private int minLabelSpacing = 0;
    /**
     * Lets only the first setDate call zoom; later calls keep the current zoom.
     */
    private boolean initialZoomPending = true;

    private OnChangeTimeListener timeChangeListener;
    private boolean userScrolling = false;
    /**
     * Each edge glow absorbs fling velocity at most once until releaseEdgeEffects resets these
     * flags.
     */
    private boolean leftEdgeAbsorbed;
    private boolean rightEdgeAbsorbed;

    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;

    private OverScroller scroller;
    private Zoomer zoomer;

    private EdgeEffect leftEdgeEffect;
    private EdgeEffect rightEdgeEffect;

    public TimelineView(Context context) {
        this(context, null);
    }

    public TimelineView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimelineView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Styleable values are read by index; missing ones fall back to the defaults given or to
        // the field's current value.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.TimelineView, defStyleAttr, defStyleAttr);
        try {
            backgroundColor = typedArray.getColor(2, Color.BLACK);
            textColor = typedArray.getColor(7, Color.WHITE);
            textSize = typedArray.getDimension(8, textSize);
            tickLabelGap = typedArray.getDimensionPixelSize(6, tickLabelGap);
            //centerLine
            centerLineStrokeWidth = typedArray.getDimension(4, centerLineStrokeWidth);
            centerLineColor = typedArray.getColor(3, centerLineColor);
            //lines
            tickStrokeWidth = typedArray.getDimension(1, tickStrokeWidth);
            tickColor = typedArray.getColor(0, Color.BLACK);
            // Range colours are set here in code, not from attributes.
            idleRangeColor = 0x2D7D;
            alarmRangeColor = 0xDDDDDD;
            dayRangeColor = 0xFF3347;
        } finally {
            typedArray.recycle();
        }
        initPaints();
        scaleDetector = new ScaleGestureDetector(context, scaleListener);
        gestureDetector = new GestureDetector(context, gestureListener);

        scroller = new OverScroller(context);
        zoomer = new Zoomer(context);

        leftEdgeEffect = new EdgeEffect(context);
        rightEdgeEffect = new EdgeEffect(context);

        timeLinePadding = getResources().getDimensionPixelSize(R.dimen.time_line_padding);
        minLabelSpacing = ThemeUtils.instance.dpToPx(getContext(), 10);
        setDate(new Date());

        // Seeds one range of type -1; negative types are given in seconds and scaled to
        // milliseconds by RangeData. setRangeData clears it.
        rangeData.add(new RangeData(1540280511L, 1540284102L, -1));
    }

    /**
     * Returns the live list, so changes made through it show on the next redraw.
     */
    public List<RangeData> getRangeData() {
        return rangeData;
    }
    /**
     * Copies into the view's own list; passing null just clears it. The redraw is posted with a
     * 400 ms delay rather than done at once.
     */
    public void setRangeData(final List<RangeData> rangeData) {
        this.rangeData.clear();
        if(rangeData != null) {
            this.rangeData.addAll(rangeData);
        }
        postDelayed(this::invalidate, 400);
    }

    public void setOnChangeTimeListener(OnChangeTimeListener timeChangeListener) {
        this.timeChangeListener = timeChangeListener;
    }

    /**
     * Starts a fling at a velocity of 10% of the view width per second toward earlier times;
     * scrollForward uses 20% toward later times.
     */
    public void scrollBackward() {
        flingBy((int) (-0.1f * getWidth()), 0);
    }

    public void scrollForward() {
        flingBy((int) (0.2f * getWidth()), 0);
    }

    /**
     * Centres the viewport on value with a window of 24 / scale hours, after clamping scale to
     * 1..600. For example, scale 6 and value 12 give a 4-hour window from 10 to 14.
     */
    public void zoomTo(float value, int scale) {
        scale = Math.max(1, Math.min(scale, 600));
        float scaleWidth = 24.0f / scale;
        float translateX = scaleWidth / 2f;
        value = TimelineUtils.clampHours(value);
        viewport.set(value - translateX, value - translateX, value + translateX, value + translateX);
        viewport.set(value - translateX, value - translateX, value + translateX, value + translateX);
        ViewCompat.postInvalidateOnAnimation(this);
    }

    /**
     * Selected time: the centre of the viewport, in decimal hours.
     */
    public float getValue() {
        return viewport.left + viewport.width() / 2;
    }

    /**
     * Runs once per animation frame. It turns the scroller's pixel offset back into hours and
     * applies the zoom animation around focusPoint. It asks for another frame only while one of
     * them changed the viewport.
     */
    @Override
    public void computeScroll() {
        super.computeScroll();

        boolean invalidate = false;
        if (scroller.computeScrollOffset()) {

            // Scroll positions are in pixels of the full day at the current zoom, contentRect
            // width times scale, so x * 24 / width gives the new left edge in hours.
            float width = getContentScrollWidth();
            int x = scroller.getCurrX();
            float currentValue = viewport.left + viewport.width() / 2;
            // A new frame is requested from scrolling only while the centre is within 0..24; past
            // an edge, only the glow absorbs the remaining velocity.
            boolean validate = 0 <= currentValue && currentValue <= 24;
            if (currentValue <= 0 && leftEdgeEffect.isFinished() && !leftEdgeAbsorbed) {
                leftEdgeEffect.onAbsorb((int) OverScrollerCompat.getCurrentVelocity(scroller));
                leftEdgeAbsorbed = true;
            } else if (currentValue >= 24 && rightEdgeEffect.isFinished() && !rightEdgeAbsorbed) {
                rightEdgeEffect.onAbsorb((int) OverScrollerCompat.getCurrentVelocity(scroller));
                rightEdgeAbsorbed = true;
            }
            // setViewportPosition clamps the centre, so a fling cannot carry the selected time out
            // of the range clampHours allows.
            setViewportPosition(x * 24.0f / width);
            invalidate = validate;
        }

        if (zoomer.update()) {
            // With zoom fraction f, the new width is the down width times (1 - f). The focus keeps
            // its relative position: down 0..24, focus 12 and f 0.1 give width 21.6 and a viewport
            // of 1.2..22.8.
            float newWidth = downViewport.width() * (1 - zoomer.getCurrent());
            float newHeight = downViewport.height() * (1 - zoomer.getCurrent());

            float focusXOffset = (focusPoint.x - downViewport.left) / downViewport.width();
            float focusYOffset = (focusPoint.y - downViewport.top) / downViewport.height();

            viewport.set(
                    focusPoint.x - newWidth * focusXOffset,
                    focusPoint.y - newHeight * focusYOffset,
                    focusPoint.x + newWidth * (1 - focusXOffset),
                    focusPoint.y + newHeight * (1 - focusYOffset));
            invalidate = true;
        }

        if (invalidate) {
            ViewCompat.postInvalidateOnAnimation(this);
        } else if (flinging) {
            if(timeChangeListener != null) {
                flinging = false;
                timeChangeListener.onTimeChanged();
            }
        }
    }

    /**
     * Linear map from hours to pixels: viewport 10..14 on a 400 px content area starting at 0 puts
     * 12 at 200 px.
     */
    private float toPixelX(float value) {
        return contentRect.left + contentRect.width() * (value - viewport.left) / viewport.width();
    }

    /**
     * Inverse of toPixelX, with y flipped so values grow upward. It returns false and leaves value
     * unchanged when the point is outside contentRect.
     */
    private boolean pixelToValue(float x, float y, PointF value) {
        if (!contentRect.contains((int) x, (int) y)) {
            return false;
        }
        value.set(viewport.left + viewport.width() * (x - contentRect.left) / contentRect.width(),
                viewport.top + viewport.height() * (y - contentRect.bottom) / -contentRect.height());
        return true;
    }

    private void initPaints() {
        backgroundPaint = new Paint();
        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setColor(backgroundColor);

        int px = ThemeUtils.instance.dpToPx(getContext(), 1);
        borderPaint = new Paint();
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(px);
        borderPaint.setColor(Color.WHITE);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(textSize);
        textPaint.setColor(textColor);
        // textAscent is the distance from the top of the font to the baseline; together with
        // tickLabelGap it sizes the label rows above and below the content area.
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        textAscent = (int) Math.abs(fm.top);

        // Width of a full hh:mm:ss string is used as the width of every tick label, for both
        // centring and spacing checks.
        String text = "00:00:00";
        timeLabelWidth = (int) textPaint.measureText(text);

        centerLinePaint = new Paint();
        centerLinePaint.setColor(centerLineColor);
        centerLinePaint.setStrokeWidth(centerLineStrokeWidth);
        centerLinePaint.setStyle(Paint.Style.STROKE);

        tickPaint = new Paint();
        tickPaint.setColor(tickColor);
        tickPaint.setStrokeWidth(tickStrokeWidth);
        tickPaint.setStyle(Paint.Style.STROKE);

        //idle
        idleRangePaint = new Paint();
        idleRangePaint.setColor(idleRangeColor);
        idleRangePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        // setAlpha after setColor replaces the colour's alpha with 250 for every range paint.
        idleRangePaint.setAlpha(250);
        idleRangePaint.setAntiAlias(true);

        //day
        dayRangePaint = new Paint();
        dayRangePaint.setColor(dayRangeColor);
        dayRangePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        dayRangePaint.setAlpha(250);
        dayRangePaint.setAntiAlias(true);

        //motion
        motionRangePaint = new Paint();
        motionRangePaint.setColor(0xFFD008);
        motionRangePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        motionRangePaint.setAlpha(250);
        motionRangePaint.setAntiAlias(true);

        //alarm
        alarmRangePaint = new Paint();
        alarmRangePaint.setColor(alarmRangeColor);
        alarmRangePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        alarmRangePaint.setAlpha(250);
        alarmRangePaint.setAntiAlias(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height reserves a label row of textAscent + tickLabelGap both above and below the
        // minimum timeline size.
        int minSize = getResources().getDimensionPixelSize(R.dimen.min_time_line_size);
        setMeasuredDimension(Math.max(getSuggestedMinimumWidth(), resolveSize(minSize + getPaddingLeft() + getPaddingRight(), widthMeasureSpec)),
                Math.max(getSuggestedMinimumHeight(), resolveSize(minSize + (textAscent + tickLabelGap) * 2 + getPaddingTop() + getPaddingBottom(), heightMeasureSpec)));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // contentRect is the padded area minus the top label row, which holds the centre label,
        // and the bottom row, which holds tick labels.
        contentRect.set(getPaddingLeft(),
                getPaddingTop() + textAscent + tickLabelGap,
                getWidth() - getPaddingRight(),
                getHeight() - getPaddingBottom() - textAscent - tickLabelGap);
        clipRect.set(contentRect);
        clipRect.left = clipRect.left - timeLabelWidth * 2;
        clipRect.right = clipRect.right + timeLabelWidth * 2;
        clipRect.bottom = clipRect.bottom + textAscent + tickLabelGap;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Draw order matters: ranges are painted over the background, and ticks and the centre
        // line over the ranges.
        super.onDraw(canvas);
        drawBackground(canvas);
        drawRanges(canvas);
        drawTimeAxis(canvas);
        drawCenterLabel(canvas);
    }

    private void drawBackground(Canvas canvas) {
        canvas.drawRect(contentRect, backgroundPaint);
    }

    private void drawCenterLabel(Canvas canvas) {
        int width = contentRect.width();

        // The label shows the stored date with the time under the centre line.
        String timeString = TimelineUtils.formatHourMinuteSecond(viewport.left + viewport.width() / 2);

        String text = dateText + " " + timeString;
        Arrays.fill(charWidths, 0);
        int count = textPaint.getTextWidths(text, charWidths);
        float textWidth = 0;
        for (int i = 0; i < count; i++) {
            textWidth += charWidths[i];
        }
        // Text is centred on the content area by its measured width, with its baseline textAscent
        // + 10 px from the view top.
        canvas.drawText(text, contentRect.left + (width - textWidth) / 2, textAscent + 10, textPaint);
        canvas.drawLine(contentRect.left + width / 2f, contentRect.top, contentRect.left + width / 2f, contentRect.bottom + textAscent + tickLabelGap, centerLinePaint);
    }

    private void drawTimeAxis(Canvas canvas) {
        int sc = canvas.save();
        canvas.clipRect(clipRect);
        //draw minute and second ticks only when the coarser step is the finest one
        int max = drawHourTicks(canvas);
        if (max == 1) {
            max = drawMinuteTicks(canvas);
            if (max == 1) {
                drawSecondTicks(canvas);
            }
        }
        canvas.restoreToCount(sc);
    }

    private void drawRanges(Canvas canvas) {
        int sc = canvas.save();
        // Ranges are clipped to the content area so they never spill into the label rows.
        canvas.clipRect(contentRect);
        if (!rangeData.isEmpty()) {
            for (RangeData item : rangeData) {
                float start = item.getStartValue();
                float end = item.getEndValue();
                float x1 = (toPixelX(start));
                float x2 = (toPixelX(end));

                // Type picks the paint: 1, 4, -1 and -2 each have one; any other type is not
                // drawn.
                if(item.type == 1) {
                    canvas.drawRect(x1, contentRect.top, x2, contentRect.bottom, dayRangePaint);
                } else if(item.type == 4) {
                    canvas.drawRect(x1, contentRect.top, x2, contentRect.bottom, motionRangePaint);
                } else if (item.type == -1) {
                    canvas.drawRect(x1, contentRect.top, x2, contentRect.bottom, idleRangePaint);
                } else if (item.type == -2) {
                    canvas.drawRect(x1, contentRect.top, x2, contentRect.bottom, alarmRangePaint);
                }
            }
        }
        canvas.restoreToCount(sc);
    }

    /**
     * Picks the first second spacing whose pixel gap exceeds minLabelSpacing. Labels are enabled
     * only if that gap, or an earlier one, also fits a label. Returns 30 when no spacing fits.
     */
    int drawSecondTicks(Canvas canvas) {
        boolean hasTicks = false;

        float valueStart = TimelineUtils.toDecimalHours(0, 0, 0);
        boolean draw = false;
        int step = 0;
        int j = 0;
        for (; j < SECOND_STEPS.length; j++) {
            step = SECOND_STEPS[j];
            float valueEnd = TimelineUtils.toDecimalHours(0, 0, step);
            float s = toPixelX(valueStart);
            float e = toPixelX(valueEnd);
            float gap = e - s;
            if (gap > timeLabelWidth + tickLabelGap) {
                draw = true;
            }
            if (gap > minLabelSpacing) {
                hasTicks = true;
                break;
            }
        }

        if (hasTicks) {
            drawSecondLines(canvas, step, draw);
        }

        return step;
    }

    private void drawSecondLines(Canvas canvas, int step, boolean draw) {
        // Covers one hour beyond each rounded viewport edge so ticks near the borders are not
        // missed, then limits the range with clampHour.
        int startHour = Math.round(viewport.left) - 1;
        int endHour = Math.round(viewport.right) + 1;
        startHour = TimelineUtils.clampHour(startHour);
        endHour = TimelineUtils.clampHour(endHour);

        // Lines are inset from top and bottom by these amounts, so a larger inset gives a shorter
        // tick: other seconds get the shortest ticks, 15, 30 and 45 somewhat longer ones.
        int ticksLengthSmall = timeLinePadding * 2;
        int ticksLengthXL = (int) (timeLinePadding * 2.5);

        for (int hour = startHour; hour < endHour; hour++) {
            for (int minute = 0; minute < 60; minute++) {
                for (int second = 0; second < 60; second += step) {
                    // Second 0 is covered by the minute or hour tick at the same spot.
                    if (second == 0) continue;
                    float x = toPixelX(TimelineUtils.toDecimalHours(hour, minute, second));
                    // Truncating to whole pixels keeps the lines crisp.
                    x = (int) (x);
                    if (x < contentRect.left || contentRect.right < x) continue;

                    if(second == 30) {
                        // Only :30 seconds get labels, and only when labels fit or the zoom is
                        // near its maximum (scale above 550).
                        if(getScale() > 550 || draw) {
                            canvas.drawText(String.format(Locale.getDefault(), "%02d:%02d:%02d", hour, minute, second), x - timeLabelWidth / 2, contentRect.bottom + textAscent + tickLabelGap, textPaint);
                        }
                    }

                    int ticksLength = ticksLengthXL;
                    if (second == 15 || second == 30 || second == 45) {
                        ticksLength = ticksLengthSmall;
                    }

                    canvas.drawLine(x, contentRect.top + ticksLength, x, contentRect.bottom - ticksLength, tickPaint);
                }
            }
        }
    }

    /**
     * Uses the first minute spacing whose gap fits a label, so ticks and labels always appear
     * together. If none fits, it returns 30 without drawing.
     */
    int drawMinuteTicks(Canvas canvas) {
        boolean hasTicks = false;
        boolean draw = false;
        int step = 0;
        int j = 0;
        float lastVal = TimelineUtils.toDecimalHours(0, 0, 0);
        for (; j < MINUTE_STEPS.length; j++) {
            step = MINUTE_STEPS[j];
            float curVal = TimelineUtils.toDecimalHours(0, step, 0);
            float s = toPixelX(lastVal);
            float e = toPixelX(curVal);
            float gap = e - s;
            if (gap > timeLabelWidth + tickLabelGap) {
                draw = true;
                hasTicks = true;
                break;
            }
        }

        if (hasTicks) {
            drawMinuteLines(canvas, step, draw);
        }


        return step;
    }

    private void drawMinuteLines(Canvas canvas, int step, boolean draw) {
        int startHour = Math.round(viewport.left) - 1;
        int endHour = Math.round(viewport.right) + 1;
        startHour = TimelineUtils.clampHour(startHour);
        endHour = TimelineUtils.clampHour(endHour);

        // Minute ticks use an inset of 1.5 × padding: longer than second ticks, shorter than hour
        // ticks.
        int ticksLength = (int) (timeLinePadding * 1.5);

        for (int hour = startHour; hour < endHour; hour++) {
            for (int minute = 0; minute <= 60; minute += step) {
                // Minutes 0 and 60 fall on hour ticks, which are drawn separately.
                if (minute == 0 || minute == 60) {
                    continue;
                }
                float value = (TimelineUtils.toDecimalHours(hour, minute, 0));
                float x = (int) toPixelX(value);
                if (x < contentRect.left || contentRect.right < x) continue;
                if (draw) {
                    canvas.drawText(TimelineUtils.formatHourMinute(value), x - timeLabelWidth / 2, contentRect.bottom + textAscent + tickLabelGap, textPaint);
                }

                canvas.drawLine(x, contentRect.top + ticksLength, x, contentRect.bottom - ticksLength, tickPaint);
            }
        }
    }

    /**
     * Picks the first hour spacing whose pixel gap fits a label. If even 12 hours is too narrow,
     * nothing is drawn and 12 is returned, which also stops the finer levels.
     */
    private int drawHourTicks(Canvas canvas) {
        float valueZero = 0f;
        boolean hasTicks = false;
        boolean draw = false;
        int step = 0;
        int j = 0;
        for (; j < HOUR_STEPS.length; j++) {
            step = HOUR_STEPS[j];
            float curVal = step;
            float x0 = toPixelX(valueZero);
            float x1 = toPixelX(curVal);
            float distanceBetweenLines = x1 - x0;
            if (distanceBetweenLines > timeLabelWidth + tickLabelGap) {
                draw = true;
                hasTicks = true;
                break;
            }
        }
        if (hasTicks) {
            drawHourLines(canvas, step, draw);
        }
        return step;
    }

    private void drawHourLines(Canvas canvas, int step, boolean draw) {
        int yTopSmall = timeLinePadding;
        // Hours run from 0 up to, but not including, 24, stepping by the chosen spacing; ticks
        // outside the content area are skipped.
        for (int hour = 0; hour < 24; hour += step) {
            float value = (hour);
            float x = (int) toPixelX(value);
            if (x < contentRect.left || contentRect.right < x) continue;

            if (draw) {
                canvas.drawText(TimelineUtils.formatHourMinute(value), x - timeLabelWidth / 2, contentRect.bottom + textAscent + tickLabelGap, textPaint);
            }
            canvas.drawLine(x, contentRect.top + yTopSmall, x, contentRect.bottom - yTopSmall, tickPaint);
        }
    }

    /**
     * Resets the once-per-fling absorb flags and lets both glows fade.
     */
    private void releaseEdgeEffects() {
        rightEdgeAbsorbed = leftEdgeAbsorbed = false;
        leftEdgeEffect.onRelease();
        rightEdgeEffect.onRelease();
    }

    private float getScale() {
        return 24.0f / viewport.width();
    }

    /**
     * Tests the scale the candidate scaleViewport would give against the allowed range 1..600.
     */
    private boolean isZoomInRange() {
        float nextScale = 24.0f / scaleViewport.width();
        return 1.0f <= nextScale && nextScale <= 600.0f;
    }

    private float getContentScrollWidth() {
        return contentRect.width() * 24.0f / viewport.width();
    }

    /**
     * Converts the viewport's left edge to a scroll offset in full-day pixels and starts an
     * OverScroller fling from there. Bounds are ±scrollWidth with one content width of overscroll;
     * the centre is clamped afterwards in computeScroll.
     */
    private void flingBy(int velocityX, int velocityY) {
        releaseEdgeEffects();

        int scrollWidth = (int) getContentScrollWidth();
        downViewport.set(viewport);
        int initialX = (int) (scrollWidth * (downViewport.left - 0.0f) / 24.0f);

        scroller.forceFinished(true);
        scroller.fling(initialX, 0, velocityX, 0,
                -scrollWidth, scrollWidth, 0, 0, contentRect.width(), contentRect.height());
        // flinging is true only if the scroller produced a first offset, so an instantly finished
        // fling sends no later notification.
        flinging = scroller.computeScrollOffset();
        ViewCompat.postInvalidateOnAnimation(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Both detectors see every event, and the method always returns true, so the view keeps
        // receiving the rest of each gesture.
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if(timeChangeListener != null) {
                timeChangeListener.onTouchDown();
            }
        } else if(event.getAction() == MotionEvent.ACTION_UP) {
            // A drag that ended without a fling reports both a change and a commit. A fling
            // reports only the change, from computeScroll, when it settles.
            if(userScrolling && !flinging) {
                if(timeChangeListener != null) {
                    timeChangeListener.onTimeChanged();
                    timeChangeListener.onTimeCommitted();
                }
            }
            userScrolling = false;
        }
        return true;
    }

    private final ScaleGestureDetector.OnScaleGestureListener scaleListener = new ScaleGestureDetector.SimpleOnScaleGestureListener() {

        private PointF lastFocus = new PointF();
        private float lastSpanX;
        private float lastSpanY;

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            float spanX = ScaleGestureDetectorCompat.getSpanX(detector);
            float spanY = ScaleGestureDetectorCompat.getSpanY(detector);
            float newWidth = lastSpanX / spanX * viewport.width();
            float newHeight = lastSpanY / spanY * viewport.height();
            float focusX = detector.getFocusX();
            float focusY = detector.getFocusY();
            // If the focus is outside contentRect, lastFocus keeps its previous value.
            pixelToValue(focusX, focusY, lastFocus);
            scaleViewport.set(
                    lastFocus.x - newWidth * (focusX - contentRect.left) / contentRect.width(),
                    lastFocus.y - newHeight * (contentRect.bottom - focusY) / contentRect.height(),
                    0, 0);
            scaleViewport.right = scaleViewport.left + newWidth;
            scaleViewport.bottom = scaleViewport.top + newHeight;
            // An out-of-range step is ignored without updating lastSpanX/Y, so the next event
            // compares with the last span that was applied.
            if (!isZoomInRange()) {
                return true;
            }

            viewport.set(scaleViewport);
            ViewCompat.postInvalidateOnAnimation(TimelineView.this);

            lastSpanX = spanX;
            lastSpanY = spanY;
            return true;
        }

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            lastSpanX = ScaleGestureDetectorCompat.getSpanX(detector);
            lastSpanY = ScaleGestureDetectorCompat.getSpanY(detector);
            return true;
        }
    };
    private final GestureDetector.SimpleOnGestureListener gestureListener
            = new GestureDetector.SimpleOnGestureListener() {

        @Override
        public boolean onDown(MotionEvent e) {
            // Snapshot and scroller stop happen before any scroll, fling or double-tap in the same
            // gesture.
            downViewport.set(viewport);
            scroller.forceFinished(true);
            ViewCompat.postInvalidateOnAnimation(TimelineView.this);
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // Velocities are negated because the content moves opposite the finger; swiping right
            // moves to earlier times.
            flingBy((int) -velocityX, (int) -velocityY);
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // Converts the pixel distance to hours at the current zoom: 100 px on a 400 px area
            // showing 4 hours moves 1 hour.
            float scrollValue = distanceX * viewport.width() / contentRect.width();
            setViewportPosition(viewport.left + scrollValue);
            userScrolling = true;
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            // The range check runs on a copy of the current viewport, so it tests the present
            // scale, not the scale after the zoom.
            scaleViewport.set(viewport);
            if (!isZoomInRange()) {
                return true;
            }
            zoomer.setFinished(true);
            // The zoom animation starts only when the tap lies in the content area, and it zooms
            // around the tapped time.
            if (pixelToValue(e.getX(), e.getY(), focusPoint)) {
                zoomer.startZoom(0.1f);
            }
            ViewCompat.postInvalidateOnAnimation(TimelineView.this);
            return true;
        }
    };

    /**
     * Takes a new left edge, keeps the width, and clamps the resulting centre with clampHours. For
     * example, left 10 with width 4 centres on 12.
     */
    private void setViewportPosition(float position) {
        float timeValue = position;
        float translateX = viewport.width() / 2;
        timeValue = TimelineUtils.clampHours(timeValue + translateX);
        viewport.set(timeValue - translateX, timeValue - translateX, timeValue + translateX, timeValue + translateX);
        ViewCompat.postInvalidateOnAnimation(this);
    }

    public Date getDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        // A centre of exactly 24 is replaced by 23.99 so the hour stays within the stored day.
        float value = getValue() == 24 ? 23.99f : getValue();
        int[] times = TimelineUtils.splitHours(value);

        calendar.set(Calendar.HOUR_OF_DAY, times[0]);
        calendar.set(Calendar.MINUTE, times[1]);
        calendar.set(Calendar.SECOND, times[2]);

        return calendar.getTime();
    }

    /**
     * Stores the day used for the label and for getDate, then moves the centre to the date's clock
     * time. The constructor calls this, so the one-time zoom to a 4-hour window happens during
     * construction.
     */
    public void setDate(Date date) {
        this.date = date;
        this.dateText = dateFormat.format(this.date);
        int[] values = TimelineUtils.toClockParts(this.date.getTime());
        float value = TimelineUtils.partsToDecimalHours(values);
        if (initialZoomPending) {
            zoomTo(value, 6);
            initialZoomPending = false;
        } else {
            setTimesNoZoom(values);
        }
    }

    /**
     * Zooms to the maximum scale, a window of 0.04 hours (144 seconds), centred on the given time.
     */
    public void setTimes(int[] values) {
        float value = TimelineUtils.partsToDecimalHours(values);
        zoomTo(value, 600);
    }

    public void setTimesNoZoom(int[] values) {
        float value = TimelineUtils.partsToDecimalHours(values);
        setPosition(value);
    }

    /**
     * Moves the centre to the clamped time and keeps the current zoom.
     */
    public void setPosition(float timeValue) {
        float translateX = viewport.width() / 2;
        timeValue = TimelineUtils.clampHours(timeValue);
        viewport.set(timeValue - translateX, timeValue - translateX, timeValue + translateX, timeValue + translateX);
        viewport.set(timeValue - translateX, timeValue - translateX, timeValue + translateX, timeValue + translateX);
        ViewCompat.postInvalidateOnAnimation(this);
    }

    /**
     * One coloured span on the timeline. It stores millisecond times and a type that picks its
     * paint.
     */
    public static class RangeData implements Parcelable {

        public final long startTime; // millis
        public final long endTime; // millis
        public final int type;

        public RangeData(long startTime, long endTime, int type) {
            // Non-negative types are already in milliseconds, and type 4 is widened by 3 units on
            // each side; negative types are given in seconds.
            if(type >= 0) {
                if(type == 4) {
                    startTime -=3;
                    endTime +=3;
                }
            } else {
                // negative types are given in seconds
                startTime *= 1000;
                endTime *= 1000;
            }
            this.startTime = startTime;
            this.endTime = endTime;
            this.type = type;
        }

        public long getEndSeconds() {
            return endTime / 1000l;
        }

        public int[] getEndTimeParts() {
            return TimelineUtils.toClockParts(endTime);
        }

        public float getEndValue() {
            return TimelineUtils.partsToDecimalHours(getEndTimeParts());
        }

        public int[] getStartTimeParts() {
            return TimelineUtils.toClockParts(startTime);
        }

        public float getStartValue() {
            return TimelineUtils.partsToDecimalHours(getStartTimeParts());
        }

        @Override
        public String toString() {
            return String.format(Locale.getDefault(), "%d:%d:%d-%d:%d:%d %s", getStartTimeParts()[0], getStartTimeParts()[1], getStartTimeParts()[2],
                    getEndTimeParts()[0], getEndTimeParts()[1], getEndTimeParts()[2], type);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(this.startTime);
            dest.writeLong(this.endTime);
            dest.writeInt(this.type);
        }

        /**
         * Reads the fields in the order writeToParcel writes them. The values are already
         * converted, so the adjustments in the public constructor are not applied again.
         */
        protected RangeData(Parcel in) {
            this.startTime = in.readLong();
            this.endTime = in.readLong();
            this.type = in.readInt();
        }

        public static final Creator<RangeData> CREATOR = new Creator<RangeData>() {
            @Override
            public RangeData createFromParcel(Parcel source) {
                return new RangeData(source);
            }

            @Override
            public RangeData[] newArray(int size) {
                return new RangeData[size];
            }
        };
    }

    /**
     * Callbacks for the host: onTouchDown on every touch-down, onTimeChanged after a drag release
     * or a finished fling, and onTimeCommitted only after a drag release.
     */
    public interface OnChangeTimeListener {

        void onTimeChanged();

        void onTimeCommitted();

        void onTouchDown();
    }
}
