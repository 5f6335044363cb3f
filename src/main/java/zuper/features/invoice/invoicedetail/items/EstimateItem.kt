/*
 * Binds one estimate into an invoice card and shows its number, total, expiry date and estimate
 * date. The total carries a currency symbol only when one is given. Date parse failures are logged
 * and do not stop the bind. Tapping the card sends the estimate's uid and number to the callback.
 */
package zuper.features.invoice.invoicedetail.items

import android.view.View
import com.xwray.groupie.databinding.BindableItem
import java.text.ParseException
import zuper.features.invoice.InvoiceLayouts
import zuper.features.invoice.InvoiceStrings
import zuper.features.invoice.binding.InvoiceCardBindingBase
import zuper.features.invoice.invoicedetail.callback.InvoiceDetailCallback
import zuper.libraries.data.estimate.Estimate
import zuper.libraries.data_room.util.DateUtils2
import zuper.libraries.utils.NumberFormats.twoDecimalFormat

class EstimateItem(private val estimate: Estimate,
                   private val currencySymbol: String?,
                   val listener: InvoiceDetailCallback) : BindableItem<InvoiceCardBindingBase>() {
    override fun bind(viewBinding: InvoiceCardBindingBase, position: Int) {
      viewBinding.setItem(estimate)
      // A blank or null prefix gives "#12", and a prefix "EST-" gives "#EST-12".
      viewBinding.titleView.text = if (estimate.prefix.isNullOrBlank()) "#${estimate.estimateNo}" else "#${estimate.prefix}${estimate.estimateNo}"
      // An empty or null symbol shows the bare two-decimal total, so 5 becomes "5.00". A symbol
      // made only of spaces still takes the currency branch.
      if (currencySymbol.isNullOrEmpty()) {
        viewBinding.amountView.text = twoDecimalFormat.format(estimate.total)
      } else {
        viewBinding.amountView.text = viewBinding.root.context.resources.getString(InvoiceStrings.currencyAmount, currencySymbol, twoDecimalFormat.format(estimate.total))
      }
      // If the expiry date fails to parse, the subtitle is not set either, because the exception
      // skips both remaining lines.
      try {
        viewBinding.dueView.text = viewBinding.root.context.resources.getString(InvoiceStrings.expiresOn, DateUtils2.toDisplayDate(estimate.expiryDate))
        viewBinding.subtitleView.text = DateUtils2.toDisplayDate(estimate.estimateDate)
      } catch (e: ParseException) {
        timber.log.Timber.e(e)
      }
      // The click listener is set again on every bind, so a recycled card always reports the
      // estimate it currently shows.
      viewBinding.card.setOnClickListener(object : View.OnClickListener {
        override fun onClick(view: View?) {
          listener.onDetailAction(estimate.estimateUid, estimate.estimateNo)
        }
      })
    }

    override fun getLayout(): Int {
      return InvoiceLayouts.estimateItem
    }
  }
