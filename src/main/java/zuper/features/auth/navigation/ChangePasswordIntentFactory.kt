/*
 * Resolves NavigationKey.EmptyKey to an explicit intent for ChangePasswordActivity without reading
 * the key, and Dagger keeps one shared singleton instance of this resolver.
 */
package zuper.features.auth.navigation

import android.content.Context
import android.content.Intent
import javax.inject.Inject
import javax.inject.Singleton
import zuper.features.auth.changepassword.ChangePasswordActivity
import zuper.libraries.navigation.IntentResolver
import zuper.libraries.navigation.NavigationKey

@Singleton
class ChangePasswordIntentFactory @Inject constructor() : IntentResolver<NavigationKey.EmptyKey> {
    override fun buildIntent(context: Context, key: NavigationKey.EmptyKey): Intent =
            Intent(context, ChangePasswordActivity::class.java)
}
