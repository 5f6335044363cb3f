package zuper.features.invoice.invoices

import android.view.View
import zuper.features.invoice.binding.ActivityInvoicesBinding

/**
 * Turns the activity's root view into its generated binding for the viewBinding delegate.
 */
object BindingFunction : (View) -> ActivityInvoicesBinding {

    override fun invoke(p1: View): ActivityInvoicesBinding {
        return ActivityInvoicesBinding.bind(p1)
    }
}
