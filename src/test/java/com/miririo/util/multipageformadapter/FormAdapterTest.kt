/*
 * Robolectric tests for FormAdapter, which shows each form item as a page in a RecyclerView and
 * reports progress through a FormListener. The listener here logs the callbacks under test as
 * short strings in events, so each step can be checked by the last entry or by the whole log. The
 * first test maps ten item kinds to their view holder classes. The second checks that a required
 * item and a number-typed item hold back next and submit until their answers pass.
 */
package com.miririo.util.multipageformadapter

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.miririo.util.multipageformadapter.adapter.FormAdapter
import com.miririo.util.multipageformadapter.callback.FormListener
import com.miririo.util.multipageformadapter.item.NumberItem
import com.miririo.util.multipageformadapter.item.DateItem
import com.miririo.util.multipageformadapter.item.DateTimeItem
import com.miririo.util.multipageformadapter.item.EditTextItem
import com.miririo.util.multipageformadapter.item.FieldValidationType
import com.miririo.util.multipageformadapter.item.FormItem
import com.miririo.util.multipageformadapter.item.BarcodeItem
import com.miririo.util.multipageformadapter.item.MultiSelectItem
import com.miririo.util.multipageformadapter.item.SingleSelectItem
import com.miririo.util.multipageformadapter.item.ImageItem
import com.miririo.util.multipageformadapter.item.TextItem
import com.miririo.util.multipageformadapter.item.TimeItem
import com.miririo.util.multipageformadapter.viewholder.BarcodeViewHolder
import com.miririo.util.multipageformadapter.viewholder.ChoiceViewHolder
import com.miririo.util.multipageformadapter.viewholder.DateTimePickerHolder
import com.miririo.util.multipageformadapter.viewholder.DateViewHolder
import com.miririo.util.multipageformadapter.viewholder.TimeViewHolder
import com.miririo.util.multipageformadapter.viewholder.ImageAnswerHolder
import com.miririo.util.multipageformadapter.viewholder.MultiChoiceHolder
import com.miririo.util.multipageformadapter.viewholder.MultiLineViewHolder
import com.miririo.util.multipageformadapter.viewholder.NumberInputViewHolder
import com.miririo.util.multipageformadapter.viewholder.SingleLineViewHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FormAdapterTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own activity, list and event
     * log.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val list = RecyclerView(activity).apply {
        layoutManager = LinearLayoutManager(activity)
        // The list becomes the activity's content view, so it is attached to a window when it is
        // laid out.
        activity.setContentView(this)
    }
    private val events = mutableListOf<String>()

    private val listener = object : FormListener {
        override fun onNextPage(index: Int, title: String?) {
            // In the second test, the value logged as title is the typed answer.
            events.add("answer $index $title")
        }
        override fun onItemValidated(index: Int, title: String?, options: List<FormItem<*>>) {
            // options.size counts the items handed back. In the second test it is 2, meaning both
            // items.
            events.add("submit $index $title ${options.size}")
        }
        override fun onDependentItemsChanged(index: Int, formItem: FormItem<*>) {}
        override fun onPreviousPage(index: Int, description: String?) {}
        override fun onRequiredAnswerMissing(index: Int, formItem: FormItem<*>) {
            events.add("required $index")
        }
        override fun onInvalidFormat(index: Int, formItem: FormItem<*>) {
            events.add("invalid $index")
        }
    }

    /**
     * The list is 30000 px tall, so every page is laid out at once and page(position) finds each
     * holder.
     */
    private fun layOut() {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(30000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 30000)
    }

    /**
     * The !! fails the test when a position has no bound holder.
     */
    private fun page(position: Int) = list.findViewHolderForAdapterPosition(position)!!

    @Test
    fun showsAPageForEachItemKind() {
        val items: MutableList<FormItem<*>> = mutableListOf(
            EditTextItem.create().setQuestion("Name"), NumberItem.create().setQuestion("Count"),
            TextItem.create().setQuestion("Notes"),
            SingleSelectItem.create().setOptions(listOf("Yes", "No")).setQuestion("Ok?"),
            MultiSelectItem.create().setOptions(listOf("A", "B")).setQuestion("Tags"),
            DateItem.create().setQuestion("Day"), TimeItem.create().setQuestion("Hour"),
            DateTimeItem.create().setQuestion("When"), ImageItem.create().setQuestion("Photo"),
            BarcodeItem.create().setQuestion("Code"),
        )
        list.adapter = FormAdapter(activity, items, list, FormAdapter.ADAPTER_TYPE_LIST, true, listener)
        layOut()

        val expected = listOf(
            SingleLineViewHolder::class, NumberInputViewHolder::class, MultiLineViewHolder::class,
            ChoiceViewHolder::class, MultiChoiceHolder::class, DateViewHolder::class,
            TimeViewHolder::class, DateTimePickerHolder::class, ImageAnswerHolder::class,
            BarcodeViewHolder::class,
        )
        // One holder per item, in item order.
        assertEquals(expected, (0 until 10).map { page(it)::class })
        // There is no " *" here, because this item is not required; compare the required title in
        // the next test.
        assertEquals("Ok?", page(3).itemView.findViewById<TextView>(R.id.text_title).text.toString())
    }

    @Test
    fun requiredAndTypedAnswersAreCheckedBeforeTheyAreHandedBack() {
        val name = EditTextItem.create().setQuestion("Name").setRequired(true)
        val age = EditTextItem.create().setQuestion("Age").setValidationType(FieldValidationType.NUMBER)
        val adapter = FormAdapter(activity, mutableListOf(name, age), list, FormAdapter.ADAPTER_TYPE_LIST, true, listener)
        list.adapter = adapter
        layOut()
        // The required flag appends " *" to the question.
        assertEquals("Name *", page(0).itemView.findViewById<TextView>(R.id.text_title).text.toString())

        // Tapping next with the required answer empty logs only the missing-answer event, and the
        // form stays invalid.
        page(0).itemView.findViewById<View>(R.id.button_next).performClick()
        assertEquals(listOf("required 0"), events)
        assertFalse(adapter.isFormValid())

        page(0).itemView.findViewById<EditText>(R.id.edit_answer).setText("Ann")
        page(0).itemView.findViewById<View>(R.id.button_next).performClick()
        assertEquals("answer 0 Ann", events.last())

        // Page 1 is still bound from the same layout. "ten" fails the NUMBER check, and "10"
        // passes it.
        page(1).itemView.findViewById<EditText>(R.id.edit_answer).setText("ten")
        page(1).itemView.findViewById<View>(R.id.button_submit).performClick()
        assertEquals("invalid 1", events.last())

        page(1).itemView.findViewById<EditText>(R.id.edit_answer).setText("10")
        page(1).itemView.findViewById<View>(R.id.button_submit).performClick()
        assertEquals("submit 1 10 2", events.last())
        // The form is valid once both answers pass their checks.
        assertTrue(adapter.isFormValid())
    }
}
