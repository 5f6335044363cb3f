/*
 * Runs a LoadMoreAdapter inside a real RecyclerView under Robolectric and records every page
 * number passed to onLoadMore. Each scenario changes the adapter, then calls settle() so the rows
 * are laid out and bound before it asserts on the recorded pages and the item count. After
 * onLoadFailed, the adapter's last position is a footer row, and its views are read through
 * footer(). PageInfo sets the last page to 3 and the page size to 2. The test expects a failure on
 * page 2 to show retry, and a failure on page 3 to show the empty view.
 */
package app.loadmore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.loadmore.paging.LoadMoreListener;
import app.loadmore.paging.PageInfo;

@RunWith(RobolectricTestRunner.class)
public class LoadMoreAdapterTest {

    /**
     * Page requests in call order; the assertions compare the whole list, so a retry shows up as a
     * repeated number.
     */
    private final List<Integer> askedPages = new ArrayList<>();
    private RecyclerView list;
    private NamesAdapter adapter;

    /**
     * Each item row is a bare TextView, which lets the second test tell item rows apart from the
     * footer row.
     */
    static class NamesAdapter extends LoadMoreAdapter<String> {
        @Override
        public void bindItem(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(getItem(position));
        }

        @Override
        public ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
            return new ItemViewHolder(new TextView(parent.getContext()));
        }
    }

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(list);
        adapter = new NamesAdapter();
        adapter.setLoadMoreEnabled(true);
        adapter.setPageInfo(new PageInfo() {
            @Override
            public int getLastPage() {
                return 3;
            }

            @Override
            public int getPageSize() {
                return 2;
            }
        });
        adapter.setLoadMoreListener(new LoadMoreListener() {
            @Override
            public void onLoadMore(int page) {
                askedPages.add(page);
            }
        });
        list.setAdapter(adapter);
    }

    private void settle() {
        // Runs pending main-thread work, such as posted adapter notifications, before measuring.
        shadowOf(Looper.getMainLooper()).idle();
        // An exact height of 4000 pixels leaves room for the few short rows used here, so all of
        // them are laid out and bound in one pass.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        // Idles again so that work posted during binding has run before anything is asserted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View footer(int id) {
        // findViewHolderForAdapterPosition returns null for a row that has not been laid out, so
        // callers settle() after each change before reading the footer.
        View footerRow = list.findViewHolderForAdapterPosition(adapter.getItemCount() - 1).itemView;
        return footerRow.findViewById(id);
    }

    @Test
    public void pagesFooterStatesAndRetry() {
        adapter.addItems(Arrays.asList("a", "b", "c", "d"), true);
        settle();
        // Binding two rows from the end asks for the current page.
        assertEquals(Arrays.asList(1), askedPages);

        adapter.nextPage();
        adapter.addItems(Arrays.asList("e", "f"), false);
        settle();
        // Six items means the batch passed with false was added after the first four.
        assertEquals(6, adapter.getItems().size());
        assertEquals(Arrays.asList(1, 2), askedPages);

        adapter.onLoadFailed(2);
        settle();
        // Six items plus one footer row.
        assertEquals(7, adapter.getItemCount());
        assertEquals(View.VISIBLE, footer(ListViewIds.retryViewId).getVisibility());
        assertEquals(View.GONE, footer(ListViewIds.emptyViewId).getVisibility());

        // Retry asks for the same page again and shows the loading view.
        footer(ListViewIds.retryViewId).performClick();
        // The click is handled synchronously, so the repeated request for page 2 is recorded
        // without settling.
        assertEquals(Arrays.asList(1, 2, 2), askedPages);
        assertEquals(View.VISIBLE, footer(ListViewIds.loadingViewId).getVisibility());

        adapter.onLoadFailed(3);
        settle();
        assertEquals(View.VISIBLE, footer(ListViewIds.emptyViewId).getVisibility());
        assertEquals(View.GONE, footer(ListViewIds.retryViewId).getVisibility());
    }

    @Test
    public void nextPageRemovesTheFooterOnce() {
        adapter.addItems(Arrays.asList("a", "b"), true);
        settle();
        adapter.onLoadFailed(2);
        settle();
        assertEquals(3, adapter.getItemCount());
        adapter.nextPage();
        // The second call must not remove another row: the count drops only from 3 to 2, and
        // position 1 still holds an item TextView.
        adapter.nextPage();
        settle();
        assertEquals(2, adapter.getItemCount());
        assertTrue(list.findViewHolderForAdapterPosition(1).itemView instanceof TextView);
    }
}
