/*
 * Resolves a JobNoteKey navigation key to the intent that opens EstimateInvoiceActivity for that
 * key's job detail, using the activity's createJobIntent factory.
 */
package zuper.features.estimate_invoice_common.navigation

import android.content.Context
import android.content.Intent
import zuper.features.estimate_invoice_common.estimateinvoice.EstimateInvoiceActivity
import zuper.libraries.navigation.IntentResolver
import zuper.libraries.navigation.NavigationKey

class EstimateInvoiceEditIntentFactory : IntentResolver<NavigationKey.JobNoteKey> {
    override fun buildIntent(context: Context,
                             key: NavigationKey.JobNoteKey): Intent =
            EstimateInvoiceActivity.createJobIntent(context, key.jobDetail)
}
