/*
 * Groupie card row that shows two preformatted strings, the work total in primaryText and the
 * break total in secondaryText; bind only copies them and does no formatting.
 */
package zuper.features.timesheet.timesheet

import com.xwray.groupie.databinding.BindableItem
import zuper.features.timesheet.R
import zuper.features.timesheet.binding.TimesheetCardBinding

class TotalsItem(
    private val totalWorkTime: String,
    private val totalBreakTime: String
) :
    BindableItem<TimesheetCardBinding>() {
    override fun getLayout(): Int = R.layout.item_totals

    override fun bind(binding: TimesheetCardBinding, position: Int) {
        binding.primaryText.also {
            it.text = totalWorkTime
        }
        binding.secondaryText.also {
            it.text = totalBreakTime
        }
    }
}
