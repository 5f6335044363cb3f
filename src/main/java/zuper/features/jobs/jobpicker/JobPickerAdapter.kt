/*
 * Binds Job items into data-bound job cards for the load-more list, paging and item clicks being
 * handled by LoadMoreAdapter. Every card is created by createItemViewHolder and filled by
 * bindItem, which picks the schedule text and colour for the primary line.
 */
package zuper.features.jobs.jobpicker

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.loadmore.ItemViewHolder
import app.loadmore.LoadMoreAdapter
import zuper.features.jobs.JobStrings
import zuper.features.jobs.JobsLayouts
import zuper.features.jobs.binding.JobCardBinding
import zuper.features.jobsUiShared.SharedStrings
import zuper.features.shared.ResourceIdsOne
import zuper.libraries.core.ui.common.themeColor
import zuper.libraries.data.activity.Job

class JobPickerAdapter :
    LoadMoreAdapter<Job>() {

    override fun bindItem(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        val job = getItem(position)
        // The cast holds because createItemViewHolder only ever creates JobViewHolder.
        val jobHolder = holder as JobViewHolder
        jobHolder.binding.setItem(job)
        // The colour is reset on every bind because recycled cards may still carry the colour set
        // by the due-date branch.
        jobHolder.binding.primaryTextView.setTextColor(jobHolder.binding.root.context.themeColor(android.R.attr.textColorSecondary))
        // A time range is shown only when both formatted start and end are non-blank; if the end
        // is blank but dueDate is set, the due-date branch runs instead, and with neither a dash
        // is shown.
        if (!job.formattedStartTime.isNullOrBlank() && !job.formattedEndTime.isNullOrBlank()) {
            jobHolder.binding.primaryTextView.text =
                jobHolder.binding.root.resources.getString(
                    JobStrings.SCHEDULE_RANGE,
                    job.formattedStartTime,
                    job.formattedEndTime,
                )
        } else if (!job.dueDate.isNullOrBlank()) {
            jobHolder.binding.primaryTextView.text =
                jobHolder.binding.root.resources.getString(
                    SharedStrings.DUE_DATE,
                    job.formattedDueDate,
                )
            // Only the due-date case switches to the theme colour read from ResourceIdsOne.value.
            jobHolder.binding.primaryTextView.setTextColor(jobHolder.binding.root.context.themeColor(ResourceIdsOne.value))
        } else {
            jobHolder.binding.primaryTextView.text = "-"
        }
    }

    override fun createItemViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The card is inflated against the parent for layout params but not attached; RecyclerView
        // attaches it later.
        val binding = DataBindingUtil.inflate<JobCardBinding>(inflater, JobsLayouts.JOB_CARD, parent, false)
        return JobViewHolder(binding)
    }

    /**
     * Keeps the card binding so bindItem can set the item and reach its views without lookups.
     */
    private class JobViewHolder(val binding: JobCardBinding) : ItemViewHolder(binding.root)
}
