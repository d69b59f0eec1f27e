/*
 * Builds a two-option sliding switch from XML attributes. It reads padding, text size, text colour
 * and the two option labels, then stacks three full-size children in this FrameLayout: a
 * SlidingSwitchBase and two identical horizontal rows, each holding one label per option. The
 * second row is handed to the base through setOptionLayout, and the first row stays underneath it.
 * The lists keep every copy of each label, so the option setters change both rows together. The
 * slide listener is passed straight to the base.
 */
package com.hb.uiwidget.slidingswitch;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.hb.uiwidget.R;

import java.util.ArrayList;
import java.util.List;

public class SlidingSwitch extends FrameLayout {
    private int paddingVertical;
    private int paddingHorizontal;
    private int textSize;
    private int textColor;
    private String firstOption;
    private String secondOption;

    private SlidingSwitchBase mainOptionsBase;
    private LinearLayout contentLayout;

    /**
     * createOptionLayout adds one TextView to each list per call, so each list holds two entries
     * after construction.
     */
    private List<TextView> firstOptionViews = new ArrayList<>(2);
    private List<TextView> secondOptionViews = new ArrayList<>(2);

    public SlidingSwitch(Context context) {
        super(context);
        initAttributes(context, null, 0);
    }

    public SlidingSwitch(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs, 0);
    }

    public SlidingSwitch(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs, defStyleAttr);
    }

    /**
     * All three constructors share this method. The attribute fields must be filled before
     * createOptionLayout runs, because createOptionView reads them.
     */
    private void initAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SlidingSwitch, defStyleAttr, 0);

        paddingVertical = typedArray.getDimensionPixelSize(R.styleable.SlidingSwitch_paddingVertical, 0);
        paddingHorizontal = typedArray.getDimensionPixelSize(R.styleable.SlidingSwitch_paddingHorizontal, 0);
        // The default is 17sp converted to pixels, so a scaled density of 2.0 gives 34 px. The
        // cast drops any fraction.
        textSize = typedArray.getDimensionPixelSize(R.styleable.SlidingSwitch_textSize,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 17, context.getResources().getDisplayMetrics()));
        textColor = typedArray.getColor(R.styleable.SlidingSwitch_textColor, Color.WHITE);
        // getString returns null when the attribute is absent from the XML.
        firstOption = typedArray.getString(R.styleable.SlidingSwitch_firstOption);
        secondOption = typedArray.getString(R.styleable.SlidingSwitch_secondOption);


        // Recycling comes after the last read, because the TypedArray must not be used once
        // recycled.
        typedArray.recycle();

        // The base receives the same attribute set and default style as this view.
        mainOptionsBase = new SlidingSwitchBase(context, attrs, defStyleAttr);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        mainOptionsBase.setLayoutParams(layoutParams);
        // The base is added first, and a FrameLayout draws later children on top, so the base lies
        // beneath both label rows.
        addView(mainOptionsBase);

        // The first layout stays underneath; the second one is handed to the sliding base.
        createOptionLayout(context, attrs);
        // The child order is now base, first row, second row.
        contentLayout = createOptionLayout(context, attrs);

        mainOptionsBase.setOptionLayout(contentLayout);
    }

    private LinearLayout createOptionLayout(Context context, AttributeSet attrs) {
        // Because the attribute set is passed here, each row also applies any standard View and
        // LinearLayout attributes it contains.
        LinearLayout layout = new LinearLayout(context, attrs);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        layout.setLayoutParams(layoutParams);
        addView(layout);

        TextView textView = createOptionView(context, firstOption);
        layout.addView(textView);
        this.firstOptionViews.add(textView);

        textView = createOptionView(context, secondOption);
        layout.addView(textView);
        this.secondOptionViews.add(textView);
        return layout;
    }

    private TextView createOptionView(Context context, CharSequence text) {
        TextView textView = new TextView(context);
        // A width of zero with weight 1 on both labels splits the row's width evenly between them.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
        textView.setLayoutParams(layoutParams);

        textView.setTextColor(textColor);
        textView.setText(text);
        // textSize is already in pixels, so the PX unit keeps it from being scaled a second time.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        // Long labels wrap to at most three lines and are then cut with an ellipsis at the end.
        textView.setMaxLines(3);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical);
        return textView;
    }

    /**
     * The setter loops over the list so that both rows show the new text.
     */
    public void setFirstOption(String firstOption) {
        for (TextView textView : firstOptionViews) {
            textView.setText(firstOption);
        }
    }

    public void setSecondOption(String secondOption) {
        for (TextView textView : secondOptionViews) {
            textView.setText(secondOption);
        }
    }

    public void setSlideListener(SlideListener listener) {
        // This class keeps no reference to the listener; only the base holds it.
        mainOptionsBase.setSlideListener(listener);
    }
}
