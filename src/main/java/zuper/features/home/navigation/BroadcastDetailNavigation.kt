/*
 * Turns a NavigationKey.BroadcastKey into the intent that opens BroadcastDetailActivity, passing
 * only the key's broadcast uid.
 */
package zuper.features.home.navigation

import android.content.Context
import android.content.Intent
import zuper.features.home.broadcastdetail.BroadcastDetailActivity
import zuper.libraries.navigation.IntentResolver
import zuper.libraries.navigation.NavigationKey

class BroadcastDetailNavigation : IntentResolver<NavigationKey.BroadcastKey> {
    override fun buildIntent(context: Context, key: NavigationKey.BroadcastKey): Intent {
        return BroadcastDetailActivity.newIntent(context, key.broadcastUid)
    }
}
