/*
 * Shows a chip-based date picker for a DateItem and stores the chosen date string as the item's
 * answer. bind configures the picker through its builder, using the item's format, day step and
 * chip count, preselects the current answer, and then registers this holder as the listener. The
 * listener's callback writes each selection back into the item kept in the lateinit field.
 */
package com.miririo.util.multipageformadapter.viewholder

import android.view.View
import com.miririo.util.multipageformadapter.PageFormViewIds
import com.miririo.util.multipageformadapter.adapter.FormAdapter
import com.miririo.util.multipageformadapter.item.DateItem
import com.miririo.util.multipageformadapter.item.FormItem
import com.miririo.util.view.ChipDateTimePicker

open class DateViewHolder(itemView: View, adapterB: FormAdapter) : FormViewHolder(itemView.rootView, adapterB), ChipDateTimePicker.DateSelectedListener {
    private val datePicker: ChipDateTimePicker = itemView.findViewById(PageFormViewIds.date_time_picker)
    lateinit var item: DateItem

    override fun getNavigationView(): View? = itemView.findViewById(PageFormViewIds.layout_navigation)

    override fun getNextButton(): View? = itemView.findViewById(PageFormViewIds.button_next)

    override fun getPrevButton(): View? = itemView.findViewById(PageFormViewIds.button_previous)

    override fun getSubmitButton(): View? = itemView.findViewById(PageFormViewIds.button_submit)

    override fun bind(formItem: FormItem<*>) {
        // This throws ClassCastException for any item that is not a DateItem. It also sets the
        // lateinit field that onDateSelected needs, so bind must run before any selection arrives.
        this.item = formItem as DateItem

        val builder = ChipDateTimePicker.Builder(datePicker)
        builder.dateFormat(this.item.getDateFormat())
        builder.dateStepSize(this.item.getDayOffset())
        builder.dateChipsCount(this.item.getMaxDays())
        builder.preSelectedDate(item.answer ?: "")

        builder.show()

        datePicker.setDateSelectedListener(this@DateViewHolder)

    }

    override fun onRelease() {

    }

    override fun onDateSelected(selectedDate: String) {
        // setAnswer goes through the item, so the answer-update callback registered by
        // bindFormItem fires if one was set.
        item.setAnswer(selectedDate)
    }
}
