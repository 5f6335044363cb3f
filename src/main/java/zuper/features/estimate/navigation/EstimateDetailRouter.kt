/*
 * Maps an estimate navigation key to the intent that opens EstimateDetailActivity, passing the
 * key's estimate id and its showTotal and showItems flags through unchanged.
 */
package zuper.features.estimate.navigation

import android.content.Context
import android.content.Intent
import zuper.features.estimate.estimatedetail.EstimateDetailActivity
import zuper.libraries.navigation.IntentResolver
import zuper.libraries.navigation.NavigationKey

class EstimateDetailRouter : IntentResolver<NavigationKey.EstimateKey> {
    override fun buildIntent(context: Context, key: NavigationKey.EstimateKey): Intent {
        return EstimateDetailActivity.createIntentForEstimate(
            context,
            key.estimateId,
            key.showTotal,
            key.showItems
        )
    }
}
