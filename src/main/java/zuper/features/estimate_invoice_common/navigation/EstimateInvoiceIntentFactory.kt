/*
 * Resolves a CustomerContactKey navigation key to the intent that opens EstimateInvoiceActivity
 * for that key's customer detail, built by the activity's createCustomerIntent factory.
 */
package zuper.features.estimate_invoice_common.navigation

import android.content.Context
import android.content.Intent
import zuper.features.estimate_invoice_common.estimateinvoice.EstimateInvoiceActivity
import zuper.libraries.navigation.IntentResolver
import zuper.libraries.navigation.NavigationKey

class EstimateInvoiceIntentFactory : IntentResolver<NavigationKey.CustomerContactKey> {
    override fun buildIntent(context: Context,
                             key: NavigationKey.CustomerContactKey): Intent =
            EstimateInvoiceActivity.createCustomerIntent(context,
                    key.customerDetail)
}
