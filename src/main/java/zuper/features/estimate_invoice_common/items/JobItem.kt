/*
 * Shows a job card. Bind sets the job as the layout variable, builds a title from the prefix and
 * work-order number, and formats a start-to-end date range as the subtitle. A click sends the job
 * uid, the work-order number as text and the prefix to the callback.
 */
package zuper.features.estimate_invoice_common.items

import com.xwray.groupie.databinding.BindableItem
import zuper.features.estimate_invoice_common.LayoutIds
import zuper.features.estimate_invoice_common.StringIds
import zuper.features.estimate_invoice_common.binding.CardTextBinding
import zuper.features.estimate_invoice_common.ui.EstimateActionCallback
import zuper.libraries.data.estimate.EstimateInvoiceJob
import zuper.libraries.data_room.util.DateUtils2

class JobItem(
  private val job: EstimateInvoiceJob,
  private val estimateClickListener: EstimateActionCallback
) :
  BindableItem<CardTextBinding>() {
  override fun bind(viewBinding: CardTextBinding, position: Int) {
    with(
      viewBinding
    ) {
      item = job
      // A null or blank prefix is dropped. Work order 42 with prefix "JB-" shows "#JB-42", and
      // with no prefix it shows "#42".
      if (job.prefix.isNullOrBlank())
        titleView.text = "#${job.workOrderNumber}"
      else
        titleView.text = "#${job.prefix}${job.workOrderNumber}"
      cardView.setOnClickListener {
        // The prefix is passed as is here, so it may be null or blank, unlike in the title.
        estimateClickListener.onEstimateUpdated(
          job.jobUid,
          job.workOrderNumber.toString(),
          job.prefix
        )
      }
      // Null or blank times are skipped before formatting. The range is shown only when both ends
      // format to non-blank text; otherwise the subtitle falls back to "-".
      val fisrtDayStr = job.startTime?.takeIf { it.isNotBlank() }?.let { DateUtils2.toDisplayDateTime(it) }
      val lastDayStr = job.endTime?.takeIf { it.isNotBlank() }?.let { DateUtils2.toDisplayDateTime(it) }
      if (!fisrtDayStr.isNullOrBlank() && !lastDayStr.isNullOrBlank()) {
        subtitleView.text = root.context.resources.getString(
          StringIds.dateRange,
          fisrtDayStr,
          lastDayStr
        )
      } else
        subtitleView.text = "-"
    }
  }

  override fun getLayout() = LayoutIds.itemJob
}
