/*
 * Resolves an item-list navigation key into an intent that opens AddLineItemActivity, passing the
 * key's items along only when there are some.
 */
package zuper.features.products.factory

import android.content.Context
import android.content.Intent
import zuper.features.products.addlineitem.AddLineItemActivity
import zuper.libraries.navigation.IntentResolver
import zuper.libraries.navigation.NavigationKey

class AddLineItemIntentFactory : IntentResolver<NavigationKey.ItemListKey> {
    override fun buildIntent(context: Context, key: NavigationKey.ItemListKey): Intent {
        val items = key.items
        // A null list and an empty list both take the no-argument intent.
        return if (items.isNullOrEmpty()) {
            AddLineItemActivity.newIntent(context)
        } else {
            AddLineItemActivity.newIntent(context, items)
        }
    }
}
