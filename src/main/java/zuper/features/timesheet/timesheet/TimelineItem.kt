/*
 * Groupie row for one punch event in the timesheet history: bind picks an icon from iconType, a
 * fixed English subtitle from the punch type string, and a title from the formatted ISO time.
 */
package zuper.features.timesheet.timesheet

import com.xwray.groupie.databinding.BindableItem
import java.text.ParseException
import zuper.features.timesheet.R
import zuper.features.timesheet.binding.TimesheetRowBinding
import zuper.libraries.data.config.PunchType
import zuper.libraries.data_room.util.AppDateTimeUtils

class TimelineItem(
    private val type: String,
    private val time: String,
    private val iconType: Int
) :
    BindableItem<TimesheetRowBinding>() {
    override fun getLayout(): Int = R.layout.item_timeline

    override fun bind(binding: TimesheetRowBinding, position: Int) {
        val context = binding.root

        // iconType is the TimelineView line type of this row
        binding.icon.also { icon ->
            when (iconType) {
                // Only the values 0 to 3 set a drawable; any other iconType leaves the icon view
                // as it already was.
                0 -> icon.setImageDrawable(context.resources.getDrawable(
                    R.drawable.ic_punch_in))
                1 -> icon.setImageDrawable(context.resources.getDrawable(
                    R.drawable.ic_punch_out))
                2 -> icon.setImageDrawable(context.resources.getDrawable(
                    R.drawable.ic_resume))
                3 -> icon.setImageDrawable(context.resources.getDrawable(
                    R.drawable.ic_break))
            }
        }
        binding.subtitle.also { subtitle ->
            when (type){
                // type is compared with each PunchType's toString(); a string that matches none of
                // the four leaves the subtitle unchanged.
                PunchType.PUNCHED_IN.toString() -> {
                    subtitle.text = "Punched in"
                }
                PunchType.PUNCHED_OUT.toString() -> {
                    subtitle.text = "Punched out"
                }
                PunchType.TAKE_BREAK.toString() -> {
                    subtitle.text = "Took break"
                }
                PunchType.RESUME_WORK.toString() -> {
                    subtitle.text = "Resumed work"
                }
            }

        }
        binding.title.also { title ->
            try{
                // If the time string cannot be parsed, the error is only logged and the title
                // keeps its previous text.
                title.text = AppDateTimeUtils.formatTimeOfIso(time)
            }catch(e : ParseException){
                timber.log.Timber.e(e)
            }
        }
    }
}
