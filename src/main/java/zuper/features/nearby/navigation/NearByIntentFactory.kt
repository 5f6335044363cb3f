/*
 * Maps a history navigation key to the nearby screen, ignoring the key's contents and always
 * returning the intent that the activity itself builds.
 */
package zuper.features.nearby.navigation

import android.content.Context
import android.content.Intent
import zuper.features.nearby.NearByActivity
import zuper.libraries.navigation.IntentResolver
import zuper.libraries.navigation.NavigationKey

class NearByIntentFactory : IntentResolver<NavigationKey.HistoryKey> {
    override fun buildIntent(context: Context, key: NavigationKey.HistoryKey): Intent {
        return NearByActivity.createIntent(context)
    }
}
