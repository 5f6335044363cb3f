/*
 * Resolves a logbook navigation key into the intent that opens ProductPickerActivity; nothing on
 * the key is read, so every key yields the same intent.
 */
package zuper.features.products.factory

import android.content.Context
import android.content.Intent
import zuper.features.products.productpicker.ProductPickerActivity
import zuper.libraries.navigation.IntentResolver
import zuper.libraries.navigation.NavigationKey

class ProductPickerIntentFactory : IntentResolver<NavigationKey.LogbookKey> {
    override fun buildIntent(context: Context, key: NavigationKey.LogbookKey): Intent {
        return ProductPickerActivity.createIntent(context)
    }
}
