/*
 * Maps an estimate id key to the NewInvoiceActivity intent made by createConvertToInvoiceIntent,
 * forwarding only the key's estimateId.
 */
package zuper.features.invoice.navigation

import android.content.Context
import android.content.Intent
import zuper.features.invoice.newinvoice.NewInvoiceActivity
import zuper.libraries.navigation.IntentResolver
import zuper.libraries.navigation.NavigationKey

class NewInvoiceRouter : IntentResolver<NavigationKey.EstimateIdKey> {

    override fun buildIntent(context: Context, key: NavigationKey.EstimateIdKey): Intent {
        return NewInvoiceActivity.createConvertToInvoiceIntent(
            context = context,
            estimateId = key.estimateId
        )
    }
}
