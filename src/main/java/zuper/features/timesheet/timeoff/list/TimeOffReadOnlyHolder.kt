/*
 * Writes one read-only time off request into its row views. Every optional view is set to visible
 * or gone on each call, because RecyclerView reuses a holder for other requests. Without that, a
 * view hidden for one row would stay hidden for the next. The status label and background are
 * chosen from the approval status string.
 */
package zuper.features.timesheet.timeoff.list

import android.view.View
import app.loadmore.ItemViewHolder
import zuper.features.timesheet.StringRes
import zuper.features.timesheet.TimesheetDrawables
import zuper.features.timesheet.binding.TimesheetItemBinding

/**
 * Holds read-only time off list item view
 */
class TimeOffReadOnlyHolder(private val binding: TimesheetItemBinding) : ItemViewHolder(binding.root) {

    fun bind(
        fromDate: String,
        fromTime: String,
        toDate: String,
        toTime: String,
        status: String,
        reason: String,
        remarks: String?,
        requestedOn: String,
        timeOffDuration: String,
        teamName: String?,
        allDay: Boolean
    ) {

        //bind request data
        binding.reasonText.text = reason
        binding.fromDateText.text = fromDate
        binding.toDateText.text = toDate
        // All-day requests show dates only, so both time views are hidden and the time strings are
        // ignored.
        if(allDay) {
            binding.fromTimeText.visibility = View.GONE
            binding.toTimeText.visibility = View.GONE
        } else {
            binding.fromTimeText.visibility = View.VISIBLE
            binding.toTimeText.visibility = View.VISIBLE
            binding.fromTimeText.text = fromTime
            binding.toTimeText.text = toTime
        }
        // Null, empty or whitespace-only remarks show as a single dash, so the field never appears
        // blank.
        binding.remarkText.text = if (remarks.isNullOrBlank()) "-" else remarks
        // requestedOn fills the placeholder of the timeOffRequestedOn string resource.
        binding.timePeriodText.text = binding.root.context.getString(StringRes.timeOffRequestedOn, requestedOn)
        binding.durationText.text = timeOffDuration

        // The team view appears only when the request carries a non-blank team name.
        if (teamName.isNullOrBlank()) binding.teamNameText.visibility = View.GONE
        else {
            binding.teamNameText.visibility = View.VISIBLE
            binding.teamNameText.text = teamName
        }

        //show status
        val context = binding.root.context
        // Only these three status values set a styled label and background. Any other value shows
        // the raw status with no background, so a recycled row keeps nothing from its last bind.
        when (status) {
            "APPROVED" -> {
                // The label text is fixed in code rather than read from string resources, while
                // the background comes from a drawable.
                binding.statusText.text = "Approved"
                binding.statusText.background =
                    context.resources.getDrawable(TimesheetDrawables.approvedBackground)
            }
            "AWAIT_APPROVAL" -> {
                binding.statusText.text = "Pending"
                binding.statusText.background =
                    context.resources.getDrawable(TimesheetDrawables.pendingBackground)
            }
            "REJECTED" -> {
                binding.statusText.text = "Rejected"
                binding.statusText.background =
                    context.resources.getDrawable(TimesheetDrawables.rejectedBackground)
            }
            else -> {
                binding.statusText.text = status
                binding.statusText.background = null
            }
        }
    }
}
