/*
 * Renders one job as a Groupie data-binding card. bind pushes the customer and the job into the
 * binding. It then chooses how the date line, recurrence badge and assignee views appear, and
 * routes card taps to the JobListener. CompanyConfig decides whether assignees show at all. The
 * two diff methods match items by job UID and mark them changed when the jobs differ.
 */
package zuper.features.shared.common

import android.view.View
import zuper.features.shared.LayoutIds
import zuper.features.shared.ResourceIdsOne
import zuper.features.shared.SharedStrings
import zuper.features.shared.databinding.JobCardBaseBinding
import zuper.libraries.core.ui.common.themeColor
import zuper.libraries.data.activity.Job
import zuper.libraries.data.companyconfig.CompanyConfig

class JobItem(
    val job: Job,
    private val companyConfig: CompanyConfig,
    val listener: JobListener,
) : com.xwray.groupie.databinding.BindableItem<JobCardBaseBinding>() {

    override fun bind(viewBinding: JobCardBaseBinding, position: Int) {

        viewBinding.setItem(job.getCustomer())
        viewBinding.setProfile(job)

        // This resets the color on every bind because the due-date branch recolors it, and a
        // reused view would otherwise keep the previous job's color.
        viewBinding.date.setTextColor(
            viewBinding.root.context.themeColor(android.R.attr.textColorSecondary)
        )

        // If both start and end are present, start goes in date and end in time, and time and icon
        // are shown. Otherwise a non-blank due date gives a formatted due-date line. If neither
        // applies, a dash is shown.
        job.getFormattedStartTime().let {
            if (it.isNullOrBlank().not() && job.getFormattedEndTime()
                    .isNullOrBlank().not()
            ) {
                viewBinding.date.text = job.getFormattedStartTime()
                viewBinding.time.text = job.getFormattedEndTime()

                viewBinding.time.visibility = View.VISIBLE
                viewBinding.icon.visibility = View.VISIBLE
            } else if (job.getDueDate().isNullOrBlank()
                    .not()
            ) {
                viewBinding.date.text = viewBinding.root.resources.getString(
                    SharedStrings.due_date_format,
                    job.getFormattedDueDate()
                )

                // Only this branch recolors the date, using the theme attribute
                // ResourceIdsOne.value.
                viewBinding.date.setTextColor(
                    viewBinding.root.context.themeColor(ResourceIdsOne.value
                    )
                )

                viewBinding.time.visibility = View.GONE
                viewBinding.icon.visibility = View.GONE
            } else {
                // Each branch sets time and icon visibility explicitly, so a reused view never
                // keeps the previous job's state.
                viewBinding.date.text = "-"

                viewBinding.time.visibility = View.GONE
                viewBinding.icon.visibility = View.GONE
            }
        }

        if (job.isRecurrence()) {
            viewBinding.badge.visibility = View.VISIBLE
        } else {
            viewBinding.badge.visibility = View.GONE
        }

        // When the config hides assignees or the list is null, these views are hidden.
        if (companyConfig.jobs.isHideAssignedToFe.not() && job.getAssignees() != null) {
            // By assignee count: 0 shows only the label; 1 shows the image; 2 shows the image and
            // avatar; 3 or more also shows the count.
            when (job.getAssignees().size) {
                0 -> {

                    viewBinding.label.visibility = View.VISIBLE

                    viewBinding.count.visibility = View.GONE
                    viewBinding.shapeImage.visibility = View.GONE
                    viewBinding.shapeAvatar.visibility = View.GONE
                }
                1 -> {

                    viewBinding.label.visibility = View.GONE
                    viewBinding.count.visibility = View.GONE

                    viewBinding.shapeImage.visibility = View.VISIBLE
                    viewBinding.shapeAvatar.visibility = View.GONE
                }
                2 -> {

                    viewBinding.label.visibility = View.GONE
                    viewBinding.count.visibility = View.GONE

                    viewBinding.shapeImage.visibility = View.VISIBLE
                    viewBinding.shapeAvatar.visibility = View.VISIBLE
                }
                else -> {

                    viewBinding.label.visibility = View.GONE
                    viewBinding.count.visibility = View.VISIBLE

                    viewBinding.shapeImage.visibility = View.VISIBLE
                    viewBinding.shapeAvatar.visibility = View.VISIBLE
                }
            }
        } else {
            viewBinding.label.visibility = View.GONE
            viewBinding.count.visibility = View.GONE
            viewBinding.shapeImage.visibility = View.GONE
            viewBinding.shapeAvatar.visibility = View.GONE
        }

        // The click listener is replaced on each bind, so a tap always reports this item's current
        // job.
        viewBinding.card.setOnClickListener {
            listener.onJobClick(job)
        }
    }

    // Layout resource of this item
    override fun getLayout(): Int {
        return LayoutIds.item_job
    }

    // Equal when both items hold equal jobs
    override fun hasSameContentAs(other: com.xwray.groupie.Item<*>): Boolean {
        return if (other is JobItem) {
            // Content equality uses Job's equals; a false result marks the item as changed.
            return other.job == job
        } else {
            super.hasSameContentAs(other)
        }
    }

    // Equal when both items hold jobs with the same UID
    override fun isSameAs(other: com.xwray.groupie.Item<*>): Boolean {
        return if (other is JobItem) {
            // Identity is the job UID, so an updated job with the same UID stays the same row and
            // only its contents are compared.
            return other.job.getJobUid() == job.getJobUid()
        } else {
            super.isSameAs(other)
        }
    }
}
