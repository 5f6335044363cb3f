/*
 * Resolves a JobDetailKey to the intent for NewEstimateActivity, handing the key's job detail to
 * the same createIntent factory that the blank router calls with null.
 */
package zuper.features.estimate.navigation

import android.content.Context
import android.content.Intent
import zuper.features.estimate.newestimate.NewEstimateActivity
import zuper.libraries.navigation.IntentResolver
import zuper.libraries.navigation.NavigationKey

class NewEstimateJobRouter : IntentResolver<NavigationKey.JobDetailKey> {
    override fun buildIntent(context: Context, key: NavigationKey.JobDetailKey): Intent {
        return NewEstimateActivity.createIntent(context, key.jobDetail)
    }
}
