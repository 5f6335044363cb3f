/*
 * Resolves NavigationKey.NameKey by passing the key's name and enabled flag to
 * CustomerSignatureActivity.createIntent, which builds the intent. Dagger keeps one singleton
 * instance of this resolver.
 */
package zuper.features.auth.navigation

import android.content.Context
import android.content.Intent
import javax.inject.Inject
import javax.inject.Singleton
import zuper.features.auth.customersignature.CustomerSignatureActivity
import zuper.libraries.navigation.IntentResolver
import zuper.libraries.navigation.NavigationKey

@Singleton
class CustomerSignatureIntentFactory @Inject constructor() : IntentResolver<NavigationKey.NameKey> {
    override fun buildIntent(context: Context, key: NavigationKey.NameKey): Intent =
            CustomerSignatureActivity.createIntent(context, key.name, key.enabled)
}
