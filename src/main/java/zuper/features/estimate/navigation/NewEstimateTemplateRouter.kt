/*
 * Resolves a CustomerDetailKey to the intent for NewEstimateActivity through its customer factory,
 * handing over the key's customer detail instead of a job.
 */
package zuper.features.estimate.navigation

import android.content.Context
import android.content.Intent
import zuper.features.estimate.newestimate.NewEstimateActivity
import zuper.libraries.navigation.IntentResolver
import zuper.libraries.navigation.NavigationKey

class NewEstimateTemplateRouter : IntentResolver<NavigationKey.CustomerDetailKey> {
    override fun buildIntent(context: Context, key: NavigationKey.CustomerDetailKey): Intent {
        return NewEstimateActivity.createIntentForCustomer(context, key.customerDetail)
    }
}
