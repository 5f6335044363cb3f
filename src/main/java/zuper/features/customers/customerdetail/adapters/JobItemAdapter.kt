/*
 * Fills paged job cards in a RecyclerView on top of LoadMoreAdapter, which holds the items list.
 * createItemViewHolder inflates the job card and wraps it in the shared job view holder with the
 * click listener, and bindItem casts each holder back to that type before filling it. Job and
 * customer fields are filled by the holder's own bind methods, given the company config's job
 * prefix, while this adapter only decides what the date row shows.
 */
package zuper.features.customers.customerdetail.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.loadmore.LoadMoreAdapter
import app.loadmore.ItemViewHolder
import zuper.features.customers.CustomerLayouts
import zuper.features.customers.CustomerSingleIds
import zuper.features.customers.StringResources
import zuper.features.shared.databinding.JobCardBaseBinding
import zuper.features.shared.listeners.ItemClickListener
import zuper.features.shared.joblist.JobItemViewHolder as ItemJobViewHolder
import zuper.libraries.core.ui.common.themeColor
import zuper.libraries.data.activity.Job
import zuper.libraries.data.companyconfig.CompanyConfig

class JobItemAdapter(
    private val compConfEntity: CompanyConfig,
    private val itemJobClickListener: ItemClickListener
) :
    LoadMoreAdapter<Job>() {

    override fun bindItem(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ItemJobViewHolder).bindJob(items[position], compConfEntity.jobs.prefix)
        holder.bindCustomer(items[position].customer)
        val jobDto = items[position]
        // Reset the date color on every bind, since a recycled card may still carry the notice
        // color set by the due-date branch below.
        holder.binding.date.setTextColor(
            holder.binding.root.context.themeColor(
                android.R.attr.textColorSecondary
            )
        )
        // Both formatted times must be non-blank to show a range; the start goes in the date view
        // and the end in the time view, and the time view and icon are made visible again.
        if (!jobDto.getFormattedStartTime()
                .isNullOrBlank() && !jobDto.getFormattedEndTime().isNullOrBlank()
        ) {
            holder.binding.date.text = jobDto.getFormattedStartTime()
            holder.binding.time.text = jobDto.getFormattedEndTime()
            holder.binding.time.visibility = View.VISIBLE
            holder.binding.icon.visibility = View.VISIBLE
        } else if (!jobDto.getDueDate().isNullOrBlank()) {
            holder.binding.date.text =
                holder.binding.root.resources.getString(
                    StringResources.due_date_format,
                    jobDto.getFormattedDueDate()
                )
            holder.binding.time.visibility = View.GONE
            holder.binding.icon.visibility = View.GONE
            holder.binding.date.setTextColor(
                holder.binding.root.context.themeColor(
                    CustomerSingleIds.notice_3
                )
            )
        } else {
            // With neither a time pair nor a due date, the row shows only a dash, with the time
            // view and icon hidden.
            holder.binding.date.text = "-"
            holder.binding.time.visibility = View.GONE
            holder.binding.icon.visibility = View.GONE
        }
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding: JobCardBaseBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                CustomerLayouts.item_job_fragment_jobs,
                parent,
                false
            )
        return ItemJobViewHolder(binding, itemJobClickListener)

    }
}
