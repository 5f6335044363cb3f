/*
 * Builds a FormAdapter holding one DateItem with the dd/MM/yyyy format and passes it to
 * getCheckListRequests together with a CustomField carrying the same id, f1. The tests check that
 * a parseable answer is rewritten as yyyy-MM-dd and that any other answer is passed through as
 * typed.
 */
package zuper.features.shared.customfield;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.miririo.util.multipageformadapter.adapter.FormAdapter;
import com.miririo.util.multipageformadapter.item.DateItem;
import com.miririo.util.multipageformadapter.item.FormItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import zuper.libraries.data.activity.CustomField;
import zuper.libraries.data.remote.assignment.ChecklistItem;

/** A date form item hands its answer back as the ISO date of what the user picked. */
@RunWith(RobolectricTestRunner.class)
public class CustomFieldRequestsTest {

    private static List<ChecklistItem> requestsFor(String answer) {
        Context context = RuntimeEnvironment.getApplication();
        DateItem item = DateItem.Factory.create().setDateFormat("dd/MM/yyyy");
        item.setItemId("f1");
        item.setQuestion("Visit date");
        item.setAnswer(answer);
        List<FormItem<?>> items = new ArrayList<>();
        items.add(item);
        FormAdapter adapter = new FormAdapter(context, items, new RecyclerView(context),
                FormAdapter.ADAPTER_TYPE_LIST, true, null);
        // Its _id equals the item id set above, which pairs this field with the date item.
        CustomField field = new Gson().fromJson("{\"_id\":\"f1\"}", CustomField.class);
        return CustomFieldRequestsKt.getCheckListRequests(adapter, Collections.singletonList(field));
    }

    @Test
    public void dateAnswerIsSentAsIsoDate() {
        // 05/03/2024 read as day/month/year is 5 March 2024, which is sent as 2024-03-05.
        List<ChecklistItem> requests = requestsFor("05/03/2024");

        assertEquals(1, requests.size());
        // The request's question is taken from the item's question text, Visit date.
        assertEquals("Visit date", requests.get(0).getQuestion());
        assertEquals("2024-03-05", requests.get(0).getAnswer());
    }

    @Test
    public void anAnswerThatIsNoDateIsSentAsTyped() {
        // soon does not parse with dd/MM/yyyy, so it comes back unchanged rather than causing a
        // failure.
        assertEquals("soon", requestsFor("soon").get(0).getAnswer());
    }
}
