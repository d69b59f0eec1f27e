/*
 * Robolectric check of EndlessRecyclerViewListener: a 400x500 list of 100-pixel rows is scrolled
 * to its end twice, then again after the adapter grows, expecting exactly one onLoadMore per list
 * size with a rising page number.
 */
package com.hb.uiwidget.recyclerview;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EndlessRecyclerViewListenerTest {

    /**
     * Adapter of plain 100-pixel rows whose count the test sets directly; 20 rows make 2000
     * pixels, four times the list's height.
     */
    static class Items extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        int count = 20;

        @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View row = new View(parent.getContext());
            row.setMinimumHeight(100);
            return new RecyclerView.ViewHolder(row) {};
        }

        @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {}

        @Override public int getItemCount() { return count; }
    }

    private RecyclerView list;
    private Items items;

    /**
     * Lays the list out at 400x500, scrolls by the whole content height, enough to reach the last
     * row from anywhere, and lets the main looper run posted work.
     */
    private void scrollToEnd() {
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 400, 500);
        list.scrollBy(0, 100 * items.count);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void loadsTheNextPageOnceAtTheEndAndAgainAfterTheListGrows() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        items = new Items();
        list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(items);
        activity.setContentView(list, new ViewGroup.LayoutParams(400, 500));
        List<String> loads = new ArrayList<>();
        list.addOnScrollListener(new EndlessRecyclerViewListener() {
            @Override public void onLoadMore(int page, int totalItemsCount) {
                loads.add(page + "/" + totalItemsCount);
            }
        });

        scrollToEnd();
        // A second scroll to the same end must not ask again, so loads still holds only 1/20.
        scrollToEnd();
        assertEquals(Arrays.asList("1/20"), loads);

        // With 40 rows the same scroll to the end must ask for page 2 and report 40 items.
        items.count = 40;
        items.notifyDataSetChanged();
        scrollToEnd();
        assertEquals(Arrays.asList("1/20", "2/40"), loads);
    }
}
