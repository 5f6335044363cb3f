/*
 * Resolves the sync navigation key to an intent that opens the settings screen; the key's contents
 * are never read.
 */
package zuper.features.settings.inject

import android.content.Context
import android.content.Intent
import zuper.features.settings.ui.SettingsActivity
import zuper.libraries.navigation.IntentResolver
import zuper.libraries.navigation.NavigationKey

class SettingsIntentFactory : IntentResolver<NavigationKey.SyncKey> {
    override fun buildIntent(context: Context, key: NavigationKey.SyncKey): Intent {
        return SettingsActivity.createIntent(context)
    }
}
