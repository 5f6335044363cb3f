/*
 * Resolves a TutorialKey to the intent for EstimatesActivity; the key's contents are never read,
 * so every such key opens the same screen.
 */
package zuper.features.estimate.navigation

import android.content.Context
import android.content.Intent
import zuper.features.estimate.estimates.EstimatesActivity
import zuper.libraries.navigation.IntentResolver
import zuper.libraries.navigation.NavigationKey

class EstimatesRouter : IntentResolver<NavigationKey.TutorialKey> {
    override fun buildIntent(context: Context, key: NavigationKey.TutorialKey): Intent {
        return EstimatesActivity.newIntent(context)
    }
}
