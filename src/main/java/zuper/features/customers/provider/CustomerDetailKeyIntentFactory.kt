/*
 * Maps a customer-action navigation key to the customer detail screen intent, passing both the
 * customer id and the requested action.
 */
package zuper.features.customers.provider

import android.content.Context
import android.content.Intent
import zuper.features.customers.customerdetail.CustomerDetailActivity
import zuper.libraries.navigation.IntentResolver
import zuper.libraries.navigation.NavigationKey

class CustomerDetailKeyIntentFactory : IntentResolver<NavigationKey.CustomerActionKey> {
    override fun buildIntent(context: Context, key: NavigationKey.CustomerActionKey): Intent {
        return CustomerDetailActivity.createIntentWithAction(context, key.customerId, key.action)
    }
}
