package zuper.features.timesheet.timesheet

import h.k.a.m.a
import zuper.features.timesheet.R
import zuper.features.timesheet.binding.TimesheetCardBinding

/**
 * Shows the two total strings exactly as already formatted by the activity.
 */
class TotalsItem(
    private val totalWorkTime: String,
    private val totalBreakTime: String
) :
    a<TimesheetCardBinding>() {
    override fun j(): Int = R.layout.item_totals

    override fun v(binding: TimesheetCardBinding, position: Int) {
        binding.textTotalWorkTimeValue.also {
            it.text = totalWorkTime
        }
        binding.textTotalBreakTimeValue.also {
            it.text = totalBreakTime
        }
    }
}
