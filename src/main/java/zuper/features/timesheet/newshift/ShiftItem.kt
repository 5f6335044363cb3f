/*
 * Renders one shift row in a Groupie list, showing its date with day, start time and end time. The
 * second icon reports an edit and the first icon reports a delete, each passing this item to the
 * listener.
 */
package zuper.features.timesheet.newshift

import com.xwray.groupie.databinding.BindableItem
import zuper.features.timesheet.R
import zuper.features.timesheet.binding.TimesheetSummaryBinding

class ShiftItem(var shift: ShiftItemModel, val listener: ShiftActionListener): BindableItem<TimesheetSummaryBinding>() {

    override fun getLayout(): Int {
        return R.layout.timesheet_summary
    }

    override fun bind(viewBinding: TimesheetSummaryBinding, position: Int) {
        viewBinding.titleText.text = shift.dateWithDay
        viewBinding.subtitleText.text = shift.startTime
        viewBinding.valueText.text = shift.endTime
        viewBinding.secondIcon.setOnClickListener { listener.onEditShift(this) }
        viewBinding.firstIcon.setOnClickListener { listener.onDeleteShift(this) }
    }
}
