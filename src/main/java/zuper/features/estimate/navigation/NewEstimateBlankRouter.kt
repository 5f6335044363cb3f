/*
 * Resolves a MapKey to the intent for NewEstimateActivity, passing null where NewEstimateJobRouter
 * passes the key's job detail.
 */
package zuper.features.estimate.navigation

import android.content.Context
import android.content.Intent
import zuper.features.estimate.newestimate.NewEstimateActivity
import zuper.libraries.navigation.IntentResolver
import zuper.libraries.navigation.NavigationKey

class NewEstimateBlankRouter : IntentResolver<NavigationKey.MapKey> {
    override fun buildIntent(context: Context, key: NavigationKey.MapKey): Intent {
        return NewEstimateActivity.createIntent(context, null)
    }
}
