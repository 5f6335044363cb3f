/*
 * Shows a date-and-time question through a chip picker and keeps the answer as one string in the
 * item's date-time pattern. bind builds three formatters from the item's patterns, registers this
 * holder for both picker callbacks, splits any stored answer into date and time strings, and
 * passes them to the picker as its preselection. Each callback records its half, and once both
 * halves are present saveDateTime merges them into the answer. bind must run before any callback,
 * since item and the formatters are set only there.
 */
package com.miririo.util.multipageformadapter.viewholder

import android.view.View
import com.miririo.util.multipageformadapter.PageFormViewIds
import com.miririo.util.multipageformadapter.adapter.FormAdapter
import com.miririo.util.multipageformadapter.item.DateTimeItem
import com.miririo.util.multipageformadapter.item.FormItem
import com.miririo.util.view.ChipDateTimePicker
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

open class DateTimePickerHolder(
    itemView: View,
    adapterB: FormAdapter
) : FormViewHolder(itemView.rootView, adapterB), ChipDateTimePicker.DateSelectedListener,
    ChipDateTimePicker.TimeSelectedListener {


    lateinit var item: DateTimeItem

    /**
     * Rebuilt on every bind from the bound item's patterns, using the default locale.
     */
    lateinit var dateFormatter: SimpleDateFormat
    lateinit var timeFormatter: SimpleDateFormat
    lateinit var dateTimeFormatter: SimpleDateFormat

    private val dateTimePicker: ChipDateTimePicker =
        itemView.findViewById(PageFormViewIds.date_time_picker)

    /**
     * Empty means not chosen yet; bind refills both from the answer or empties them.
     */
    private var selectedDate = ""
    private var selectedTime = ""

    // Combines the picked date and time into the item's answer
    private fun saveDateTime() {
        val date = dateFormatter.parse(selectedDate)
        val time = timeFormatter.parse(selectedTime)
        val cal = Calendar.getInstance()
        // The day comes from the date string, and only hour and minute come from the time string;
        // for example, time "14:30" gives that day at 14:30:00.000.
        cal.time = date
        cal.set(Calendar.HOUR_OF_DAY, time.hours)
        cal.set(Calendar.MINUTE, time.minutes)
        cal.set(Calendar.SECOND, 0)
        cal.set(Calendar.MILLISECOND, 0)
        item.setAnswer(dateTimeFormatter.format(cal.time))
    }

    override fun onRelease() {
    }

    /**
     * The answer is written only if a time is already held, so picking the time first and the date
     * second also saves.
     */
    override fun onDateSelected(selectedDate: String) {
        this.selectedDate = selectedDate
        if (selectedTime.isNotBlank())
            saveDateTime()
    }

    override fun onTimeSelected(selectedTime: String) {
        this.selectedTime = selectedTime
        // A time alone does not write an answer; it waits for a date.
        if (selectedDate.isNotBlank())
            saveDateTime()
    }

    override fun bind(formItem: FormItem<*>) {
        item = (formItem as DateTimeItem)
        dateFormatter = SimpleDateFormat(item.getDateFormat(), Locale.getDefault())
        timeFormatter = SimpleDateFormat(item.getTimeFormat(), Locale.getDefault())
        dateTimeFormatter = SimpleDateFormat(item.getDateTimeFormat(), Locale.getDefault())
        dateTimePicker.setDateSelectedListener(this)
        dateTimePicker.setTimeSelectedListener(this)

        // Split a stored answer back into the picker's date and time
        if (!item.answer.isNullOrEmpty()) {
            try {
                // An answer that does not match the date-time pattern throws here, which empties
                // both halves so the picker preselects nothing.
                val date = dateTimeFormatter.parse(item.answer)
                val dateStr = dateFormatter.format(date)
                val timeStr = timeFormatter.format(date)
                selectedDate = dateStr
                selectedTime = timeStr
            }catch (e:Exception){
                selectedDate = ""
                selectedTime = ""
            }
        }else{
            selectedDate = ""
            selectedTime = ""
        }
        // Step sizes and chip counts come from the item, and the strings set above mark the
        // earlier choice.
        ChipDateTimePicker.Builder(dateTimePicker)
            .dateFormat(item.getDateFormat())
            .timeFormat(item.getTimeFormat())
            .dateStepSize(item.getDayOffset())
            .dateChipsCount(item.getMaxDays())
            .timeStepSize(item.getStepMinutes())
            .timeChipsCount(item.getMaxRange())
            .preSelectedDate(selectedDate)
            .preSelectedTime(selectedTime)
            .show()

    }

    override fun getNextButton(): View {
        return itemView.findViewById(PageFormViewIds.button_next)
    }


    override fun getPrevButton(): View {
        return itemView.findViewById(PageFormViewIds.button_previous)
    }

    override fun getSubmitButton(): View {
        return itemView.findViewById(PageFormViewIds.button_submit)
    }

    override fun getNavigationView(): View {
        return itemView.findViewById(PageFormViewIds.layout_navigation)
    }


}
