/*
 * Turns a NavigationKey.OptionalNameKey into a DashboardActivity intent: a plain one when the key
 * has no name, or one carrying the name as an action.
 */
package zuper.features.home.navigation

import android.content.Context
import android.content.Intent
import zuper.features.home.dashboard.DashboardActivity
import zuper.libraries.navigation.IntentResolver
import zuper.libraries.navigation.NavigationKey

class DashboardNavigation: IntentResolver<NavigationKey.OptionalNameKey> {
    override fun buildIntent(context: Context, key: NavigationKey.OptionalNameKey): Intent {
        // Only null selects the plain intent, so an empty name still takes the action branch.
        return if (key.name == null) {
            DashboardActivity.createIntent(context)
        } else {
            DashboardActivity.createIntentWithAction(context,key.name!!)
        }
    }
}
