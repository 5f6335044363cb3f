/*
 * Resolves the customer-picker navigation key into the picker screen intent; the key's contents
 * are ignored when the intent is built.
 */
package zuper.features.customers.provider

import android.content.Context
import android.content.Intent
import zuper.features.customers.customerpicker.CustomerPickerActivity
import zuper.libraries.navigation.IntentResolver
import zuper.libraries.navigation.NavigationKey

class CustomerPickerIntentFactory : IntentResolver<NavigationKey.CustomerPickerKey> {
    override fun buildIntent(context: Context, key: NavigationKey.CustomerPickerKey): Intent {
        return CustomerPickerActivity.createIntent(context)
    }
}
