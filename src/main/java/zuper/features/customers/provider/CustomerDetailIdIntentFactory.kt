/*
 * Maps a customer-id navigation key to the customer detail screen intent, carrying only the id.
 */
package zuper.features.customers.provider

import android.content.Context
import android.content.Intent
import zuper.features.customers.customerdetail.CustomerDetailActivity
import zuper.libraries.navigation.IntentResolver
import zuper.libraries.navigation.NavigationKey

class CustomerDetailIdIntentFactory : IntentResolver<NavigationKey.CustomerIdKey> {
    override fun buildIntent(context: Context, key: NavigationKey.CustomerIdKey): Intent {
        return CustomerDetailActivity.createIntent(context, key.customerId)
    }
}
