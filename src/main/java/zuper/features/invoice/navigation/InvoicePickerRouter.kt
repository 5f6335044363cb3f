/*
 * Builds the intent for InvoicePickerActivity from a document key, choosing a filtered launch when
 * the key carries a document and a plain launch otherwise.
 */
package zuper.features.invoice.navigation

import android.content.Context
import android.content.Intent
import zuper.features.invoice.invoicepicker.InvoicePickerActivity
import zuper.libraries.navigation.IntentResolver
import zuper.libraries.navigation.NavigationKey

class InvoicePickerRouter : IntentResolver<NavigationKey.DocumentKey> {

    override fun buildIntent(context: Context, key: NavigationKey.DocumentKey): Intent {
        return when {
            // The non-null check here is what backs the !! below; a null document falls to the
            // unfiltered intent.
            key.document != null -> InvoicePickerActivity.createFilteredIntent(
                context = context,
                filter = key.document!!
            )
            else -> InvoicePickerActivity.createIntent(context)
        }
    }
}
