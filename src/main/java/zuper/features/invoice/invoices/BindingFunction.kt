/*
 * Function object that InvoicesActivity hands to viewBinding, binding a view as
 * InvoiceRefreshListBinding.
 */
package zuper.features.invoice.invoices

import android.view.View
import zuper.features.invoice.binding.InvoiceRefreshListBinding

object BindingFunction : (View) -> InvoiceRefreshListBinding {

    override fun invoke(view: View): InvoiceRefreshListBinding {
        return InvoiceRefreshListBinding.bind(view)
    }
}
