/*
 * Fills the invoice summary card. It shows the total, the subtotal, the summed line-item discount
 * and the outstanding balance. It then rebuilds one row for each tax entry in a container. Every
 * amount uses the two-decimal format. A currency symbol is added through the currencyAmount string
 * whenever the symbol is non-empty. The balance row appears only when some amount is still due.
 */
package zuper.features.invoice.invoicedetail.items

import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import com.xwray.groupie.databinding.BindableItem
import zuper.features.estimate_invoice_common.binding.TextPairBinding
import zuper.features.invoice.InvoiceLayouts
import zuper.features.invoice.InvoiceStrings
import zuper.features.invoice.binding.InvoiceSummaryBinding
import zuper.libraries.data.invoice.InvoiceDetail
import zuper.libraries.utils.NumberFormats.twoDecimalFormat

class InvoiceTotalsItem(private val invoiceDetail: InvoiceDetail,
                        private val currencySymbol: String?) : BindableItem<InvoiceSummaryBinding>() {
    override fun bind(viewBinding: InvoiceSummaryBinding, position: Int) {
      viewBinding.setSummary(invoiceDetail)
      // The discount is summed from the line items, not read from the invoice. Null discounts
      // count as zero, so discounts of 2.5, null and 1 sum to 3.5.
      var totalDiscount = 0.0
      
      invoiceDetail.lineItems.forEach {
        totalDiscount += if (it.discount == null) {
          0.0
        } else {
          it.discount!!
        }
      }
      val formatter = twoDecimalFormat

      // The two branches differ only in whether amounts are wrapped with the currency symbol.
      if (currencySymbol.isNullOrEmpty()) {
        viewBinding.labelTotal.text = formatter.format(invoiceDetail.total)
        // labelTax is given the invoice subtotal, not a tax figure.
        viewBinding.labelTax.text = formatter.format(invoiceDetail.subTotal)
        viewBinding.labelDiscount.text = formatter.format(totalDiscount)
        val amountDue = invoiceDetail.amountDue
        // A null, zero or negative amountDue hides both the due label and the balance. Both are
        // shown again when a later bind has a positive amount.
        if (amountDue != null && amountDue > 0) {
          viewBinding.labelBalance.text = formatter.format(amountDue)
          viewBinding.labelDue.visibility = View.VISIBLE
          viewBinding.labelBalance.visibility = View.VISIBLE
        } else {
          viewBinding.labelDue.visibility = View.GONE
          viewBinding.labelBalance.visibility = View.GONE
        }

      } else {
        val resources = viewBinding.root.context.resources
        viewBinding.labelTotal.text = resources.getString(InvoiceStrings.currencyAmount, currencySymbol, formatter.format(invoiceDetail.total))
        viewBinding.labelTax.text = resources.getString(InvoiceStrings.currencyAmount, currencySymbol, formatter.format(invoiceDetail.subTotal))
        viewBinding.labelDiscount.text = resources.getString(InvoiceStrings.currencyAmount, currencySymbol, formatter.format(totalDiscount))
        val amountDue = invoiceDetail.amountDue
        if (amountDue != null && amountDue > 0) {
          viewBinding.labelBalance.text = resources.getString(InvoiceStrings.currencyAmount, currencySymbol, formatter.format(amountDue))
          viewBinding.labelDue.visibility = View.VISIBLE
          viewBinding.labelBalance.visibility = View.VISIBLE
        } else {
          viewBinding.labelDue.visibility = View.GONE
          viewBinding.labelBalance.visibility = View.GONE
        }
      }

      // Clearing the container first keeps tax rows from piling up when a recycled view is bound
      // again.
      viewBinding.summaryContainer.removeAllViews()
      val taxes = invoiceDetail.tax
      if (taxes != null && taxes.isNotEmpty()) {
        taxes.forEach { tax ->
          val taxBinding = DataBindingUtil.inflate<TextPairBinding>(LayoutInflater.from(viewBinding.root.context), InvoiceLayouts.taxRow, viewBinding.summaryContainer, false)
          taxBinding.titleView.text = tax.taxName
          val taxAmount = tax.taxAmount
          // A tax with an amount shows as "10% (4.50)". A null or zero amount shows only the
          // percent, "10%".
          if (taxAmount != null && taxAmount > 0) {
            if (currencySymbol.isNullOrEmpty()) {
              taxBinding.valueView.text = "${tax.taxPercent}% (${formatter.format(taxAmount)})"
            } else {
              val taxValue = viewBinding.root.context.resources.getString(InvoiceStrings.currencyAmount, currencySymbol, formatter.format(taxAmount))
              taxBinding.valueView.text = "${tax.taxPercent}% ($taxValue)"
            }

          } else {
            taxBinding.valueView.text = "${tax.taxPercent}%"
          }
          viewBinding.summaryContainer.addView(taxBinding.root)
        }
        // The container is made visible only when at least one tax row was added. With no taxes,
        // its visibility is left as it was.
        viewBinding.summaryContainer.visibility = View.VISIBLE
      }
    }

    override fun getLayout(): Int {
      return InvoiceLayouts.invoiceTotals
    }
  }
