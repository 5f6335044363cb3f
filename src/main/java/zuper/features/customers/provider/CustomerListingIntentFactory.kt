/*
 * Resolves the customer-list navigation key into the customer listing screen intent; the key
 * carries nothing that the intent uses.
 */
package zuper.features.customers.provider

import android.content.Context
import android.content.Intent
import zuper.features.customers.customerlisting.CustomerListingActivity
import zuper.libraries.navigation.IntentResolver
import zuper.libraries.navigation.NavigationKey

class CustomerListingIntentFactory : IntentResolver<NavigationKey.CustomerListKey> {
    override fun buildIntent(context: Context, key: NavigationKey.CustomerListKey): Intent {
        return CustomerListingActivity.createIntent(context)
    }
}
