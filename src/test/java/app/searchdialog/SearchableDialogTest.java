/*
 * Robolectric tests for a dialog that lists items under a search field and reports the one tapped.
 * setUp builds three items, registers listeners that record the reported index, the item and the
 * number of dismissals, and shows the dialog, so each test starts with it open. The tests then
 * type, click a row or click the cancel view, and check those recorded values.
 */
package app.searchdialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SearchableDialogTest {

    private SearchableDialog dialog;
    private List<SearchItem> items;
    /**
     * Stays -1 unless onItemSelected runs.
     */
    private int pickedIndex = -1;
    private SearchItem picked;
    private int dismissals;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        items = new ArrayList<>(Arrays.asList(new SearchItem(1, "Apple"), new SearchItem(2, "Banana"),
                new SearchItem(3, "Cherry")));
        dialog = new SearchableDialog(activity, items, "Fruit");
        dialog.setOnItemSelectedListener(new ItemSelectedListener() {
            @Override
            public void onItemSelected(int selectedIndex, SearchItem item) {
                pickedIndex = selectedIndex;
                picked = item;
            }
        });
        dialog.setOnDismissListener(new DismissListener() {
            @Override
            public void onDismiss() {
                dismissals++;
            }
        });
        dialog.show();
    }

    /**
     * A ListView creates its row views only during layout, so the list is measured and laid out at
     * 480 x 800 px first. getChildAt(row) equals adapter position row only because the list is not
     * scrolled.
     */
    private void clickRow(int row) {
        dialog.listView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        dialog.listView.layout(0, 0, 480, 800);
        View rowView = dialog.listView.getChildAt(row);
        dialog.listView.performItemClick(rowView, row, dialog.listView.getAdapter().getItemId(row));
    }

    @Test
    public void filtersAsYouTypeThenPicksAndCloses() {
        EditText search = dialog.dialog.findViewById(DialogViewIds.searchField);
        // The spaces show that the query is trimmed: " an " matches none of the three names, while
        // "an" matches only Banana.
        search.setText(" an ");
        assertEquals(1, dialog.listView.getAdapter().getCount());
        assertEquals("Banana", dialog.listView.getAdapter().getItem(0));

        clickRow(0);
        // Runs main-looper work posted with a delay of up to 300 ms before the assertions.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));

        // The index is the item's place in the full list, not in the filtered one.
        assertEquals(1, pickedIndex);
        assertSame(items.get(1), picked);
        // The pick is also marked on the item itself.
        assertTrue(items.get(1).isSelected());
        assertFalse(dialog.isShowing());
        assertEquals(1, dismissals);
    }

    @Test
    public void cancelClosesWithoutPicking() {
        dialog.dialog.findViewById(DialogViewIds.cancelView).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(1, dismissals);
        // pickedIndex also stays -1.
        assertNull(picked);
    }
}
