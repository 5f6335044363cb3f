/*
 * Maps a customer summary key to a NewInvoiceActivity intent from createNewInvoiceIntent, handing
 * the key's customerDetails in as its jobDetail argument; nothing else from the key is used.
 */
package zuper.features.invoice.navigation

import android.content.Context
import android.content.Intent
import zuper.features.invoice.newinvoice.NewInvoiceActivity
import zuper.libraries.navigation.IntentResolver
import zuper.libraries.navigation.NavigationKey

class NewInvoiceEditRouter : IntentResolver<NavigationKey.CustomerSummaryKey> {

    override fun buildIntent(context: Context, key: NavigationKey.CustomerSummaryKey): Intent {
        return NewInvoiceActivity.createNewInvoiceIntent(
            context = context,
            jobDetail = key.customerDetails
        )
    }
}
