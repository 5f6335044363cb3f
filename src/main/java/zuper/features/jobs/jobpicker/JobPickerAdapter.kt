package zuper.features.jobs.jobpicker

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import zuper.features.jobs.JobStrings
import zuper.features.jobs.JobsLayouts
import zuper.features.jobs.binding.JobCardBinding
import zuper.features.jobsUiShared.SharedStrings
import zuper.features.shared.ResourceIdsOne
import zuper.libraries.core.ui.common.themeColor
import zuper.libraries.data.activity.Job

class JobPickerAdapter :
    g.a.b.a.a<Job>() {

    override fun k(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        val job = getItem(position)
        // The cast holds because m only ever creates JobViewHolder.
        val jobHolder = holder as JobViewHolder
        jobHolder.binding.job = job
        // The colour is reset on every bind because a recycled holder may still carry the due-date
        // colour set below.
        jobHolder.binding.textSchedule.setTextColor(themeColor(jobHolder.binding.root.context, android.R.attr.textColorSecondary))
        // Priority: a start–end range when both formatted times are present, else the due date in
        // the ALIZARIN colour, else "-". The due-date branch checks dueDate but displays
        // formattedDueDate.
        if (!job.formattedStartTime.isNullOrBlank() && !job.formattedEndTime.isNullOrBlank()) {
            jobHolder.binding.textSchedule.text =
                jobHolder.binding.root.resources.getString(
                    JobStrings.SCHEDULE_RANGE,
                    job.formattedStartTime,
                    job.formattedEndTime,
                )
        } else if (!job.dueDate.isNullOrBlank()) {
            jobHolder.binding.textSchedule.text =
                jobHolder.binding.root.resources.getString(
                    SharedStrings.DUE_DATE,
                    job.formattedDueDate,
                )
            jobHolder.binding.textSchedule.setTextColor(themeColor(jobHolder.binding.root.context, ResourceIdsOne.ALIZARIN))
        } else {
            jobHolder.binding.textSchedule.text = "-"
        }
    }

    override fun m(
        parent: ViewGroup,
        viewType: Int,
    ): g.a.b.a.b {
        val inflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<JobCardBinding>(inflater, JobsLayouts.JOB_CARD, parent, false)
        return JobViewHolder(binding)
    }

    private class JobViewHolder(val binding: JobCardBinding) : g.a.b.a.b(binding.root)
}
