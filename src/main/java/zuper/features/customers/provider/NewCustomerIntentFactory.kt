/*
 * Resolves the new-customer navigation key into the customer creation screen intent, ignoring any
 * data carried by the key.
 */
package zuper.features.customers.provider

import android.content.Context
import android.content.Intent
import zuper.features.customers.newcustomer.NewCustomerActivity
import zuper.libraries.navigation.IntentResolver
import zuper.libraries.navigation.NavigationKey

class NewCustomerIntentFactory : IntentResolver<NavigationKey.NewCustomerKey> {
    override fun buildIntent(context: Context, key: NavigationKey.NewCustomerKey): Intent {
        return NewCustomerActivity.createIntent(context)
    }
}
