/*
 * Renders one job status entry as a row of a Groupie-driven job detail timeline, using data
 * binding. bind fills in the status name, the person who did it and the display time. It shows the
 * remark rows and the checklist link only when they have content, and loads the customer signature
 * through the shared Glide RequestManager, opening it full screen on tap. unbind cancels that
 * load, and the two diff methods let Groupie match rows by uid and re-bind them when the entry or
 * its timeline position changes.
 */
package zuper.features.job_detail.jobdetail.items

import android.view.View
import com.bumptech.glide.RequestManager
import com.xwray.groupie.Item
import com.xwray.groupie.databinding.BindableItem
import com.xwray.groupie.databinding.GroupieViewHolder
import zuper.features.job_detail.JobDetailLayouts
import zuper.features.job_detail.binding.AbstractJobDetailTimelineBinding
import zuper.features.job_detail.jobdetail.messages.ChecklistListener
import zuper.features.shared.imageviewer.ImageViewerActivity
import zuper.libraries.data.activity.JobStatusEntry
import zuper.libraries.data_room.util.DateUtils2

/**
 * position is the row's place in the timeline as the caller computed it; it feeds the timeline
 * line and the content check, not the adapter position that Groupie passes to bind.
 */
class JobStatusItem constructor(
    val jobDetailStatus: JobStatusEntry,
    private val position: Int,
    private val glideRequestManager: RequestManager,
    private val checklistListener: ChecklistListener
) : BindableItem<AbstractJobDetailTimelineBinding>() {

    override fun getLayout(): Int {
        return JobDetailLayouts.itemJobStatus
    }

    override fun bind(viewBinding: AbstractJobDetailTimelineBinding, position: Int) {
        viewBinding.timeline.initLine(this.position)
        viewBinding.textStatusName.text = jobDetailStatus.name
        viewBinding.textEmpName.text = jobDetailStatus.doneBy.fullName
        viewBinding.textUpdatedAt.text = DateUtils2.toDisplayDateTime(jobDetailStatus.createdAt)
        // Both branches set visibility because bound views are recycled; a row without remarks
        // would otherwise keep the remark and icon of a previously bound row.
        if (!jobDetailStatus.remarks.isNullOrBlank()) {
            viewBinding.textRemark.text = jobDetailStatus.remarks
            viewBinding.textRemark.visibility = View.VISIBLE
            viewBinding.imageInfo.visibility = View.VISIBLE
        } else {
            viewBinding.textRemark.visibility = View.GONE
            viewBinding.imageInfo.visibility = View.GONE
        }
        if (!jobDetailStatus.remarksFreeText.isNullOrBlank()) {
            viewBinding.textRemarkFreetext.text = jobDetailStatus.remarksFreeText
            viewBinding.textRemarkFreetext.visibility = View.VISIBLE
            viewBinding.imageQuote.visibility = View.VISIBLE
        } else {
            viewBinding.textRemarkFreetext.visibility = View.GONE
            viewBinding.imageQuote.visibility = View.GONE
        }
        if (jobDetailStatus.customerSignature != null) {
            viewBinding.imageSignature.visibility = View.VISIBLE
            glideRequestManager.load(jobDetailStatus.customerSignature).into(viewBinding.imageSignature)
            viewBinding.imageSignature.setOnClickListener {
                viewBinding.root.context.startActivity(
                    ImageViewerActivity.createIntent(
                        viewBinding.root.context,
                        jobDetailStatus.customerSignature
                    )
                )
            }
        } else {
            viewBinding.imageSignature.visibility = View.GONE
        }
        if (jobDetailStatus.checklist != null && jobDetailStatus.checklist.size > 0) {
            viewBinding.textViewChecklist.visibility = View.VISIBLE
            viewBinding.textViewChecklist.setOnClickListener { checklistListener.onChecklistSelected(jobDetailStatus.checklist) }
        } else {
            viewBinding.textViewChecklist.visibility = View.GONE
        }
    }

    override fun unbind(viewHolder: GroupieViewHolder<AbstractJobDetailTimelineBinding>) {
        super.unbind(viewHolder)
        // Cancels any pending signature load so a late image does not land in a view that now
        // shows another entry.
        glideRequestManager.clear(viewHolder.binding.imageSignature)
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        return if (other is JobStatusItem) {
            // Includes position so a row whose place in the timeline changes is re-bound and its
            // timeline line redrawn.
            other.jobDetailStatus == jobDetailStatus && other.position == position
        } else {
            super.hasSameContentAs(other)
        }
    }

    override fun isSameAs(other: Item<*>): Boolean {
        return if (other is JobStatusItem) {
            // Identity is the entry uid alone, so an edited entry counts as the same row with
            // changed content, not as a removal plus an insertion.
            other.jobDetailStatus.uid == jobDetailStatus.uid
        } else {
            super.isSameAs(other)
        }
    }
}
