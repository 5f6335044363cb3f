/*
 * Resolves NavigationKey.LoginKey to a plain explicit intent for LoginActivity with no extras,
 * ignoring the key. Dagger keeps one singleton instance.
 */
package zuper.features.auth.navigation

import android.content.Context
import android.content.Intent
import javax.inject.Inject
import javax.inject.Singleton
import zuper.features.auth.login.LoginActivity
import zuper.libraries.navigation.IntentResolver
import zuper.libraries.navigation.NavigationKey

@Singleton
class LoginIntentFactory @Inject constructor() : IntentResolver<NavigationKey.LoginKey> {
    override fun buildIntent(context: Context, key: NavigationKey.LoginKey): Intent =
            Intent(context, LoginActivity::class.java)
}
