package zuper.features.invoice.newinvoice

import android.view.View
import zuper.features.invoice.binding.ActivityNewInvoiceBinding

/**
 * Binds an already inflated view to its [ActivityNewInvoiceBinding].
 */
private val BindingFactory: (View) -> ActivityNewInvoiceBinding = ActivityNewInvoiceBinding::bind
