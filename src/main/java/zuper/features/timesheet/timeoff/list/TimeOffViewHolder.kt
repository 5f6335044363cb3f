/*
 * Holds one swipeable time off row. bind writes the request text into the row views, and onClick
 * forwards taps to the TimeOffListener. The holder registers itself as click listener once in
 * init, so every later bind reuses those listeners.
 */
package zuper.features.timesheet.timeoff.list

import android.view.View
import app.loadmore.ItemViewHolder
import zuper.features.timesheet.StringRes
import zuper.features.timesheet.ViewIds
import zuper.features.timesheet.binding.TimeOffRequestItemBinding

/**
 * Holds time off list item view
 */
class TimeOffViewHolder(
    val binding: TimeOffRequestItemBinding,
    private val listener: TimeOffListener
) : ItemViewHolder(binding.root) {

    init {
        binding.frame.setOnClickListener(this)
        binding.secondaryButton.setOnClickListener(this)
        binding.primaryButton.setOnClickListener(this)
    }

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
        binding.totalText.text = reason
        binding.startText.text = fromDate
        binding.dateText.text = toDate
        // All-day requests hide both time views, and timed ones set them visible again explicitly
        // because holders are reused.
        if(allDay) {
            binding.endText.visibility = View.GONE
            binding.noteText.visibility = View.GONE
        } else {
            binding.endText.visibility = View.VISIBLE
            binding.noteText.visibility = View.VISIBLE
            // In this layout endText shows the start time and noteText shows the end time.
            binding.endText.text = fromTime
            binding.noteText.text = toTime
        }
        binding.breakText.text = if (remarks.isNullOrBlank()) "-" else remarks
        binding.restText.text = timeOffDuration

        if (teamName.isNullOrBlank()) binding.statusText.visibility = View.GONE
        else {
            binding.statusText.visibility = View.VISIBLE
            binding.statusText.text = teamName
        }

        binding.overtimeText.text = binding.root.context.getString(StringRes.timeOffRequestedOn, requestedOn)
    }

    /**
     * Dispatches by view id, and a tap whose id matches none of the three action ids is ignored.
     * adapterPosition is RecyclerView.NO_POSITION (-1) when the holder is not bound to an item,
     * and that value reaches the listener unchanged.
     */
    override fun onClick(v: View) {
        when (v.id) {
            ViewIds.cancelAction -> listener.onCancelClick(adapterPosition)
            ViewIds.viewAction -> listener.onViewClick(adapterPosition)
            ViewIds.editAction -> listener.onEditClick(adapterPosition)
        }
    }
}
