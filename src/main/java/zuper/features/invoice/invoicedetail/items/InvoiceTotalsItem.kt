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
      viewBinding.summary = invoiceDetail
      // Sums the line-item discounts, counting a null discount as zero. Discounts 5.0, null and
      // 2.5 give 7.5. An empty item list gives 0.0.
      var totalDiscount = 0.0
      
      invoiceDetail.lineItems.forEach {
        totalDiscount += if (it.discount == null) {
          0.0
        } else {
          it.discount!!
        }
      }
      val formatter = twoDecimalFormat

      if (currencySymbol.isNullOrEmpty()) {
        viewBinding.textTotal.text = formatter.format(invoiceDetail.total)
        viewBinding.textSubtotal.text = formatter.format(invoiceDetail.subTotal)
        viewBinding.textDiscount.text = formatter.format(totalDiscount)
        val amountDue = invoiceDetail.amountDue
        // The due label and value appear only for a positive amount. A null or zero amount hides
        // both.
        if (amountDue != null && amountDue > 0) {
          viewBinding.textDueAmount.text = formatter.format(amountDue)
          viewBinding.textDueAmountLabel.visibility = View.VISIBLE
          viewBinding.textDueAmount.visibility = View.VISIBLE
        } else {
          viewBinding.textDueAmountLabel.visibility = View.GONE
          viewBinding.textDueAmount.visibility = View.GONE
        }

      } else {
        val resources = viewBinding.root.context.resources
        viewBinding.textTotal.text = resources.getString(InvoiceStrings.currencyAmount, currencySymbol, formatter.format(invoiceDetail.total))
        viewBinding.textSubtotal.text = resources.getString(InvoiceStrings.currencyAmount, currencySymbol, formatter.format(invoiceDetail.subTotal))
        viewBinding.textDiscount.text = resources.getString(InvoiceStrings.currencyAmount, currencySymbol, formatter.format(totalDiscount))
        val amountDue = invoiceDetail.amountDue
        if (amountDue != null && amountDue > 0) {
          viewBinding.textDueAmount.text = resources.getString(InvoiceStrings.currencyAmount, currencySymbol, formatter.format(amountDue))
          viewBinding.textDueAmountLabel.visibility = View.VISIBLE
          viewBinding.textDueAmount.visibility = View.VISIBLE
        } else {
          viewBinding.textDueAmountLabel.visibility = View.GONE
          viewBinding.textDueAmount.visibility = View.GONE
        }
      }

      // Clears earlier rows so that binding the same view again does not add a second set of tax
      // rows.
      viewBinding.layoutTaxes.removeAllViews()
      val taxes = invoiceDetail.tax
      if (taxes != null && taxes.isNotEmpty()) {
        taxes.forEach { tax ->
          val taxBinding = DataBindingUtil.inflate<TextPairBinding>(LayoutInflater.from(viewBinding.root.context), InvoiceLayouts.taxRow, viewBinding.layoutTaxes, false)
          taxBinding.textTaxName.text = tax.taxName
          val taxAmount = tax.taxAmount
          // The amount is shown in parentheses only when positive. 10 percent with amount 5 shows
          // "10% (" plus the formatted 5 and ")". A null or zero amount shows just "10%".
          if (taxAmount != null && taxAmount > 0) {
            if (currencySymbol.isNullOrEmpty()) {
              taxBinding.textTaxPercent.text = "${tax.taxPercent}% (${formatter.format(taxAmount)})"
            } else {
              val taxValue = viewBinding.root.context.resources.getString(InvoiceStrings.currencyAmount, currencySymbol, formatter.format(taxAmount))
              taxBinding.textTaxPercent.text = "${tax.taxPercent}% ($taxValue)"
            }

          } else {
            taxBinding.textTaxPercent.text = "${tax.taxPercent}%"
          }
          viewBinding.layoutTaxes.addView(taxBinding.root)
        }
        viewBinding.layoutTaxes.visibility = View.VISIBLE
      }
    }

    override fun getLayout(): Int {
      return InvoiceLayouts.invoiceTotals
    }
  }
