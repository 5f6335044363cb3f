/*
 * Shows time choices for a TimeItem as chips in a ChipDateTimePicker and stores the picked time
 * string as the item's answer. bind configures the picker from the item's format, step size, chip
 * count and saved answer, then registers this holder as its listener. Later selections write into
 * the item from the most recent bind.
 */
package com.miririo.util.multipageformadapter.viewholder

import android.view.View
import com.miririo.util.multipageformadapter.PageFormViewIds
import com.miririo.util.multipageformadapter.adapter.FormAdapter
import com.miririo.util.multipageformadapter.item.FormItem
import com.miririo.util.multipageformadapter.item.TimeItem
import com.miririo.util.view.ChipDateTimePicker

open class TimeViewHolder(itemView: View, adapterB: FormAdapter): FormViewHolder(itemView, adapterB),
    ChipDateTimePicker.TimeSelectedListener {

    private val picker: ChipDateTimePicker = itemView.findViewById(PageFormViewIds.date_time_picker)
    /**
     * Set in bind, so a selection callback before the first bind would throw
     * UninitializedPropertyAccessException.
     */
    lateinit var item: TimeItem

    override fun onTimeSelected(selectedTime: String) {
        item.setAnswer(selectedTime)
    }

    override fun bind(formItem: FormItem<*>){
        item = formItem as TimeItem

        val builder = ChipDateTimePicker.Builder(picker)
        builder.timeFormat(item.getTimeFormat())
        builder.timeStepSize(item.getIntervalMinutes())
        builder.timeChipsCount(item.getMaxRange())
        // A null answer is passed as an empty string.
        builder.preSelectedTime(item.answer?: "")

        builder.show()
        // The listener is attached after show(), so the picker reports selections made from then
        // on.
        picker.setTimeSelectedListener(this)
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

    override fun onRelease() {
    }
}
