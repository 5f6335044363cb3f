/*
 * Resolves the splash navigation key to an intent that opens the profile detail screen; the key's
 * contents are never read.
 */
package zuper.features.settings.inject

import android.content.Context
import android.content.Intent
import zuper.features.profiledetails.ProfileDetailActivity
import zuper.libraries.navigation.IntentResolver
import zuper.libraries.navigation.NavigationKey

class ProfileDetailDefaultIntentFactory : IntentResolver<NavigationKey.SplashKey> {
    override fun buildIntent(context: Context, key: NavigationKey.SplashKey): Intent {
        return ProfileDetailActivity.createIntent(context)
    }
}
