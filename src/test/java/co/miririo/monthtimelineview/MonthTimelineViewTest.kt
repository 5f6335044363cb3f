/*
 * Robolectric test of a month timeline. It sets the start, current and end months, with months
 * counted from zero, lays out the month list, taps its last entry, and checks the listener call
 * and the year label.
 */
package co.miririo.monthtimelineview

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MonthTimelineViewTest {

    @Test
    fun listsTheMonthsAndReportsTheTappedOne() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val timeline = MonthTimelineView(activity, null)
        activity.setContentView(timeline)
        timeline.setStartMonth(2018, 1)
        timeline.setCurrentMonth(2019, 0)
        timeline.setEndMonth(2020, 0)
        val picked = mutableListOf<Triple<Int, Int, Int>>()
        timeline.setOnMonthSelectedListener(object : MonthTimelineView.OnMonthSelectedListener {
            override fun onMonthSelected(year: Int, month: Int, day: Int) {
                picked.add(Triple(year, month, day))
            }
        })

        val months = timeline.findViewById<RecyclerView>(MonthTimelineResourceIds.secondResourceId)
        val year = timeline.findViewById<TextView>(MonthTimelineResourceIds.firstResourceId)
        // February 2018 to January 2020.
        assertEquals(24, months.adapter!!.itemCount)
        // The label starts at the year of the current month.
        assertEquals("2019", year.text.toString())

        // findViewHolderForAdapterPosition returns null for rows that are not laid out. So the
        // list is laid out, scrolled to the last position and laid out again before the tap.
        months.measure(View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY))
        months.layout(0, 0, 100000, 200)
        months.scrollToPosition(23)
        months.layout(0, 0, 100000, 200)
        months.findViewHolderForAdapterPosition(23)!!.itemView.performClick()

        // Month 0 of 2020 is reported with day 1, and the label moves to that year.
        assertEquals(listOf(Triple(2020, 0, 1)), picked)
        assertEquals("2020", year.text.toString())
        assertEquals(2020, timeline.getSelectedYear())
    }
}
