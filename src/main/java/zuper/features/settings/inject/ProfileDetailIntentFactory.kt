/*
 * Resolves a report-action navigation key to a profile detail screen intent, passing the key's
 * action into ProfileDetailActivity.createIntentWithAction so the screen receives it.
 */
package zuper.features.settings.inject

import android.content.Context
import android.content.Intent
import zuper.features.profiledetails.ProfileDetailActivity
import zuper.libraries.navigation.IntentResolver
import zuper.libraries.navigation.NavigationKey

class ProfileDetailIntentFactory : IntentResolver<NavigationKey.ReportActionKey> {
    override fun buildIntent(context: Context, key: NavigationKey.ReportActionKey): Intent {
        return ProfileDetailActivity.createIntentWithAction(context, key.action)
    }
}
