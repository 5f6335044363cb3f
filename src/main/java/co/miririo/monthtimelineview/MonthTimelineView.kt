/*
 * Builds a horizontal RecyclerView of month labels over a start-to-end range and keeps one
 * selected index in step with a year label. Each setter for the start, the end or the current
 * month stores its pair and then recomputes the selection, so these setters can be called in any
 * order. An index counts months from the start month, and yearOf and monthOf turn an index back
 * into a year and a 0-based month. select is the one place that changes selectedIndex, the year
 * text, the rows and the scroll position.
 */
package co.miririo.monthtimelineview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * A horizontal strip of months from a start month to an end month (both inclusive), with the
 * selected month's year above it. Months are 0-based, as in [Calendar.MONTH]. Tapping a month
 * selects it and tells the listener, with day 1.
 */
class MonthTimelineView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    interface OnMonthSelectedListener {
        fun onMonthSelected(year: Int, month: Int, day: Int)
    }

    private val yearView: TextView
    private val monthList: RecyclerView
    private val adapter = MonthAdapter()

    private var startYear = 0
    private var startMonth = 0
    private var endYear = 0
    private var endMonth = 0
    private var currentYear = 0
    /**
     * -1 means there is no current month yet. selectCurrentMonth checks currentMonth >= 0, so
     * nothing is selected before setCurrentMonth, whatever the range is.
     */
    private var currentMonth = -1
    private var selectedIndex = -1
    private var listener: OnMonthSelectedListener? = null

    init {
        LayoutInflater.from(context).inflate(MonthTimelineLayoutIds.resourceId, this, true)
        yearView = findViewById<TextView>(MonthTimelineResourceIds.firstResourceId)!!
        monthList = findViewById<RecyclerView>(MonthTimelineResourceIds.secondResourceId)!!
        monthList.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        monthList.adapter = adapter
    }

    fun setStartMonth(year: Int, month: Int) {
        startYear = year
        startMonth = month
        selectCurrentMonth()
    }

    fun setEndMonth(year: Int, month: Int) {
        endYear = year
        endMonth = month
        selectCurrentMonth()
    }

    /**
     * Marks the month as selected without telling the listener. It may come before the range is
     * complete; while the month lies outside the range nothing is selected.
     */
    fun setCurrentMonth(year: Int, month: Int) {
        currentYear = year
        currentMonth = month
        selectCurrentMonth()
    }

    private fun selectCurrentMonth() {
        // Counts months from the start to the current month. For a start of 2023, 10 and a current
        // month of 2024, 1 this is 1*12 + (1 - 10) = 3.
        val index = (currentYear - startYear) * 12 + (currentMonth - startMonth)
        select(if (currentMonth >= 0 && index in 0 until monthCount()) index else -1)
    }

    fun setOnMonthSelectedListener(listener: OnMonthSelectedListener) {
        this.listener = listener
    }

    fun getSelectedYear(): Int = yearOf(selectedIndex)

    fun getSelectedMonth(): Int = monthOf(selectedIndex)

    /**
     * The count includes both ends and is clamped at zero, so an end before the start gives an
     * empty list, not a negative count. A start of 2023, 10 and an end of 2024, 1 gives 12 - 9 + 1
     * = 4.
     */
    private fun monthCount(): Int =
        maxOf(0, (endYear - startYear) * 12 + (endMonth - startMonth) + 1)

    /**
     * Integer division carries months past 11 into the following year. With a start of 2023, 10
     * and index 3, this gives 2023 + 13 / 12 = 2024, and monthOf gives 13 % 12 = 1.
     */
    private fun yearOf(index: Int): Int = startYear + (startMonth + index) / 12

    private fun monthOf(index: Int): Int = (startMonth + index) % 12

    private fun select(index: Int) {
        selectedIndex = index
        yearView.text = if (index >= 0) yearOf(index).toString() else ""
        // Every row is rebound, because both the old and the new selected row change alpha and
        // selected state, and the range may have changed the count.
        adapter.notifyDataSetChanged()
        if (index >= 0) {
            monthList.scrollToPosition(index)
        }
    }

    private inner class MonthAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private val monthFormat = SimpleDateFormat("MMM", Locale.getDefault())

        override fun getItemCount(): Int = monthCount()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val label = TextView(parent.context)
            val padding = (12 * parent.resources.displayMetrics.density).toInt()
            label.setPadding(padding, padding, padding, padding)
            return object : RecyclerView.ViewHolder(label) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val label = holder.itemView as TextView
            val month = Calendar.getInstance()
            // clear() unsets today's date and time, so only the year, the month and day 1 set next
            // make up the formatted date.
            month.clear()
            month.set(yearOf(position), monthOf(position), 1)
            label.text = monthFormat.format(month.time)
            label.isSelected = position == selectedIndex
            label.alpha = if (position == selectedIndex) 1f else 0.5f
            // The listener is reset on each bind. It reads adapterPosition at tap time, so the
            // index stays right after the list changes, and NO_POSITION skips taps on rows that
            // are leaving.
            label.setOnClickListener {
                val index = holder.adapterPosition
                if (index != RecyclerView.NO_POSITION) {
                    select(index)
                    listener?.onMonthSelected(yearOf(index), monthOf(index), 1)
                }
            }
        }
    }
}
