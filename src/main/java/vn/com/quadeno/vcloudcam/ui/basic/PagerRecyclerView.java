/*
 * Horizontal RecyclerView that snaps to an item once scrolling stops. When the scroll state turns
 * idle, it finds the first child whose right edge is on screen. If that child's left edge is past
 * snapThreshold, it scrolls the list either back to show the child fully or forward past it,
 * whichever edge is nearer.
 */
package vn.com.quadeno.vcloudcam.ui.basic;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Override RecyclerView tạo cảm giác giống Pager theo hướng Ngang
 * Brief: Nếu vượt ngưỡng threshold thì autoscroll đến Item
 */
public class PagerRecyclerView extends RecyclerView {

    /**
     * Shared by all instances; at -1, a snap happens only when the first visible child's left edge
     * is at -2 px or less.
     */
    public static int snapThreshold = -1;

    public PagerRecyclerView(Context context) {
        this(context, null);
    }

    public PagerRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagerRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setupPagerLayout();
    }

    static void handleScrollStateChanged(PagerRecyclerView recyclerView, RecyclerView rv, int newState) {
        recyclerView.snapToNearestItem(rv, newState);
    }

    private void snapToNearestItem(RecyclerView rv, int newState) {
        if (newState == SCROLL_STATE_IDLE) {
            View child = rv.getChildAt(0);

            // Skips children lying wholly off the left edge, right edge at 0 or less; no child
            // left means no snap.
            for (int i = 0; child != null && child.getRight() <= 0; i++)
                child = rv.getChildAt(i);

            if (child == null) return;

            int dx = child.getLeft(), dx2 = child.getRight();

            int halfWidth = rv.getWidth() / 2;

            // Width 1000 gives halfWidth 500: left -300, right 700 scrolls by -300 so the child
            // aligns at 0; left -800, right 200 scrolls by 200, moving it off screen.
            if (dx < snapThreshold) {
                if (dx2 > halfWidth) {
                    rv.smoothScrollBy(dx, 0);
                } else {
                    rv.smoothScrollBy(dx2, 0);
                }
            }
        }
    }

    private void setupPagerLayout() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        setLayoutManager(layoutManager);

        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Forwards each state change to this view's snap logic; only the idle state acts.
                handleScrollStateChanged(PagerRecyclerView.this, recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }
}
