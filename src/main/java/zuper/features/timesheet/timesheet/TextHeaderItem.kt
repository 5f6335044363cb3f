package zuper.features.timesheet.timesheet

import h.k.a.m.a
import zuper.features.timesheet.R
import zuper.features.timesheet.binding.TimesheetLabelBinding

/**
 * Row showing a single line of header text.
 */
class TextHeaderItem(private val text: String) : a<TimesheetLabelBinding>() {
    override fun j(): Int = R.layout.item_text_header

    override fun v(viewBinding: TimesheetLabelBinding, position: Int){
        viewBinding.textHeader.text = text
    }
}
