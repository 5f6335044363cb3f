/*
 * Groupie row that shows one fixed text string in the item_text_header layout, bound to the label
 * view of TimesheetLabelBinding.
 */
package zuper.features.timesheet.timesheet

import com.xwray.groupie.databinding.BindableItem
import zuper.features.timesheet.R
import zuper.features.timesheet.binding.TimesheetLabelBinding

class TextHeaderItem(private val text: String) : BindableItem<TimesheetLabelBinding>() {
    override fun getLayout(): Int = R.layout.item_text_header

    override fun bind(viewBinding: TimesheetLabelBinding, position: Int){
        viewBinding.label.text = text
    }
}
