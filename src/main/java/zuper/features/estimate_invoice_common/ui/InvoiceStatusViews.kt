/*
 * Binds invoice data to TextViews: an activity sentence with the username styled, and a status
 * label on a tinted background. It mirrors the estimate binders, and both functions write the view
 * directly and keep no state.
 */
@file:JvmName("InvoiceStatusViews")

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
import zuper.libraries.data.invoice.InvoiceStatus
import zuper.libraries.data_room.util.Styles

/**
 * PARTIALLY_PAID and CANCELED have no phrase of their own here. They fall into the generic
 * "updated status to <status>" sentence.
 */
fun bindInvoiceActivity(textView: TextView, status: String, username: String) {
    val act = when (status) {
        InvoiceStatus.DRAFT.value -> "drafted this invoice"
        InvoiceStatus.AWAIT_PAYMENT.value -> "sent this invoice to customer"
        InvoiceStatus.PAID.value -> "marked this invoice as paid"
        InvoiceStatus.BAD_DEBT.value -> "marked this invoice as bad debt"
        InvoiceStatus.ARCHIVED.value -> "archived this invoice"
        else -> "updated status to $status"
    }
    // The name starts at index 0, so both spans below cover exactly username.length characters.
    // The color span uses EXCLUSIVE_INCLUSIVE, so it grows with text inserted at the name's end.
    val statusContent = "$username $act"
    val spannableStringBuilder = SpannableStringBuilder(statusContent)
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
 * estimateStatus holds an invoice status value. Paid uses the approved color and awaiting payment
 * the awaitResponse color. Canceled and bad debt share the declined color.
 */
fun bindInvoiceStatus(
    view: TextView,
    estimateStatus: String
) {
    var text = ""
    var color = 0

    when (estimateStatus) {
        InvoiceStatus.DRAFT.value -> {
            text = view.context.resources.getString(StringIds.invoice_status_draft)
            color = StatusColors.draft
        }
        InvoiceStatus.AWAIT_PAYMENT.value -> {
            text = view.context.resources.getString(StringIds.invoice_status_await_payment)
            color = StatusColors.awaitResponse
        }
        InvoiceStatus.PARTIALLY_PAID.value -> {
            text = view.context.resources.getString(StringIds.invoice_status_partially_paid)
            color = StatusColors.partiallyPaid
        }
        InvoiceStatus.CANCELED.value -> {
            text = view.context.resources.getString(StringIds.invoice_status_cancelled)
            color = StatusColors.declined
        }
        InvoiceStatus.PAID.value -> {
            text = view.context.resources.getString(StringIds.invoice_status_paid)
            color = StatusColors.approved
        }
        InvoiceStatus.BAD_DEBT.value -> {
            text = view.context.resources.getString(StringIds.invoice_status_bad_debt)
            color = StatusColors.declined
        }
        InvoiceStatus.ARCHIVED.value -> {
            text = view.context.resources.getString(StringIds.invoice_status_archived)
            color = StatusColors.archived
        }
        else -> {
            text = view.context.resources.getString(StringIds.invoice_status_draft)
            color = StatusColors.draft
        }
    }
    view.text = text
    // The background tint uses the same resource id as the estimate badges, so both kinds of badge
    // look the same for shared colors.
    ViewUtils.setTintedBackground(view, EstimateInvoiceResId.resId, color)
}
