/*
 * Stand-in for CarouselView (com.jama.carouselview.CarouselView), not served by any registry: a
 * horizontal pager of `size` pages, each inflated from `resource` and filled by the
 * CarouselViewListener, snapping one page at a time, with a row of indicator dots between two
 * page buttons (ids buttonLeft and buttonRight) that the app wires up or hides. show() builds the
 * pages; autoplay moves to the next page every three seconds.
 */
package com.jama.carouselview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.jama.carouselview.enums.IndicatorAnimationType;
import com.jama.carouselview.enums.OffsetType;

import vn.com.quadeno.vcloudcam.R;

public class CarouselView extends FrameLayout {
    private static final long AUTO_PLAY_DELAY_MS = 3000;

    private final RecyclerView recyclerView;
    private final LinearLayoutManager layoutManager;
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private final LinearLayout indicator;
    private int size;
    private int resource;
    private int spacing;
    private int currentItem;
    private boolean autoPlay;
    private CarouselViewListener carouselViewListener;
    private IndicatorAnimationType indicatorAnimationType = IndicatorAnimationType.SWAP;
    private OffsetType offsetType = OffsetType.CENTER;

    private final Runnable autoPlayStep = new Runnable() {
        @Override
        public void run() {
            if (autoPlay && size > 0) {
                setCurrentItem((currentItem + 1) % size);
                postDelayed(this, AUTO_PLAY_DELAY_MS);
            }
        }
    };

    public CarouselView(Context context) {
        this(context, null);
    }

    public CarouselView(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                View snapped = snapHelper.findSnapView(layoutManager);
                if (newState == RecyclerView.SCROLL_STATE_IDLE && snapped != null) {
                    currentItem = layoutManager.getPosition(snapped);
                    updateIndicator();
                }
            }
        });
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                outRect.set(spacing / 2, 0, spacing / 2, 0);
            }
        });
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView buttonLeft = new TextView(context);
        buttonLeft.setId(R.id.buttonLeft);
        TextView buttonRight = new TextView(context);
        buttonRight.setId(R.id.buttonRight);
        indicator = new LinearLayout(context);
        indicator.setGravity(Gravity.CENTER);
        int pad = dp(16);
        buttonLeft.setPadding(pad, pad, pad, pad);
        buttonRight.setPadding(pad, pad, pad, pad);
        bar.addView(buttonLeft, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        bar.addView(indicator, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        bar.addView(buttonRight, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setResource(int resource) {
        this.resource = resource;
    }

    public void setSpacing(int spacing) {
        this.spacing = spacing;
        recyclerView.invalidateItemDecorations();
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        removeCallbacks(autoPlayStep);
        if (autoPlay) postDelayed(autoPlayStep, AUTO_PLAY_DELAY_MS);
    }

    public void setIndicatorAnimationType(IndicatorAnimationType type) {
        this.indicatorAnimationType = type;
    }

    public void setCarouselOffset(OffsetType offsetType) {
        // This stub stores the offset type but never reads it, so it changes nothing: each page is
        // inflated as wide as the carousel. The library uses it to position the current page.
        this.offsetType = offsetType;
    }

    public void setCarouselViewListener(CarouselViewListener listener) {
        this.carouselViewListener = listener;
    }

    public void hideIndicator(boolean hide) {
        indicator.setVisibility(hide ? GONE : VISIBLE);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int item) {
        if (size == 0) return;
        currentItem = Math.max(0, Math.min(item, size - 1));
        recyclerView.smoothScrollToPosition(currentItem);
        updateIndicator();
    }

    /** Builds the pages and the indicator; call after the setters. */
    public void show() {
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View page = LayoutInflater.from(parent.getContext()).inflate(resource, parent, false);
                page.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                return new RecyclerView.ViewHolder(page) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                if (carouselViewListener != null) carouselViewListener.onBindView(holder.itemView, position);
            }

            @Override
            public int getItemCount() {
                return size;
            }
        });
        indicator.removeAllViews();
        for (int i = 0; i < size; i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(8), dp(8));
            lp.setMargins(dp(4), 0, dp(4), 0);
            indicator.addView(dot, lp);
        }
        currentItem = Math.max(0, Math.min(currentItem, size - 1));
        recyclerView.scrollToPosition(currentItem);
        updateIndicator();
    }

    private void updateIndicator() {
        for (int i = 0; i < indicator.getChildCount(); i++) {
            indicator.getChildAt(i).setBackgroundColor(i == currentItem ? Color.WHITE : 0x66FFFFFF);
        }
    }
}
