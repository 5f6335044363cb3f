/*
 * Binds estimate data to TextViews: an activity sentence with the username styled, a job's
 * start–end range, and a status label on a tinted background. Each function writes the view's text
 * directly and keeps no state. Unknown values fall back to a generic sentence, to "-", or to the
 * draft label and color.
 */
@file:JvmName("EstimateStatusViews")

package zuper.features.estimate_invoice_common.ui

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.widget.TextView
import zuper.features.estimate_invoice_common.EstimateInvoiceResId
import zuper.features.estimate_invoice_common.StatusColors
import zuper.features.estimate_invoice_common.StringIds
import zuper.libraries.core.util.ViewUtils
import zuper.libraries.data.estimate.EstimateInvoiceJob
import zuper.libraries.data.estimate.EstimateStatus
import zuper.libraries.data_room.util.DateUtils
import zuper.libraries.data_room.util.Styles

/**
 * Each known status maps to a fixed English phrase. Any other value produces "updated status to
 * <status>" with the raw value.
 */
fun bindActivityStatus(textView: TextView, status: String, username: String) {
    val act = when (status) {
        EstimateStatus.DRAFT.value -> "drafted this estimate"
        EstimateStatus.AWAIT_RESPONSE.value -> "sent this estimate to customer"
        EstimateStatus.APPROVED.value -> "approved this estimate"
        EstimateStatus.DECLINED.value -> "declined this estimate"
        EstimateStatus.ARCHIVED.value -> "archived this estimate"
        else -> "updated status to $status"
    }
    // Because the username comes first, the range 0 to username.length covers exactly the name.
    // For example, "Sam approved this estimate" styles characters 0–3.
    val statusContent = "$username $act"
    val spannableStringBuilder = SpannableStringBuilder(statusContent)
    // SPAN_EXCLUSIVE_INCLUSIVE lets the color also cover text later inserted right after the name.
    // The bold span below does not extend that way.
    spannableStringBuilder.setSpan(
        Styles.primaryForegroundSpan,
        0,
        username.length,
        Spannable.SPAN_EXCLUSIVE_INCLUSIVE
    )
    spannableStringBuilder.setSpan(
        StyleSpan(Typeface.BOLD), 0, username.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    textView.text = spannableStringBuilder
}

/**
 * Shows "-" unless the job exists and both its start and end times are set. A job with only one of
 * the two times also shows "-".
 */
fun bindLocationText(
    textView: TextView, job: EstimateInvoiceJob?
) {
    if (job != null) {
        val startDT =
            if (job.startTime != null) DateUtils.toDisplayDateTime(job.startTime) else null
        val endDT =
            if (job.endTime != null) DateUtils.toDisplayDateTime(job.endTime) else null
        if (startDT != null && endDT != null) {
            // The formatted start and end are passed in that order as the two arguments of
            // date_time_range.
            textView.text = textView.context.resources.getString(
                StringIds.date_time_range,
                startDT,
                endDT
            )
        } else {
            textView.text = "-"
        }
    } else {
        textView.text = "-"
    }
}

/**
 * Sets a localized label and tint for the status. CANCELED reuses the declined color, and any
 * unrecognized value shows the draft label and color.
 */
fun bindEstimateStatus(view: TextView, estimateStatus: String) {
    var text = ""
    var color = 0

    when (estimateStatus) {
        EstimateStatus.DRAFT.value -> {
            text = view.context.resources.getString(StringIds.estimate_status_draft)
            color = StatusColors.draft
        }
        EstimateStatus.AWAIT_RESPONSE.value -> {
            text = view.context.resources.getString(StringIds.estimate_status_awaiting_response)
            color = StatusColors.awaitResponse
        }
        EstimateStatus.APPROVED.value -> {
            text = view.context.resources.getString(StringIds.estimate_status_approved)
            color = StatusColors.approved
        }
        EstimateStatus.DECLINED.value -> {
            text = view.context.resources.getString(StringIds.estimate_status_declined)
            color = StatusColors.declined
        }
        EstimateStatus.ARCHIVED.value -> {
            text = view.context.resources.getString(StringIds.estimate_status_archived)
            color = StatusColors.archived
        }

        EstimateStatus.CANCELED.value -> {
            text = view.context.resources.getString(StringIds.estimate_status_cancelled)
            color = StatusColors.declined
        }
        else -> {
            text = view.context.resources.getString(StringIds.estimate_status_draft)
            color = StatusColors.draft
        }
    }
    view.text = text
    // The color picked above is passed with the shared resource id to tint the view's background.
    ViewUtils.setTintedBackground(view, EstimateInvoiceResId.resId, color)
}
