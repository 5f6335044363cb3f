/*
 * Turns an invoice navigation key into the intent for InvoiceDetailActivity's edit launch, copying
 * the key's invoice id and passing its sendReceipt flag as canEdit.
 */
package zuper.features.invoice.navigation

import android.content.Context
import android.content.Intent
import zuper.features.invoice.invoicedetail.InvoiceDetailActivity
import zuper.libraries.navigation.IntentResolver
import zuper.libraries.navigation.NavigationKey

class InvoiceDetailRouter : IntentResolver<NavigationKey.InvoiceKey> {

    override fun buildIntent(context: Context, key: NavigationKey.InvoiceKey): Intent {
        return InvoiceDetailActivity.createEditIntent(
            context = context,
            invoiceId = key.invoiceId,
            canEdit = key.sendReceipt
        )
    }
}
