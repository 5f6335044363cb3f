/*
 * Resolves NavigationKey.LogoutKey to an explicit intent for ConfigurationSyncActivity and ignores
 * the key. LoginActivity.openNextScreen requests this key after login, and Dagger keeps one
 * singleton.
 */
package zuper.features.auth.navigation

import android.content.Context
import android.content.Intent
import javax.inject.Inject
import javax.inject.Singleton
import zuper.features.auth.configurationsync.ConfigurationSyncActivity
import zuper.libraries.navigation.IntentResolver
import zuper.libraries.navigation.NavigationKey

@Singleton
class ConfigurationSyncIntentFactory @Inject constructor() : IntentResolver<NavigationKey.LogoutKey> {
    override fun buildIntent(context: Context, key: NavigationKey.LogoutKey): Intent =
            Intent(context, ConfigurationSyncActivity::class.java)
}
