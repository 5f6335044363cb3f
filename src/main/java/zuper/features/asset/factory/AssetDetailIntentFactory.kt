/*
 * Maps an asset navigation key to the intent that opens the asset detail screen, passing only the
 * key's asset id to the activity's own intent builder.
 */
package zuper.features.asset.factory

import android.content.Context
import android.content.Intent
import zuper.features.asset.assetdetail.AssetDetailActivity
import zuper.libraries.navigation.IntentResolver
import zuper.libraries.navigation.NavigationKey

class AssetDetailIntentFactory : IntentResolver<NavigationKey.AssetKey> {
    override fun buildIntent(context: Context, key: NavigationKey.AssetKey): Intent {
        return AssetDetailActivity.createIntent(context, key.assetId)
    }
}
